package com.obteto.bonkara.proto.api;

import com.obteto.bonkara.proto.base.GamePanoramic;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class APIGamePlayerOnMic {
    private static final Descriptors.Descriptor responseDescriptor;
    private static Descriptors.FileDescriptor descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable requestFieldAccessorTable;
    private static final Descriptors.Descriptor requestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable responseFieldAccessorTable;

    static {
        internalStaticInit();
        requestDescriptor = getDescriptor()
                .getMessageTypes().get(0);
        String[] fieldNames = new String[]{"RoomRound",
                "PageIndex",
                "PageSize"};
        requestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                requestDescriptor,
                fieldNames);
        responseDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        String[] strings = new String[]{"PageIndex", "PageSize", "Total", "CurSingingInfo",
                "PlayersOnMics",};
        responseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(responseDescriptor,
                strings);
        GamePanoramic.getDescriptor();
    }

    private APIGamePlayerOnMic() {
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        return requestDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return requestFieldAccessorTable;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        return responseDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return responseFieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        APIGamePlayerOnMic.registerAllExtensions((ExtensionRegistryLite) registry);
    }

    private static void internalStaticInit() {
        String descriptorData = "\n2bonkara-game-pb/proto/api/APIGamePlayerOnMic.proto\u0012*obteto" +
                ".bonkara.protobuf" +
                ".APIGamePlayerOnMic\u001a.bonkara-game-pb/proto/base/GamePanoramic.proto\"w\n" +
                "\u0007Request\u0012G\n\troomRound\u0018\u0001 \u0001(\u000b24.obteto.bonkara" +
                ".protobuf" +
                ".GamePanoramic.RoomRoundInfo\u0012\u0011\n\tpageIndex\u0018\u0002 \u0001(\u0005\u0012\u0010\n" +
                "\bpageSize\u0018\u0003 \u0001(\u0005\"\u00d8\u0001\n\bResponse\u0012\u0011\n\tpageIndex\u0018\u0001" +
                " \u0001(\u0005\u0012\u0010\n\bpageSize\u0018\u0002 \u0001(\u0005\u0012\r\n\u0005total\u0018\u0003" +
                " \u0001(\u0005\u0012M\n\u000ecurSingingInfo\u0018\u0004 \u0001(\u000b25.obteto" +
                ".bonkara.protobuf.GamePanoramic.CurSingingInfo\u0012I\n\rplayersOnMics\u0018\u0005" +
                " \u0003(\u000b22.obteto.bonkara.protobuf.GamePanoramic.PlayerOnMicB3\n\u001c" +
                "com.obteto.bonkara.proto.api\u00a2\u0002\u0012APIGamePlayerOnMicb\u0006proto3";
        Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{
                GamePanoramic.getDescriptor(),};
        APIGamePlayerOnMic.descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                new String[]{descriptorData}, dependencies);
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        int getPageIndex();

        int getPageSize();

        GamePanoramic.RoomRoundInfo getRoomRound();

        GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder();

        boolean hasRoomRound();
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
        GamePanoramic.CurSingingInfo getCurSingingInfo();

        GamePanoramic.CurSingingInfoOrBuilder getCurSingingInfoOrBuilder();

        int getPageIndex();

        int getPageSize();

        GamePanoramic.PlayerOnMic getPlayersOnMics(int index);

        int getPlayersOnMicsCount();

        List<GamePanoramic.PlayerOnMic> getPlayersOnMicsList();

        GamePanoramic.PlayerOnMicOrBuilder getPlayersOnMicsOrBuilder(int index);

        List<? extends GamePanoramic.PlayerOnMicOrBuilder> getPlayersOnMicsOrBuilderList();

        int getTotal();

        boolean hasCurSingingInfo();
    }

    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        public static final int PAGEINDEX_FIELD_NUMBER = 2;
        public static final int PAGESIZE_FIELD_NUMBER = 3;
        public static final int ROOMROUND_FIELD_NUMBER = 1;
        private static final Parser<Request> PARSER;
        private static final Request DEFAULT_INSTANCE;
        private static final long serialVersionUID = 0L;

        static {
            DEFAULT_INSTANCE = new Request();
            PARSER = new AbstractParser<Request>() {
                @Override  // com.google.protobuf.Parser
                public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Request(input, extensionRegistry, null);
                }
            };
        }

        private int pageIndex_;
        private int pageSize_;
        private GamePanoramic.RoomRoundInfo roomRound_;
        private byte memoizedIsInitialized;

        private Request() {
            this.memoizedIsInitialized = -1;
        }

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public Request(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        public Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker)
                throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if(extensionRegistry == null) {
                throw new NullPointerException();
            }
            int tag;
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    }
                    else if(tag == 10) {
                        GamePanoramic.RoomRoundInfo.Builder subBuilder2 = null;
                        if(Request.this.roomRound_ != null) {
                            subBuilder2 = Request.this.roomRound_.toBuilder();
                        }
                        Request.this.roomRound_ = input.readMessage(GamePanoramic.RoomRoundInfo.parser(), extensionRegistry);
                        if(subBuilder2 != null) {
                            subBuilder2.mergeFrom(Request.this.roomRound_);
                            Request.this.roomRound_ = subBuilder2.buildPartial();
                        }
                    }
                    else if(tag == 16) {
                        Request.this.pageIndex_ = input.readInt32();
                    }
                    else if(tag == 24) {
                        Request.this.pageSize_ = input.readInt32();
                    }
                    else {
                        if(!Request.this.parseUnknownField(input, unknownFields2,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                }
            }
            catch(InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(Request.this);
            }
            catch(IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(
                        Request.this);
            }
            finally {
                Request.this.unknownFields = unknownFields2.build();
                Request.this.makeExtensionsImmutable();
            }
        }

        public static Parser<Request> parser() {
            return Request.PARSER;
        }

        public static Request parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Request.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return Request.PARSER.parseFrom(data);
        }

        public static Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Request.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return Request.PARSER.parseFrom(data);
        }

        public static Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Request.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return Request.PARSER.parseFrom(data);
        }

        public static Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Request.PARSER, input, extensionRegistry);
        }

        public static Request parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Request.PARSER, input);
        }

        public static Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Request.PARSER, input, extensionRegistry);
        }

        public static Request parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Request.PARSER, input);
        }

        public static Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Request.PARSER, input,
                    extensionRegistry);
        }

        public static Request parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Request.PARSER, input);
        }

        public static Builder newBuilder() {
            return Request.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Request prototype) {
            return Request.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Request getDefaultInstance() {
            return Request.DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return APIGamePlayerOnMic.getRequestDescriptor();
        }

        @Override  // com.google.protobuf.GeneratedMessageV3
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return APIGamePlayerOnMic.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(
                    Request.class, Builder.class);
        }

        public boolean hasRoomRound() {
            return this.roomRound_ != null;
        }

        public GamePanoramic.RoomRoundInfo getRoomRound() {
            return this.roomRound_ == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() :
                    this.roomRound_;
        }

        public GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
            return this.getRoomRound();
        }

        public int getPageIndex() {
            return this.pageIndex_;
        }

        public int getPageSize() {
            return this.pageSize_;
        }

        @Override  // com.google.protobuf.Message
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override  // com.google.protobuf.GeneratedMessageV3
        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent, null);
        }

        @Override  // com.google.protobuf.GeneratedMessageV3
        public Object newInstance(UnusedPrivateParameter unused) {
            return new Request();
        }

        @Override  // com.google.protobuf.Message
        public Builder toBuilder() {
            return this == Request.DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) :
                    new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override  // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
            if(this.roomRound_ != null) {
                output.writeMessage(1, this.getRoomRound());
            }

            if(this.pageIndex_ != 0) {
                output.writeInt32(2, this.pageIndex_);
            }

            if(this.pageSize_ != 0) {
                output.writeInt32(3, this.pageSize_);
            }

            this.unknownFields.writeTo(output);
        }

        @Override  // com.google.protobuf.Message
        public Parser<Request> getParserForType() {
            return Request.PARSER;
        }

        @Override  // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            }

            size = 0;
            if(this.roomRound_ != null) {
                size += CodedOutputStream.computeMessageSize(1, this.getRoomRound());
            }

            if(this.pageIndex_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.pageIndex_);
            }

            if(this.pageSize_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.pageSize_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override  // com.google.protobuf.AbstractMessage
        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            }
            if(!(obj instanceof Request)) {
                return super.equals(obj);
            }
            Request other = (Request)obj;
            boolean result = this.hasRoomRound() == other.hasRoomRound();
            if(this.hasRoomRound()) {
                result = result && this.getRoomRound().equals(other.getRoomRound());
            }

            result = result && this.getPageIndex() == other.getPageIndex();
            result = result && this.getPageSize() == other.getPageSize();
            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override  // com.google.protobuf.AbstractMessage
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if(hash != 0) {
                return hash;
            }

            hash = 41;
            hash = 19 * hash + Request.getDescriptor().hashCode();
            if(this.hasRoomRound()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getRoomRound().hashCode();
            }

            hash = 37 * hash + 2;
            hash = 53 * hash + this.getPageIndex();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getPageSize();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override  // com.google.protobuf.GeneratedMessageV3
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override  // com.google.protobuf.MessageLiteOrBuilder
        public Request getDefaultInstanceForType() {
            return Request.getDefaultInstance();
        }

        @Override  // com.google.protobuf.MessageLiteOrBuilder
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if(isInitialized == 1) {
                return true;
            }

            if(isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        public static void setPageIndexField(Request request, int pageIndex) {
            request.pageIndex_ = pageIndex;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void setPageSizeField(Request request, int pageSize) {
            request.pageSize_ = pageSize;
        }

        public static void setRoomRoundField(Request request, GamePanoramic.RoomRoundInfo roomRound) {
            request.roomRound_ = roomRound;
        }

        public static Parser rawParser() {
            return Request.PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements RequestOrBuilder {
            private int pageIndex_;
            private int pageSize_;
            private SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> roomRoundBuilder_;
            private GamePanoramic.RoomRoundInfo roomRound_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            public Builder(BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public Builder clear() {
                super.clear();
                if(this.roomRoundBuilder_ == null) {
                    this.roomRound_ = null;
                }
                else {
                    this.roomRound_ = null;
                    this.roomRoundBuilder_ = null;
                }

                this.pageIndex_ = 0;
                this.pageSize_ = 0;
                return this;
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public Descriptors.Descriptor getDescriptorForType() {
                return APIGamePlayerOnMic.getRequestDescriptor();
            }

            @Override  // com.google.protobuf.MessageLiteOrBuilder
            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            @Override  // com.google.protobuf.Message$Builder
            public Request build() {
                Request result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(((Message)result));
                }

                return result;
            }

            @Override  // com.google.protobuf.Message$Builder
            public Request buildPartial() {
                Request result = new Request(this, null);
                if(this.roomRoundBuilder_ == null) {
                    result.roomRound_ = this.roomRound_;
                }
                else {
                    result.roomRound_ = this.roomRoundBuilder_.build();
                }

                result.pageIndex_ = this.pageIndex_;
                result.pageSize_ = this.pageSize_;
                this.onBuilt();
                return result;
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public Builder clone() {
                return (Builder)super.clone();
            }

            @Override  // com.google.protobuf.AbstractMessage$Builder
            public Builder mergeFrom(Message other) {
                if(other instanceof Request) {
                    return this.mergeFrom(((Request)other));
                }

                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Request other) {
                if(other == Request.getDefaultInstance()) {
                    return this;
                }

                if(other.hasRoomRound()) {
                    this.mergeRoomRound(other.getRoomRound());
                }

                if(other.getPageIndex() != 0) {
                    this.setPageIndex(other.getPageIndex());
                }

                if(other.getPageSize() != 0) {
                    this.setPageSize(other.getPageSize());
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }

            @Override  // com.google.protobuf.AbstractMessageLite$Builder
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Request parsedMessage = null;
                try {
                    parsedMessage = Request.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch(InvalidProtocolBufferException e) {
                    parsedMessage = (Request) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }

                return this;
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public final boolean isInitialized() {
                return true;
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return APIGamePlayerOnMic.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(
                        Request.class, Builder.class);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return APIGamePlayerOnMic.getRequestDescriptor();
            }

            private void maybeForceBuilderInitialization() {
                // the flag is read but no field builder is created eagerly for this message
                Request.useFieldBuilders();
            }

            @Override
            public boolean hasRoomRound() {
                return this.roomRoundBuilder_ != null || this.roomRound_ != null;
            }

            @Override
            public GamePanoramic.RoomRoundInfo getRoomRound() {
                if(this.roomRoundBuilder_ == null) {
                    return this.roomRound_ == null ? GamePanoramic.RoomRoundInfo
                            .getDefaultInstance() : this.roomRound_;
                }

                return ((GamePanoramic.RoomRoundInfo)this.roomRoundBuilder_.getMessage());
            }

            public Builder setRoomRound(GamePanoramic.RoomRoundInfo value) {
                if(this.roomRoundBuilder_ != null) {
                    this.roomRoundBuilder_.setMessage(value);
                }
                else {
                    if(value == null) {
                        throw new NullPointerException();
                    }

                    this.roomRound_ = value;
                    this.onChanged();
                }

                return this;
            }

            public Builder setRoomRound(GamePanoramic.RoomRoundInfo.Builder builderForValue) {
                if(this.roomRoundBuilder_ == null) {
                    this.roomRound_ = builderForValue.build();
                    this.onChanged();
                }
                else {
                    this.roomRoundBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeRoomRound(GamePanoramic.RoomRoundInfo value) {
                if(this.roomRoundBuilder_ == null) {
                    if(this.roomRound_ != null) {
                        this.roomRound_ = GamePanoramic.RoomRoundInfo.newBuilder(this.roomRound_)
                                .mergeFrom(value).buildPartial();
                    }
                    else {
                        this.roomRound_ = value;
                    }

                    this.onChanged();
                }
                else {
                    this.roomRoundBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearRoomRound() {
                if(this.roomRoundBuilder_ == null) {
                    this.roomRound_ = null;
                    this.onChanged();
                }
                else {
                    this.roomRound_ = null;
                    this.roomRoundBuilder_ = null;
                }

                return this;
            }

            public GamePanoramic.RoomRoundInfo.Builder getRoomRoundBuilder() {
                this.onChanged();
                return this.getRoomRoundFieldBuilder().getBuilder();
            }

            @Override
            public GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
                if(this.roomRoundBuilder_ != null) {
                    return ((GamePanoramic.RoomRoundInfoOrBuilder)this.roomRoundBuilder_
                            .getMessageOrBuilder());
                }

                return this.roomRound_ == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() :
                        this.roomRound_;
            }

            private SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> getRoomRoundFieldBuilder() {
                if(this.roomRoundBuilder_ == null) {
                    this.roomRoundBuilder_ = new SingleFieldBuilderV3<>(
                            this.getRoomRound(), this.getParentForChildren(), this.isClean());
                    this.roomRound_ = null;
                }

                return this.roomRoundBuilder_;
            }

            @Override
            public int getPageIndex() {
                return this.pageIndex_;
            }

            public Builder setPageIndex(int value) {
                this.pageIndex_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearPageIndex() {
                this.pageIndex_ = 0;
                this.onChanged();
                return this;
            }

            @Override
            public int getPageSize() {
                return this.pageSize_;
            }

            public Builder setPageSize(int value) {
                this.pageSize_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearPageSize() {
                this.pageSize_ = 0;
                this.onChanged();
                return this;
            }
        }

    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        public static final int CURSINGINGINFO_FIELD_NUMBER = 4;
        public static final int PAGEINDEX_FIELD_NUMBER = 1;
        public static final int PAGESIZE_FIELD_NUMBER = 2;
        public static final int PLAYERSONMICS_FIELD_NUMBER = 5;
        public static final int TOTAL_FIELD_NUMBER = 3;
        private static final Parser<Response> PARSER;
        private static final Response DEFAULT_INSTANCE;
        private static final long serialVersionUID = 0L;

        static {
            DEFAULT_INSTANCE = new Response();
            PARSER = new AbstractParser<Response>() {
                @Override  // com.google.protobuf.Parser
                public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Response(input, extensionRegistry, null);
                }
            };
        }

        private int pageIndex_;
        private int pageSize_;
        private int total_;
        private GamePanoramic.CurSingingInfo curSingingInfo_;
        private List<GamePanoramic.PlayerOnMic> playersOnMics_;
        private byte memoizedIsInitialized;

        private Response() {
            this.memoizedIsInitialized = -1;
            this.playersOnMics_ = Collections.emptyList();
        }

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public Response(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        public Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker)
                throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if(extensionRegistry == null) {
                throw new NullPointerException();
            }
            int tag;
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    }
                    else if(tag == 8) {
                        Response.this.pageIndex_ = input.readInt32();
                    }
                    else if(tag == 16) {
                        Response.this.pageSize_ = input.readInt32();
                    }
                    else if(tag == 24) {
                        Response.this.total_ = input.readInt32();
                    }
                    else if(tag == 34) {
                        GamePanoramic.CurSingingInfo.Builder subBuilder2 = null;
                        if(Response.this.curSingingInfo_ != null) {
                            subBuilder2 = Response.this.curSingingInfo_.toBuilder();
                        }
                        Response.this.curSingingInfo_ = input.readMessage(GamePanoramic
                                .CurSingingInfo.parser(), extensionRegistry);
                        if(subBuilder2 != null) {
                            subBuilder2.mergeFrom(Response.this.curSingingInfo_);
                            Response.this.curSingingInfo_ = subBuilder2.buildPartial();
                        }
                    }
                    else if(tag == 42) {
                        if((mutable_bitField0_ & 1) == 0) {
                            Response.this.playersOnMics_ = new ArrayList<>();
                            mutable_bitField0_ |= 1;
                        }
                        Response.this.playersOnMics_.add(input.readMessage(GamePanoramic
                                .PlayerOnMic.parser(), extensionRegistry));
                    }
                    else {
                        if(!Response.this.parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                }
            }
            catch(InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(Response.this);
            }
            catch(IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(Response
                        .this);
            }
            finally {
                if ((mutable_bitField0_ & 1) != 0) {
                    Response.this.playersOnMics_ = Collections.unmodifiableList( Response
                            .this.playersOnMics_);
                }
                Response.this.unknownFields = unknownFields2.build();
                Response.this.makeExtensionsImmutable();
            }
        }

        public static Parser<Response> parser() {
            return Response.PARSER;
        }

        public static Response parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Response.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return Response.PARSER.parseFrom(data);
        }

        public static Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Response.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return Response.PARSER.parseFrom(data);
        }

        public static Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return Response.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return Response.PARSER.parseFrom(data);
        }

        public static Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Response.PARSER, input,
                    extensionRegistry);
        }

        public static Response parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Response.PARSER, input);
        }

        public static Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Response.PARSER, input, extensionRegistry);
        }

        public static Response parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Response.PARSER, input);
        }

        public static Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Response.PARSER, input,
                    extensionRegistry);
        }

        public static Response parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Response.PARSER, input);
        }

        public static Builder newBuilder() {
            return Response.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Response prototype) {
            return Response.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Response getDefaultInstance() {
            return Response.DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return APIGamePlayerOnMic.getResponseDescriptor();
        }

        @Override  // com.google.protobuf.GeneratedMessageV3
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return APIGamePlayerOnMic.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized( Response.class,
                    Builder.class);
        }

        public int getPageIndex() {
            return this.pageIndex_;
        }

        public int getPageSize() {
            return this.pageSize_;
        }

        public int getTotal() {
            return this.total_;
        }

        public boolean hasCurSingingInfo() {
            return this.curSingingInfo_ != null;
        }

        public GamePanoramic.CurSingingInfo getCurSingingInfo() {
            return this.curSingingInfo_ == null ? GamePanoramic.CurSingingInfo.getDefaultInstance
                    () : this.curSingingInfo_;
        }

        public GamePanoramic.CurSingingInfoOrBuilder getCurSingingInfoOrBuilder() {
            return this.getCurSingingInfo();
        }

        public List<GamePanoramic.PlayerOnMic> getPlayersOnMicsList() {
            return this.playersOnMics_;
        }

        public List<? extends GamePanoramic.PlayerOnMicOrBuilder> getPlayersOnMicsOrBuilderList() {
            return this.playersOnMics_;
        }

        public int getPlayersOnMicsCount() {
            return this.playersOnMics_.size();
        }

        public GamePanoramic.PlayerOnMic getPlayersOnMics(int index) {
            return this.playersOnMics_.get(index);
        }

        public GamePanoramic.PlayerOnMicOrBuilder getPlayersOnMicsOrBuilder(int index) {
            return this.playersOnMics_.get(index);
        }

        @Override  // com.google.protobuf.Message
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override  // com.google.protobuf.GeneratedMessageV3
        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent, null);
        }

        @Override  // com.google.protobuf.GeneratedMessageV3
        public Object newInstance(UnusedPrivateParameter unused) {
            return new Response();
        }

        @Override  // com.google.protobuf.Message
        public Builder toBuilder() {
            return this == Response.DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) :
                    new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override  // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
            if(this.pageIndex_ != 0) {
                output.writeInt32(1, this.pageIndex_);
            }

            if(this.pageSize_ != 0) {
                output.writeInt32(2, this.pageSize_);
            }

            if(this.total_ != 0) {
                output.writeInt32(3, this.total_);
            }

            if(this.curSingingInfo_ != null) {
                output.writeMessage(4, this.getCurSingingInfo());
            }

            for(int i = 0; i < this.playersOnMics_.size(); ++i) {
                output.writeMessage(5, this.playersOnMics_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        @Override  // com.google.protobuf.Message
        public Parser<Response> getParserForType() {
            return Response.PARSER;
        }

        @Override  // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            }

            size = 0;
            if(this.pageIndex_ != 0) {
                size += CodedOutputStream.computeInt32Size(1, this.pageIndex_);
            }

            if(this.pageSize_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.pageSize_);
            }

            if(this.total_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.total_);
            }

            if(this.curSingingInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(4, this.getCurSingingInfo());
            }

            for(int i = 0; i < this.playersOnMics_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(5, this.playersOnMics_.get(i));
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override  // com.google.protobuf.AbstractMessage
        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            }
            if(!(obj instanceof Response)) {
                return super.equals(obj);
            }
            Response other = (Response)obj;
            boolean result = this.getPageIndex() == other.getPageIndex();
            result = result && this.getPageSize() == other.getPageSize();
            result = result && this.getTotal() == other.getTotal();
            result = result && this.hasCurSingingInfo() == other.hasCurSingingInfo();
            if(this.hasCurSingingInfo()) {
                result = result && this.getCurSingingInfo().equals(other.getCurSingingInfo());
            }

            result = result && this.getPlayersOnMicsList().equals(other.getPlayersOnMicsList());
            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override  // com.google.protobuf.AbstractMessage
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if(hash != 0) {
                return hash;
            }

            hash = 41;
            hash = 19 * hash + Response.getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getPageIndex();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getPageSize();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getTotal();
            if(this.hasCurSingingInfo()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getCurSingingInfo().hashCode();
            }

            if(this.getPlayersOnMicsCount() > 0) {
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getPlayersOnMicsList().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override  // com.google.protobuf.GeneratedMessageV3
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override  // com.google.protobuf.MessageLiteOrBuilder
        public Response getDefaultInstanceForType() {
            return Response.getDefaultInstance();
        }

        @Override  // com.google.protobuf.MessageLiteOrBuilder
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if(isInitialized == 1) {
                return true;
            }

            if(isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        public static List rawPlayersOnMics(Response response) {
            return response.playersOnMics_;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static boolean useFieldBuildersForMerge() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void setCurSingingInfoField(Response response, GamePanoramic.CurSingingInfo curSingingInfo) {
            response.curSingingInfo_ = curSingingInfo;
        }

        public static void setPageIndexField(Response response, int pageIndex) {
            response.pageIndex_ = pageIndex;
        }

        public static void setPageSizeField(Response response, int pageSize) {
            response.pageSize_ = pageSize;
        }

        public static void setPlayersOnMicsField(Response response, List playersOnMics) {
            response.playersOnMics_ = playersOnMics;
        }

        public static void setTotalField(Response response, int total) {
            response.total_ = total;
        }

        public static Parser rawParser() {
            return Response.PARSER;
        }

        public static final class Builder
                extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<GamePanoramic.CurSingingInfo, GamePanoramic.CurSingingInfo.Builder, GamePanoramic.CurSingingInfoOrBuilder> curSingingInfoBuilder_;
            private GamePanoramic.CurSingingInfo curSingingInfo_;
            private int pageIndex_;
            private int pageSize_;
            private RepeatedFieldBuilderV3<GamePanoramic.PlayerOnMic, GamePanoramic.PlayerOnMic.Builder, GamePanoramic.PlayerOnMicOrBuilder> playersOnMicsBuilder_;
            private List<GamePanoramic.PlayerOnMic> playersOnMics_;
            private int total_;

            private Builder() {
                this.playersOnMics_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.playersOnMics_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            public Builder(BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public Builder clear() {
                super.clear();
                if(this.curSingingInfoBuilder_ == null) {
                    this.curSingingInfo_ = null;
                }
                else {
                    this.curSingingInfo_ = null;
                    this.curSingingInfoBuilder_ = null;
                }

                this.pageIndex_ = 0;
                this.pageSize_ = 0;
                this.total_ = 0;
                if(this.playersOnMicsBuilder_ == null) {
                    this.playersOnMics_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                }
                else {
                    this.playersOnMicsBuilder_.clear();
                }

                return this;
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public Descriptors.Descriptor getDescriptorForType() {
                return APIGamePlayerOnMic.getResponseDescriptor();
            }

            @Override  // com.google.protobuf.MessageLiteOrBuilder
            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            @Override  // com.google.protobuf.Message$Builder
            public Response build() {
                Response result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(((Message)result));
                }

                return result;
            }

            @Override  // com.google.protobuf.Message$Builder
            public Response buildPartial() {
                Response result = new Response(this, null);
                result.pageIndex_ = this.pageIndex_;
                result.pageSize_ = this.pageSize_;
                result.total_ = this.total_;
                if(this.curSingingInfoBuilder_ == null) {
                    result.curSingingInfo_ = this.curSingingInfo_;
                }
                else {
                    result.curSingingInfo_ = this.curSingingInfoBuilder_.build();
                }

                if(this.playersOnMicsBuilder_ == null) {
                    if((this.bitField0_ & 1) != 0) {
                        this.playersOnMics_ = Collections.unmodifiableList(this.playersOnMics_);
                        this.bitField0_ &= -2;
                    }

                    result.playersOnMics_ = this.playersOnMics_;
                }
                else {
                    result.playersOnMics_ = this.playersOnMicsBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public Builder clone() {
                return (Builder)super.clone();
            }

            @Override  // com.google.protobuf.AbstractMessage$Builder
            public Builder mergeFrom(Message other) {
                if(other instanceof Response) {
                    return this.mergeFrom(((Response)other));
                }

                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Response other) {
                if(other == Response.getDefaultInstance()) {
                    return this;
                }

                if(other.getPageIndex() != 0) {
                    this.setPageIndex(other.getPageIndex());
                }

                if(other.getPageSize() != 0) {
                    this.setPageSize(other.getPageSize());
                }

                if(other.getTotal() != 0) {
                    this.setTotal(other.getTotal());
                }

                if(other.hasCurSingingInfo()) {
                    this.mergeCurSingingInfo(other.getCurSingingInfo());
                }

                if(this.playersOnMicsBuilder_ == null) {
                    if(!Response.rawPlayersOnMics(other).isEmpty()) {
                        if(this.playersOnMics_.isEmpty()) {
                            this.playersOnMics_ = Response.rawPlayersOnMics(other);
                            this.bitField0_ &= -2;
                        }
                        else {
                            this.ensurePlayersOnMicsIsMutable();
                            this.playersOnMics_.addAll(Response.rawPlayersOnMics(other));
                        }

                        this.onChanged();
                    }
                }
                else if(!Response.rawPlayersOnMics(other).isEmpty()) {
                    if(this.playersOnMicsBuilder_.isEmpty()) {
                        this.playersOnMicsBuilder_.dispose();
                        this.playersOnMicsBuilder_ = null;
                        this.playersOnMics_ = Response.rawPlayersOnMics(other);
                        this.bitField0_ &= -2;
                        this.playersOnMicsBuilder_ = Response.useFieldBuildersForMerge() ?
                                this.getPlayersOnMicsFieldBuilder() : null;
                    }
                    else {
                        this.playersOnMicsBuilder_.addAllMessages(Response.rawPlayersOnMics(other));
                    }
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }

            @Override  // com.google.protobuf.AbstractMessageLite$Builder
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Response parsedMessage = null;
                try {
                    parsedMessage = Response.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch(InvalidProtocolBufferException e) {
                    parsedMessage = (Response) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }

                return this;
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public final boolean isInitialized() {
                return true;
            }

            @Override  // com.google.protobuf.GeneratedMessageV3$Builder
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return APIGamePlayerOnMic.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized( Response.class,
                        Builder.class);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return APIGamePlayerOnMic.getResponseDescriptor();
            }

            private void maybeForceBuilderInitialization() {
                if(Response.useFieldBuilders()) {
                    this.getPlayersOnMicsFieldBuilder();
                }
            }

            @Override
            public int getPageIndex() {
                return this.pageIndex_;
            }

            public Builder setPageIndex(int value) {
                this.pageIndex_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearPageIndex() {
                this.pageIndex_ = 0;
                this.onChanged();
                return this;
            }

            @Override
            public int getPageSize() {
                return this.pageSize_;
            }

            public Builder setPageSize(int value) {
                this.pageSize_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearPageSize() {
                this.pageSize_ = 0;
                this.onChanged();
                return this;
            }

            public int getTotal() {
                return this.total_;
            }

            public Builder setTotal(int value) {
                this.total_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearTotal() {
                this.total_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasCurSingingInfo() {
                return this.curSingingInfoBuilder_ != null || this.curSingingInfo_ != null;
            }

            public GamePanoramic.CurSingingInfo getCurSingingInfo() {
                if(this.curSingingInfoBuilder_ == null) {
                    return this.curSingingInfo_ == null ? GamePanoramic.CurSingingInfo
                            .getDefaultInstance() : this.curSingingInfo_;
                }

                return this.curSingingInfoBuilder_.getMessage();
            }

            public Builder setCurSingingInfo(GamePanoramic.CurSingingInfo value) {
                if(this.curSingingInfoBuilder_ != null) {
                    this.curSingingInfoBuilder_.setMessage(value);
                }
                else {
                    if(value == null) {
                        throw new NullPointerException();
                    }

                    this.curSingingInfo_ = value;
                    this.onChanged();
                }

                return this;
            }

            public Builder setCurSingingInfo(GamePanoramic.CurSingingInfo.Builder builderForValue) {
                if(this.curSingingInfoBuilder_ == null) {
                    this.curSingingInfo_ = builderForValue.build();
                    this.onChanged();
                }
                else {
                    this.curSingingInfoBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeCurSingingInfo(GamePanoramic.CurSingingInfo value) {
                if(this.curSingingInfoBuilder_ == null) {
                    if(this.curSingingInfo_ != null) {
                        this.curSingingInfo_ = GamePanoramic.CurSingingInfo.newBuilder(this
                                .curSingingInfo_).mergeFrom(value).buildPartial();
                    }
                    else {
                        this.curSingingInfo_ = value;
                    }

                    this.onChanged();
                }
                else {
                    this.curSingingInfoBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearCurSingingInfo() {
                if(this.curSingingInfoBuilder_ == null) {
                    this.curSingingInfo_ = null;
                    this.onChanged();
                }
                else {
                    this.curSingingInfo_ = null;
                    this.curSingingInfoBuilder_ = null;
                }

                return this;
            }

            public GamePanoramic.CurSingingInfo.Builder getCurSingingInfoBuilder() {
                this.onChanged();
                return this.getCurSingingInfoFieldBuilder().getBuilder();
            }

            public GamePanoramic.CurSingingInfoOrBuilder getCurSingingInfoOrBuilder() {
                if(this.curSingingInfoBuilder_ != null) {
                    return ((GamePanoramic.CurSingingInfoOrBuilder)this.curSingingInfoBuilder_
                            .getMessageOrBuilder());
                }

                return this.curSingingInfo_ == null ? GamePanoramic.CurSingingInfo
                        .getDefaultInstance() : this.curSingingInfo_;
            }

            private SingleFieldBuilderV3<GamePanoramic.CurSingingInfo, GamePanoramic.CurSingingInfo.Builder, GamePanoramic.CurSingingInfoOrBuilder> getCurSingingInfoFieldBuilder() {
                if(this.curSingingInfoBuilder_ == null) {
                    this.curSingingInfoBuilder_ = new SingleFieldBuilderV3<>(
                            this.getCurSingingInfo(), this.getParentForChildren(),
                            this.isClean());
                    this.curSingingInfo_ = null;
                }

                return this.curSingingInfoBuilder_;
            }

            private void ensurePlayersOnMicsIsMutable() {
                if((this.bitField0_ & 1) == 0) {
                    this.playersOnMics_ = new ArrayList<>(this.playersOnMics_);
                    this.bitField0_ |= 1;
                }
            }

            public List<GamePanoramic.PlayerOnMic> getPlayersOnMicsList() {
                if(this.playersOnMicsBuilder_ == null) {
                    return Collections.unmodifiableList(this.playersOnMics_);
                }

                return this.playersOnMicsBuilder_.getMessageList();
            }

            public int getPlayersOnMicsCount() {
                return this.playersOnMicsBuilder_ == null ? this.playersOnMics_.size() : this
                        .playersOnMicsBuilder_.getCount();
            }

            public GamePanoramic.PlayerOnMic getPlayersOnMics(int index) {
                return this.playersOnMicsBuilder_ == null ? this.playersOnMics_.get(index) :
                        this.playersOnMicsBuilder_.getMessage(index);
            }

            public Builder setPlayersOnMics(int index, GamePanoramic.PlayerOnMic value) {
                if(this.playersOnMicsBuilder_ != null) {
                    this.playersOnMicsBuilder_.setMessage(index, value);
                }
                else {
                    if(value == null) {
                        throw new NullPointerException();
                    }

                    this.ensurePlayersOnMicsIsMutable();
                    this.playersOnMics_.set(index, value);
                    this.onChanged();
                }

                return this;
            }

            public Builder setPlayersOnMics(int index, GamePanoramic.PlayerOnMic.Builder builderForValue) {
                if(this.playersOnMicsBuilder_ == null) {
                    this.ensurePlayersOnMicsIsMutable();
                    this.playersOnMics_.set(index, builderForValue.build());
                    this.onChanged();
                }
                else {
                    this.playersOnMicsBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addPlayersOnMics(GamePanoramic.PlayerOnMic value) {
                if(this.playersOnMicsBuilder_ != null) {
                    this.playersOnMicsBuilder_.addMessage(value);
                }
                else {
                    if(value == null) {
                        throw new NullPointerException();
                    }

                    this.ensurePlayersOnMicsIsMutable();
                    this.playersOnMics_.add(value);
                    this.onChanged();
                }

                return this;
            }

            public Builder addPlayersOnMics(int index, GamePanoramic.PlayerOnMic value) {
                if(this.playersOnMicsBuilder_ != null) {
                    this.playersOnMicsBuilder_.addMessage(index, value);
                }
                else {
                    if(value == null) {
                        throw new NullPointerException();
                    }

                    this.ensurePlayersOnMicsIsMutable();
                    this.playersOnMics_.add(index, value);
                    this.onChanged();
                }

                return this;
            }

            public Builder addPlayersOnMics(GamePanoramic.PlayerOnMic.Builder builderForValue) {
                if(this.playersOnMicsBuilder_ == null) {
                    this.ensurePlayersOnMicsIsMutable();
                    this.playersOnMics_.add(builderForValue.build());
                    this.onChanged();
                }
                else {
                    this.playersOnMicsBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addPlayersOnMics(int index, GamePanoramic.PlayerOnMic.Builder builderForValue) {
                if(this.playersOnMicsBuilder_ == null) {
                    this.ensurePlayersOnMicsIsMutable();
                    this.playersOnMics_.add(index, builderForValue.build());
                    this.onChanged();
                }
                else {
                    this.playersOnMicsBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllPlayersOnMics(Iterable<? extends GamePanoramic.PlayerOnMic> values) {
                if(this.playersOnMicsBuilder_ == null) {
                    this.ensurePlayersOnMicsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.playersOnMics_);
                    this.onChanged();
                }
                else {
                    this.playersOnMicsBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder clearPlayersOnMics() {
                if(this.playersOnMicsBuilder_ == null) {
                    this.playersOnMics_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                }
                else {
                    this.playersOnMicsBuilder_.clear();
                }

                return this;
            }

            public Builder removePlayersOnMics(int index) {
                if(this.playersOnMicsBuilder_ == null) {
                    this.ensurePlayersOnMicsIsMutable();
                    this.playersOnMics_.remove(index);
                    this.onChanged();
                }
                else {
                    this.playersOnMicsBuilder_.remove(index);
                }

                return this;
            }

            public GamePanoramic.PlayerOnMic.Builder getPlayersOnMicsBuilder(int index) {
                return this.getPlayersOnMicsFieldBuilder().getBuilder(index);
            }

            public GamePanoramic.PlayerOnMicOrBuilder getPlayersOnMicsOrBuilder(int index) {
                if(this.playersOnMicsBuilder_ == null) {
                    return this.playersOnMics_.get(index);
                }

                return ((GamePanoramic.PlayerOnMicOrBuilder)this.playersOnMicsBuilder_
                        .getMessageOrBuilder(index));
            }

            public List<? extends GamePanoramic.PlayerOnMicOrBuilder> getPlayersOnMicsOrBuilderList() {
                if(this.playersOnMicsBuilder_ != null) {
                    return this.playersOnMicsBuilder_.getMessageOrBuilderList();
                }

                return Collections.unmodifiableList(this.playersOnMics_);
            }

            public GamePanoramic.PlayerOnMic.Builder addPlayersOnMicsBuilder() {
                return this.getPlayersOnMicsFieldBuilder().addBuilder(GamePanoramic.PlayerOnMic
                        .getDefaultInstance());
            }

            public GamePanoramic.PlayerOnMic.Builder addPlayersOnMicsBuilder(int index) {
                return this.getPlayersOnMicsFieldBuilder().addBuilder(index, GamePanoramic
                        .PlayerOnMic.getDefaultInstance());
            }

            public List<GamePanoramic.PlayerOnMic.Builder> getPlayersOnMicsBuilderList() {
                return this.getPlayersOnMicsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<GamePanoramic.PlayerOnMic, GamePanoramic.PlayerOnMic.Builder, GamePanoramic.PlayerOnMicOrBuilder> getPlayersOnMicsFieldBuilder() {
                if(this.playersOnMicsBuilder_ == null) {
                    this.playersOnMicsBuilder_ = new RepeatedFieldBuilderV3<>(
                            this.playersOnMics_, (this.bitField0_ & 1) != 0,
                            this.getParentForChildren(), this.isClean());
                    this.playersOnMics_ = null;
                }

                return this.playersOnMicsBuilder_;
            }
        }

    }

}
