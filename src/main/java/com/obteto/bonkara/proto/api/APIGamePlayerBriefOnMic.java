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

public final class APIGamePlayerBriefOnMic {
    private static final Descriptors.Descriptor internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Request_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Request_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Response_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Response_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        public static final int ROOMROUND_FIELD_NUMBER = 1;
        private static final Request DEFAULT_INSTANCE = new Request();
        private static final Parser<Request> PARSER = new AbstractParser<Request>() {
            @Override
            public Request parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Request(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;
        private GamePanoramic.RoomRoundInfo roomRound_;

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private Request() {
            this.memoizedIsInitialized = (byte) -1;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return super.equals(obj);
            }
            Request request = (Request) obj;
            if (hasRoomRound() != request.hasRoomRound()) {
                return false;
            }
            return (!hasRoomRound() || getRoomRound().equals(request.getRoomRound())) && this.unknownFields.equals(request.unknownFields);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return APIGamePlayerBriefOnMic.internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Request_descriptor;
        }

        public static Request parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Request) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Request parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Request parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Request) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static Parser<Request> parser() {
            return PARSER;
        }

        public static void setRoomRound3(Request request, GamePanoramic.RoomRoundInfo roomRoundInfo) {
            request.roomRound_ = roomRoundInfo;
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Request parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Request) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Request parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Request parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Request) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static Request parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Request parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Request parseFrom(InputStream inputStream) throws IOException {
            return (Request) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Request parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Request) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder(Request request) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(request);
        }

        public static Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public GamePanoramic.RoomRoundInfo getRoomRound() {
            GamePanoramic.RoomRoundInfo roomRoundInfo = this.roomRound_;
            return roomRoundInfo == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRoundInfo;
        }

        @Override
        public GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
            return getRoomRound();
        }

        @Override
        public Parser<Request> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int computeMessageSize = this.roomRound_ != null ? 0 + CodedOutputStream.computeMessageSize(1, getRoomRound()) : 0;
            int serializedSize = computeMessageSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasRoomRound() {
            return this.roomRound_ != null;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasRoomRound()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getRoomRound().hashCode();
            }
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = APIGamePlayerBriefOnMic.internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Request_fieldAccessorTable;
            fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, Builder.class);
            return fieldAccessorTable;
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new Request();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.roomRound_ != null) {
                codedOutputStream.writeMessage(1, getRoomRound());
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {
            private SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> roomRoundBuilder_;
            private GamePanoramic.RoomRoundInfo roomRound_;

            private Builder(BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return APIGamePlayerBriefOnMic.internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Request_descriptor;
            }

            private SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> getRoomRoundFieldBuilder() {
                if (this.roomRoundBuilder_ == null) {
                    this.roomRoundBuilder_ = new SingleFieldBuilderV3<>(getRoomRound(), getParentForChildren(), isClean());
                    this.roomRound_ = null;
                }
                return this.roomRoundBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                // Single message fields are built lazily, so nothing is forced here.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Request build() {
                Request buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException((Message) buildPartial);
            }

            @Override
            public Request buildPartial() {
                Request request = new Request(this);
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Request.setRoomRound3(request, this.roomRound_);
                } else {
                    Request.setRoomRound3(request, (GamePanoramic.RoomRoundInfo) singleFieldBuilderV3.build());
                }
                onBuilt();
                return request;
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.roomRoundBuilder_ == null) {
                    this.roomRound_ = null;
                } else {
                    this.roomRound_ = null;
                    this.roomRoundBuilder_ = null;
                }
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public Builder clearRoomRound() {
                if (this.roomRoundBuilder_ == null) {
                    this.roomRound_ = null;
                    onChanged();
                } else {
                    this.roomRound_ = null;
                    this.roomRoundBuilder_ = null;
                }
                return this;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return APIGamePlayerBriefOnMic.internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Request_descriptor;
            }

            @Override
            public GamePanoramic.RoomRoundInfo getRoomRound() {
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GamePanoramic.RoomRoundInfo roomRoundInfo = this.roomRound_;
                    return roomRoundInfo == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRoundInfo;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public GamePanoramic.RoomRoundInfo.Builder getRoomRoundBuilder() {
                onChanged();
                return getRoomRoundFieldBuilder().getBuilder();
            }

            @Override
            public GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                GamePanoramic.RoomRoundInfo roomRoundInfo = this.roomRound_;
                return roomRoundInfo == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRoundInfo;
            }

            @Override
            public boolean hasRoomRound() {
                return (this.roomRoundBuilder_ == null && this.roomRound_ == null) ? false : true;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = APIGamePlayerBriefOnMic.internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Request_fieldAccessorTable;
                fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, Builder.class);
                return fieldAccessorTable;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Request request;
                Request request2 = null;
                try {
                    try {
                        request = Request.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        request2 = (Request) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (request2 != null) {
                        mergeFrom(request2);
                    }
                    throw th;
                }
                if (request != null) {
                    mergeFrom(request);
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof Request) {
                    return mergeFrom((Request) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeRoomRound(GamePanoramic.RoomRoundInfo roomRoundInfo) {
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GamePanoramic.RoomRoundInfo roomRoundInfo2 = this.roomRound_;
                    if (roomRoundInfo2 != null) {
                        this.roomRound_ = GamePanoramic.RoomRoundInfo.newBuilder(roomRoundInfo2).mergeFrom(roomRoundInfo).buildPartial();
                    } else {
                        this.roomRound_ = roomRoundInfo;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(roomRoundInfo);
                }
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            public Builder setRoomRound(GamePanoramic.RoomRoundInfo.Builder builder) {
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.roomRound_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                return this;
            }

            public Builder setRoomRound(GamePanoramic.RoomRoundInfo roomRoundInfo) {
                SingleFieldBuilderV3<GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> singleFieldBuilderV3 = this.roomRoundBuilder_;
                if (singleFieldBuilderV3 == null) {
                    roomRoundInfo.getClass();
                    this.roomRound_ = roomRoundInfo;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(roomRoundInfo);
                }
                return this;
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder mergeFrom(Request request) {
                if (request == Request.getDefaultInstance()) {
                    return this;
                }
                if (request.hasRoomRound()) {
                    mergeRoomRound(request.getRoomRound());
                }
                mergeUnknownFields(request.unknownFields);
                onChanged();
                return this;
            }
        }

        // Reads tags until the end of input; tags that are not known fields go to unknownFields.
        private Request(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw null;
            }
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 10) {
                                GamePanoramic.RoomRoundInfo.Builder builder = this.roomRound_ != null ? this.roomRound_.toBuilder() : null;
                                GamePanoramic.RoomRoundInfo roomRoundInfo = (GamePanoramic.RoomRoundInfo) codedInputStream.readMessage(GamePanoramic.RoomRoundInfo.parser(), extensionRegistryLite);
                                this.roomRound_ = roomRoundInfo;
                                if (builder != null) {
                                    builder.mergeFrom(roomRoundInfo);
                                    this.roomRound_ = builder.buildPartial();
                                }
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        GamePanoramic.RoomRoundInfo getRoomRound();

        GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder();

        boolean hasRoomRound();
    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        public static final int CURSINGINGINFO_FIELD_NUMBER = 2;
        public static final int PLAYERSONMICS_FIELD_NUMBER = 1;
        private static final Response DEFAULT_INSTANCE = new Response();
        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            @Override
            public Response parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Response(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private GamePanoramic.CurSingingInfo curSingingInfo_;
        private byte memoizedIsInitialized;
        private List<GamePanoramic.PlayerBriefOnMic> playersOnMics_;

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<GamePanoramic.CurSingingInfo, GamePanoramic.CurSingingInfo.Builder, GamePanoramic.CurSingingInfoOrBuilder> curSingingInfoBuilder_;
            private GamePanoramic.CurSingingInfo curSingingInfo_;
            private RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> playersOnMicsBuilder_;
            private List<GamePanoramic.PlayerBriefOnMic> playersOnMics_;

            private Builder(BuilderParent builderParent) {
                super(builderParent);
                this.playersOnMics_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return APIGamePlayerBriefOnMic.internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Response_descriptor;
            }

            private void ensurePlayersOnMicsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.playersOnMics_ = new ArrayList(this.playersOnMics_);
                    this.bitField0_ |= 1;
                }
            }

            private SingleFieldBuilderV3<GamePanoramic.CurSingingInfo, GamePanoramic.CurSingingInfo.Builder, GamePanoramic.CurSingingInfoOrBuilder> getCurSingingInfoFieldBuilder() {
                if (this.curSingingInfoBuilder_ == null) {
                    this.curSingingInfoBuilder_ = new SingleFieldBuilderV3<>(getCurSingingInfo(), getParentForChildren(), isClean());
                    this.curSingingInfo_ = null;
                }
                return this.curSingingInfoBuilder_;
            }

            private RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> getPlayersOnMicsFieldBuilder() {
                if (this.playersOnMicsBuilder_ == null) {
                    this.playersOnMicsBuilder_ = new RepeatedFieldBuilderV3<>(this.playersOnMics_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.playersOnMics_ = null;
                }
                return this.playersOnMicsBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getPlayersOnMicsFieldBuilder();
                }
            }

            public Builder addAllPlayersOnMics(Iterable<? extends GamePanoramic.PlayerBriefOnMic> iterable) {
                RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> repeatedFieldBuilderV3 = this.playersOnMicsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensurePlayersOnMicsIsMutable();
                    AbstractMessageLite.Builder.addAll((Iterable) iterable, (List) this.playersOnMics_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(iterable);
                }
                return this;
            }

            public Builder addPlayersOnMics(GamePanoramic.PlayerBriefOnMic playerBriefOnMic) {
                RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> repeatedFieldBuilderV3 = this.playersOnMicsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    playerBriefOnMic.getClass();
                    ensurePlayersOnMicsIsMutable();
                    this.playersOnMics_.add(playerBriefOnMic);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(playerBriefOnMic);
                }
                return this;
            }

            public Builder clearCurSingingInfo() {
                if (this.curSingingInfoBuilder_ == null) {
                    this.curSingingInfo_ = null;
                    onChanged();
                } else {
                    this.curSingingInfo_ = null;
                    this.curSingingInfoBuilder_ = null;
                }
                return this;
            }

            public Builder clearPlayersOnMics() {
                RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> repeatedFieldBuilderV3 = this.playersOnMicsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.playersOnMics_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removePlayersOnMics(int i) {
                RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> repeatedFieldBuilderV3 = this.playersOnMicsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensurePlayersOnMicsIsMutable();
                    this.playersOnMics_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(i);
                }
                return this;
            }

            public Builder addPlayersOnMics(int i, GamePanoramic.PlayerBriefOnMic playerBriefOnMic) {
                RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> repeatedFieldBuilderV3 = this.playersOnMicsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    playerBriefOnMic.getClass();
                    ensurePlayersOnMicsIsMutable();
                    this.playersOnMics_.add(i, playerBriefOnMic);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, playerBriefOnMic);
                }
                return this;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Response build() {
                Response buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException((Message) buildPartial);
            }

            @Override
            public Response buildPartial() {
                Response response = new Response(this);
                int i = this.bitField0_;
                RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> repeatedFieldBuilderV3 = this.playersOnMicsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((i & 1) != 0) {
                        this.playersOnMics_ = Collections.unmodifiableList(this.playersOnMics_);
                        this.bitField0_ &= -2;
                    }
                    Response.setPlayersOnMics2(response, this.playersOnMics_);
                } else {
                    Response.setPlayersOnMics2(response, repeatedFieldBuilderV3.build());
                }
                SingleFieldBuilderV3<GamePanoramic.CurSingingInfo, GamePanoramic.CurSingingInfo.Builder, GamePanoramic.CurSingingInfoOrBuilder> singleFieldBuilderV3 = this.curSingingInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Response.setCurSingingInfo2(response, this.curSingingInfo_);
                } else {
                    Response.setCurSingingInfo2(response, (GamePanoramic.CurSingingInfo) singleFieldBuilderV3.build());
                }
                onBuilt();
                return response;
            }

            @Override
            public Builder clear() {
                super.clear();
                RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> repeatedFieldBuilderV3 = this.playersOnMicsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.playersOnMics_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                if (this.curSingingInfoBuilder_ == null) {
                    this.curSingingInfo_ = null;
                } else {
                    this.curSingingInfo_ = null;
                    this.curSingingInfoBuilder_ = null;
                }
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return APIGamePlayerBriefOnMic.internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Response_descriptor;
            }

            @Override
            public GamePanoramic.CurSingingInfo getCurSingingInfo() {
                SingleFieldBuilderV3<GamePanoramic.CurSingingInfo, GamePanoramic.CurSingingInfo.Builder, GamePanoramic.CurSingingInfoOrBuilder> singleFieldBuilderV3 = this.curSingingInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GamePanoramic.CurSingingInfo curSingingInfo = this.curSingingInfo_;
                    return curSingingInfo == null ? GamePanoramic.CurSingingInfo.getDefaultInstance() : curSingingInfo;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public GamePanoramic.CurSingingInfo.Builder getCurSingingInfoBuilder() {
                onChanged();
                return getCurSingingInfoFieldBuilder().getBuilder();
            }

            @Override
            public GamePanoramic.CurSingingInfoOrBuilder getCurSingingInfoOrBuilder() {
                SingleFieldBuilderV3<GamePanoramic.CurSingingInfo, GamePanoramic.CurSingingInfo.Builder, GamePanoramic.CurSingingInfoOrBuilder> singleFieldBuilderV3 = this.curSingingInfoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                GamePanoramic.CurSingingInfo curSingingInfo = this.curSingingInfo_;
                return curSingingInfo == null ? GamePanoramic.CurSingingInfo.getDefaultInstance() : curSingingInfo;
            }

            @Override
            public GamePanoramic.PlayerBriefOnMic getPlayersOnMics(int i) {
                RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> repeatedFieldBuilderV3 = this.playersOnMicsBuilder_;
                return repeatedFieldBuilderV3 == null ? this.playersOnMics_.get(i) : repeatedFieldBuilderV3.getMessage(i);
            }

            public GamePanoramic.PlayerBriefOnMic.Builder getPlayersOnMicsBuilder(int i) {
                return getPlayersOnMicsFieldBuilder().getBuilder(i);
            }

            public List<GamePanoramic.PlayerBriefOnMic.Builder> getPlayersOnMicsBuilderList() {
                return getPlayersOnMicsFieldBuilder().getBuilderList();
            }

            @Override
            public int getPlayersOnMicsCount() {
                RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> repeatedFieldBuilderV3 = this.playersOnMicsBuilder_;
                return repeatedFieldBuilderV3 == null ? this.playersOnMics_.size() : repeatedFieldBuilderV3.getCount();
            }

            @Override
            public List<GamePanoramic.PlayerBriefOnMic> getPlayersOnMicsList() {
                RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> repeatedFieldBuilderV3 = this.playersOnMicsBuilder_;
                return repeatedFieldBuilderV3 == null ? Collections.unmodifiableList(this.playersOnMics_) : repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public GamePanoramic.PlayerBriefOnMicOrBuilder getPlayersOnMicsOrBuilder(int i) {
                RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> repeatedFieldBuilderV3 = this.playersOnMicsBuilder_;
                return repeatedFieldBuilderV3 == null ? this.playersOnMics_.get(i) : repeatedFieldBuilderV3.getMessageOrBuilder(i);
            }

            @Override
            public List<? extends GamePanoramic.PlayerBriefOnMicOrBuilder> getPlayersOnMicsOrBuilderList() {
                RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> repeatedFieldBuilderV3 = this.playersOnMicsBuilder_;
                return repeatedFieldBuilderV3 != null ? repeatedFieldBuilderV3.getMessageOrBuilderList() : Collections.unmodifiableList(this.playersOnMics_);
            }

            @Override
            public boolean hasCurSingingInfo() {
                return (this.curSingingInfoBuilder_ == null && this.curSingingInfo_ == null) ? false : true;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = APIGamePlayerBriefOnMic.internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Response_fieldAccessorTable;
                fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class, Builder.class);
                return fieldAccessorTable;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Response response;
                Response response2 = null;
                try {
                    try {
                        response = Response.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        response2 = (Response) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (response2 != null) {
                        mergeFrom(response2);
                    }
                    throw th;
                }
                if (response != null) {
                    mergeFrom(response);
                }
                return this;
            }

            public Builder mergeCurSingingInfo(GamePanoramic.CurSingingInfo curSingingInfo) {
                SingleFieldBuilderV3<GamePanoramic.CurSingingInfo, GamePanoramic.CurSingingInfo.Builder, GamePanoramic.CurSingingInfoOrBuilder> singleFieldBuilderV3 = this.curSingingInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    GamePanoramic.CurSingingInfo curSingingInfo2 = this.curSingingInfo_;
                    if (curSingingInfo2 != null) {
                        this.curSingingInfo_ = GamePanoramic.CurSingingInfo.newBuilder(curSingingInfo2).mergeFrom(curSingingInfo).buildPartial();
                    } else {
                        this.curSingingInfo_ = curSingingInfo;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(curSingingInfo);
                }
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            public Builder setCurSingingInfo(GamePanoramic.CurSingingInfo.Builder builder) {
                SingleFieldBuilderV3<GamePanoramic.CurSingingInfo, GamePanoramic.CurSingingInfo.Builder, GamePanoramic.CurSingingInfoOrBuilder> singleFieldBuilderV3 = this.curSingingInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.curSingingInfo_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                return this;
            }

            public Builder setCurSingingInfo(GamePanoramic.CurSingingInfo curSingingInfo) {
                SingleFieldBuilderV3<GamePanoramic.CurSingingInfo, GamePanoramic.CurSingingInfo.Builder, GamePanoramic.CurSingingInfoOrBuilder> singleFieldBuilderV3 = this.curSingingInfoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    curSingingInfo.getClass();
                    this.curSingingInfo_ = curSingingInfo;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(curSingingInfo);
                }
                return this;
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder setPlayersOnMics(int i, GamePanoramic.PlayerBriefOnMic playerBriefOnMic) {
                RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> repeatedFieldBuilderV3 = this.playersOnMicsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    playerBriefOnMic.getClass();
                    ensurePlayersOnMicsIsMutable();
                    this.playersOnMics_.set(i, playerBriefOnMic);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, playerBriefOnMic);
                }
                return this;
            }

            public Builder setPlayersOnMics(int i, GamePanoramic.PlayerBriefOnMic.Builder builder) {
                RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> repeatedFieldBuilderV3 = this.playersOnMicsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensurePlayersOnMicsIsMutable();
                    this.playersOnMics_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, builder.build());
                }
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public GamePanoramic.PlayerBriefOnMic.Builder addPlayersOnMicsBuilder() {
                return getPlayersOnMicsFieldBuilder().addBuilder(GamePanoramic.PlayerBriefOnMic.getDefaultInstance());
            }

            private Builder() {
                this.playersOnMics_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            public GamePanoramic.PlayerBriefOnMic.Builder addPlayersOnMicsBuilder(int i) {
                return getPlayersOnMicsFieldBuilder().addBuilder(i, GamePanoramic.PlayerBriefOnMic.getDefaultInstance());
            }

            public Builder mergeFrom(Response response) {
                if (response == Response.getDefaultInstance()) {
                    return this;
                }
                if (this.playersOnMicsBuilder_ == null) {
                    if (!Response.getRawPlayersOnMics(response).isEmpty()) {
                        if (this.playersOnMics_.isEmpty()) {
                            this.playersOnMics_ = Response.getRawPlayersOnMics(response);
                            this.bitField0_ &= -2;
                        } else {
                            ensurePlayersOnMicsIsMutable();
                            this.playersOnMics_.addAll(Response.getRawPlayersOnMics(response));
                        }
                        onChanged();
                    }
                } else if (!Response.getRawPlayersOnMics(response).isEmpty()) {
                    if (this.playersOnMicsBuilder_.isEmpty()) {
                        this.playersOnMicsBuilder_.dispose();
                        this.playersOnMicsBuilder_ = null;
                        this.playersOnMics_ = Response.getRawPlayersOnMics(response);
                        this.bitField0_ &= -2;
                        this.playersOnMicsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getPlayersOnMicsFieldBuilder() : null;
                    } else {
                        this.playersOnMicsBuilder_.addAllMessages(Response.getRawPlayersOnMics(response));
                    }
                }
                if (response.hasCurSingingInfo()) {
                    mergeCurSingingInfo(response.getCurSingingInfo());
                }
                mergeUnknownFields(response.unknownFields);
                onChanged();
                return this;
            }

            public Builder addPlayersOnMics(GamePanoramic.PlayerBriefOnMic.Builder builder) {
                RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> repeatedFieldBuilderV3 = this.playersOnMicsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensurePlayersOnMicsIsMutable();
                    this.playersOnMics_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builder.build());
                }
                return this;
            }

            public Builder addPlayersOnMics(int i, GamePanoramic.PlayerBriefOnMic.Builder builder) {
                RepeatedFieldBuilderV3<GamePanoramic.PlayerBriefOnMic, GamePanoramic.PlayerBriefOnMic.Builder, GamePanoramic.PlayerBriefOnMicOrBuilder> repeatedFieldBuilderV3 = this.playersOnMicsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensurePlayersOnMicsIsMutable();
                    this.playersOnMics_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, builder.build());
                }
                return this;
            }
        }

        // Reads tags until the end of input; tags that are not known fields go to unknownFields.
        private Response(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw null;
            }
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            boolean playersOnMicsMutable = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 10) {
                                if (!playersOnMicsMutable) {
                                    this.playersOnMics_ = new ArrayList();
                                    playersOnMicsMutable = true;
                                }
                                this.playersOnMics_.add(codedInputStream.readMessage(GamePanoramic.PlayerBriefOnMic.parser(), extensionRegistryLite));
                                continue;
                            }
                            if (readTag == 18) {
                                GamePanoramic.CurSingingInfo.Builder builder = this.curSingingInfo_ != null ? this.curSingingInfo_.toBuilder() : null;
                                GamePanoramic.CurSingingInfo curSingingInfo = (GamePanoramic.CurSingingInfo) codedInputStream.readMessage(GamePanoramic.CurSingingInfo.parser(), extensionRegistryLite);
                                this.curSingingInfo_ = curSingingInfo;
                                if (builder != null) {
                                    builder.mergeFrom(curSingingInfo);
                                    this.curSingingInfo_ = builder.buildPartial();
                                }
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if (playersOnMicsMutable) {
                        this.playersOnMics_ = Collections.unmodifiableList(this.playersOnMics_);
                    }
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if (playersOnMicsMutable) {
                this.playersOnMics_ = Collections.unmodifiableList(this.playersOnMics_);
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public static List getRawPlayersOnMics(Response response) {
            return response.playersOnMics_;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return super.equals(obj);
            }
            Response response = (Response) obj;
            if (!getPlayersOnMicsList().equals(response.getPlayersOnMicsList()) || hasCurSingingInfo() != response.hasCurSingingInfo()) {
                return false;
            }
            return (!hasCurSingingInfo() || getCurSingingInfo().equals(response.getCurSingingInfo())) && this.unknownFields.equals(response.unknownFields);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return APIGamePlayerBriefOnMic.internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Response_descriptor;
        }

        public static Response parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Response) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Response parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Response parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Response) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static Parser<Response> parser() {
            return PARSER;
        }

        public static void setCurSingingInfo2(Response response, GamePanoramic.CurSingingInfo curSingingInfo) {
            response.curSingingInfo_ = curSingingInfo;
        }

        public static void setPlayersOnMics2(Response response, List list) {
            response.playersOnMics_ = list;
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Response parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Response) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Response parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Response parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Response) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static Response parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Response parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Response parseFrom(InputStream inputStream) throws IOException {
            return (Response) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Response parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Response) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Builder newBuilder(Response response) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(response);
        }

        @Override
        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public GamePanoramic.CurSingingInfo getCurSingingInfo() {
            GamePanoramic.CurSingingInfo curSingingInfo = this.curSingingInfo_;
            return curSingingInfo == null ? GamePanoramic.CurSingingInfo.getDefaultInstance() : curSingingInfo;
        }

        @Override
        public GamePanoramic.CurSingingInfoOrBuilder getCurSingingInfoOrBuilder() {
            return getCurSingingInfo();
        }

        @Override
        public Parser<Response> getParserForType() {
            return PARSER;
        }

        @Override
        public GamePanoramic.PlayerBriefOnMic getPlayersOnMics(int i) {
            return this.playersOnMics_.get(i);
        }

        @Override
        public int getPlayersOnMicsCount() {
            return this.playersOnMics_.size();
        }

        @Override
        public List<GamePanoramic.PlayerBriefOnMic> getPlayersOnMicsList() {
            return this.playersOnMics_;
        }

        @Override
        public GamePanoramic.PlayerBriefOnMicOrBuilder getPlayersOnMicsOrBuilder(int i) {
            return this.playersOnMics_.get(i);
        }

        @Override
        public List<? extends GamePanoramic.PlayerBriefOnMicOrBuilder> getPlayersOnMicsOrBuilderList() {
            return this.playersOnMics_;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            for (int index = 0; index < this.playersOnMics_.size(); index++) {
                size += CodedOutputStream.computeMessageSize(1, this.playersOnMics_.get(index));
            }
            if (this.curSingingInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getCurSingingInfo());
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasCurSingingInfo() {
            return this.curSingingInfo_ != null;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (getPlayersOnMicsCount() > 0) {
                hashCode = (((hashCode * 37) + 1) * 53) + getPlayersOnMicsList().hashCode();
            }
            if (hasCurSingingInfo()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getCurSingingInfo().hashCode();
            }
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = APIGamePlayerBriefOnMic.internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Response_fieldAccessorTable;
            fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class, Builder.class);
            return fieldAccessorTable;
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new Response();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            for (int i = 0; i < this.playersOnMics_.size(); i++) {
                codedOutputStream.writeMessage(1, this.playersOnMics_.get(i));
            }
            if (this.curSingingInfo_ != null) {
                codedOutputStream.writeMessage(2, getCurSingingInfo());
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private Response() {
            this.memoizedIsInitialized = (byte) -1;
            this.playersOnMics_ = Collections.emptyList();
        }
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
        GamePanoramic.CurSingingInfo getCurSingingInfo();

        GamePanoramic.CurSingingInfoOrBuilder getCurSingingInfoOrBuilder();

        GamePanoramic.PlayerBriefOnMic getPlayersOnMics(int i);

        int getPlayersOnMicsCount();

        List<GamePanoramic.PlayerBriefOnMic> getPlayersOnMicsList();

        GamePanoramic.PlayerBriefOnMicOrBuilder getPlayersOnMicsOrBuilder(int i);

        List<? extends GamePanoramic.PlayerBriefOnMicOrBuilder> getPlayersOnMicsOrBuilderList();

        boolean hasCurSingingInfo();
    }

    static {
        Descriptors.FileDescriptor internalBuildGeneratedFileFrom = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n7bonkara-game-pb/proto/api/APIGamePlayerBriefOnMic.proto\u0012/obteto.bonkara.protobuf.APIGamePlayerBriefOnMic\u001a.bonkara-game-pb/proto/base/GamePanoramic.proto\"R\n\u0007Request\u0012G\n\troomRound\u0018\u0001 \u0001(\u000b24.obteto.bonkara.protobuf.GamePanoramic.RoomRoundInfo\"\u00a9\u0001\n\bResponse\u0012N\n\rplayersOnMics\u0018\u0001 \u0003(\u000b27.obteto.bonkara.protobuf.GamePanoramic.PlayerBriefOnMic\u0012M\n\u000ecurSingingInfo\u0018\u0002 \u0001(\u000b25.obteto.bonkara.protobuf.GamePanoramic.CurSingingInfoB8\n\u001ccom.obteto.bonkara.proto.api\u00a2\u0002\u0017APIGamePlayerBriefOnMicb\u0006proto3"}, new Descriptors.FileDescriptor[]{GamePanoramic.getDescriptor()});
        descriptor = internalBuildGeneratedFileFrom;
        Descriptors.Descriptor descriptor2 = getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Request_descriptor = descriptor2;
        internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"RoomRound"});
        Descriptors.Descriptor descriptor3 = getDescriptor().getMessageTypes().get(1);
        internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Response_descriptor = descriptor3;
        internal_static_obteto_bonkara_protobuf_APIGamePlayerBriefOnMic_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor3, new String[]{"PlayersOnMics", "CurSingingInfo"});
        GamePanoramic.getDescriptor();
    }

    private APIGamePlayerBriefOnMic() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }
}
