package com.obteto.ludogame.proto.api;

import com.obteto.ludogame.proto.base.GamePanoramic;
import com.obteto.ludogame.proto.base.GamePanoramic.RoomTurnInfo;
import com.obteto.ludogame.proto.base.GamePanoramic.RoomTurnInfoOrBuilder;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class APIPlayerRollDice {
    private static final Descriptors.Descriptor internal_static_obteto_ludogame_protobuf_APIPlayerRollDice_Request_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_ludogame_protobuf_APIPlayerRollDice_Request_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_obteto_ludogame_protobuf_APIPlayerRollDice_Response_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_ludogame_protobuf_APIPlayerRollDice_Response_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n.ludo-game-pb/proto/api/APIPlayerRollDice.proto\u0012*obteto.ludogame.protobuf.APIPlayerRollDice\u001a+ludo-game-pb/proto/base/GamePanoramic.proto\"\u0088\u0001\n\u0007Request\u0012F\n\broomTurn\u0018\u0001 \u0001(\u000b24.obteto.ludogame.protobuf.GamePanoramic.RoomTurnInfo\u0012\u000b\n\u0003uid\u0018\u0002 \u0001(\t\u0012\u0014\n\frollDiceMode\u0018\u0003 \u0001(\u0005\u0012\u0012\n\ndiceNumber\u0018\u0004 \u0001(\u0005\"\n\n\bResponseB3\n\u001dcom.obteto.ludogame.proto.api\u00a2\u0002\u0011APIPlayerRollDiceb\u0006proto3"}, new Descriptors.FileDescriptor[]{GamePanoramic.getDescriptor()});

    static {
        internal_static_obteto_ludogame_protobuf_APIPlayerRollDice_Request_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_ludogame_protobuf_APIPlayerRollDice_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_ludogame_protobuf_APIPlayerRollDice_Request_descriptor, new String[]{"RoomTurn", "Uid", "RollDiceMode", "DiceNumber"});
        internal_static_obteto_ludogame_protobuf_APIPlayerRollDice_Response_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_obteto_ludogame_protobuf_APIPlayerRollDice_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_ludogame_protobuf_APIPlayerRollDice_Response_descriptor, new String[0]);
        GamePanoramic.getDescriptor();
    }

    private APIPlayerRollDice() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.Descriptor getRequestDescriptor() {
        return internal_static_obteto_ludogame_protobuf_APIPlayerRollDice_Request_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
        return internal_static_obteto_ludogame_protobuf_APIPlayerRollDice_Request_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static Descriptors.Descriptor getResponseDescriptor() {
        return internal_static_obteto_ludogame_protobuf_APIPlayerRollDice_Response_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
        return internal_static_obteto_ludogame_protobuf_APIPlayerRollDice_Response_fieldAccessorTable;
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        int getDiceNumber();

        int getRollDiceMode();

        RoomTurnInfo getRoomTurn();

        RoomTurnInfoOrBuilder getRoomTurnOrBuilder();

        String getUid();

        ByteString getUidBytes();

        boolean hasRoomTurn();
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
    }

    public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
        public static final int DICENUMBER_FIELD_NUMBER = 4;
        public static final int ROLLDICEMODE_FIELD_NUMBER = 3;
        public static final int ROOMTURN_FIELD_NUMBER = 1;
        public static final int UID_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final Request DEFAULT_INSTANCE = new Request();
        private static final Parser<Request> PARSER = new AbstractParser<Request>() {
            public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Request(input, extensionRegistry, (UnusedPrivateParameter) null);
            }
        };
        private byte memoizedIsInitialized;
        private int diceNumber_;
        private int rollDiceMode_;
        private GamePanoramic.RoomTurnInfo roomTurn_;
        private volatile Object uid_;

        public Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public Request(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;

                try {
                    while (!done) {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                RoomTurnInfo.Builder subBuilder = null;
                                if (roomTurn_ != null) {
                                    subBuilder = roomTurn_.toBuilder();
                                }

                                roomTurn_ = input.readMessage(GamePanoramic.RoomTurnInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(roomTurn_);
                                    roomTurn_ = subBuilder.buildPartial();
                                }
                            } else if (tag == 18) {
                                uid_ = input.readStringRequireUtf8();
                            } else if (tag == 24) {
                                rollDiceMode_ = input.readInt32();
                            } else if (tag == 32) {
                                diceNumber_ = input.readInt32();
                            } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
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
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }

            } else {
                throw new NullPointerException();
            }
        }

        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private Request() {
            memoizedIsInitialized = -1;
            uid_ = "";
        }

        public static Object getUidRaw(Request request) {
            return request.uid_;
        }

        public static void assignDiceNumber(Request request, int diceNumber) {
            request.diceNumber_ = diceNumber;
        }

        public static void assignRollDiceMode(Request request, int rollDiceMode) {
            request.rollDiceMode_ = rollDiceMode;
        }

        public static void assignRoomTurn(Request request, GamePanoramic.RoomTurnInfo roomTurn) {
            request.roomTurn_ = roomTurn;
        }

        public static void assignUid(Request request, Object uid) {
            request.uid_ = uid;
        }

        public static Parser getParserInstance() {
            return PARSER;
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Request prototype) {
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

        public static Parser<Request> parser() {
            return PARSER;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return APIPlayerRollDice.getRequestDescriptor();
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return APIPlayerRollDice.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
        }

        public boolean hasRoomTurn() {
            return roomTurn_ != null;
        }

        public RoomTurnInfo getRoomTurn() {
            return roomTurn_ == null ? GamePanoramic.RoomTurnInfo.getDefaultInstance() : roomTurn_;
        }

        public RoomTurnInfoOrBuilder getRoomTurnOrBuilder() {
            return getRoomTurn();
        }

        public String getUid() {
            Object ref = uid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                uid_ = s;
                return s;
            }
        }

        public ByteString getUidBytes() {
            Object ref = uid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                uid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getRollDiceMode() {
            return rollDiceMode_;
        }

        public int getDiceNumber() {
            return diceNumber_;
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (roomTurn_ != null) {
                output.writeMessage(1, getRoomTurn());
            }

            if (!getUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, uid_);
            }

            if (rollDiceMode_ != 0) {
                output.writeInt32(3, rollDiceMode_);
            }

            if (diceNumber_ != 0) {
                output.writeInt32(4, diceNumber_);
            }

            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (roomTurn_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, getRoomTurn());
                }

                if (!getUidBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, uid_);
                }

                if (rollDiceMode_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, rollDiceMode_);
                }

                if (diceNumber_ != 0) {
                    size += CodedOutputStream.computeInt32Size(4, diceNumber_);
                }

                size += unknownFields.getSerializedSize();
                memoizedSize = size;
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
                if (hasRoomTurn() != other.hasRoomTurn()) {
                    return false;
                } else if (hasRoomTurn() && !getRoomTurn().equals(other.getRoomTurn())) {
                    return false;
                } else if (!getUid().equals(other.getUid())) {
                    return false;
                } else if (getRollDiceMode() != other.getRollDiceMode()) {
                    return false;
                } else if (getDiceNumber() != other.getDiceNumber()) {
                    return false;
                } else {
                    return unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (hasRoomTurn()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + getRoomTurn().hashCode();
                }

                hash = 37 * hash + 2;
                hash = 53 * hash + getUid().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + getRollDiceMode();
                hash = 37 * hash + 4;
                hash = 53 * hash + getDiceNumber();
                hash = 29 * hash + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }
        }

        public Parser<Request> getParserForType() {
            return PARSER;
        }

        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new Request();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : (new Builder((UnusedPrivateParameter) null)).mergeFrom(this);
        }

        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent, (UnusedPrivateParameter) null);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {
            private int diceNumber_;
            private int rollDiceMode_;
            private SingleFieldBuilderV3<RoomTurnInfo, RoomTurnInfo.Builder, RoomTurnInfoOrBuilder> roomTurnBuilder_;
            private RoomTurnInfo roomTurn_;
            private Object uid_;

            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            public Builder(BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }

            private Builder() {
                uid_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                uid_ = "";
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return APIPlayerRollDice.getRequestDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return APIPlayerRollDice.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Request.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                if (roomTurnBuilder_ == null) {
                    roomTurn_ = null;
                } else {
                    roomTurn_ = null;
                    roomTurnBuilder_ = null;
                }

                uid_ = "";
                rollDiceMode_ = 0;
                diceNumber_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return APIPlayerRollDice.getRequestDescriptor();
            }

            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            public Request build() {
                Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Request buildPartial() {
                Request result = new Request(this, (UnusedPrivateParameter) null);
                if (roomTurnBuilder_ == null) {
                    Request.assignRoomTurn(result, roomTurn_);
                } else {
                    Request.assignRoomTurn(result, roomTurnBuilder_.build());
                }

                Request.assignUid(result, uid_);
                Request.assignRollDiceMode(result, rollDiceMode_);
                Request.assignDiceNumber(result, diceNumber_);
                onBuilt();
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
                if (other instanceof Request) {
                    return mergeFrom((Request) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Request other) {
                if (other == Request.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasRoomTurn()) {
                        mergeRoomTurn(other.getRoomTurn());
                    }

                    if (!other.getUid().isEmpty()) {
                        uid_ = Request.getUidRaw(other);
                        onChanged();
                    }

                    if (other.getRollDiceMode() != 0) {
                        setRollDiceMode(other.getRollDiceMode());
                    }

                    if (other.getDiceNumber() != 0) {
                        setDiceNumber(other.getDiceNumber());
                    }

                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Request parsedMessage = null;

                try {
                    parsedMessage = (Request) Request.getParserInstance().parsePartialFrom(input, extensionRegistry);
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

            public boolean hasRoomTurn() {
                return roomTurnBuilder_ != null || roomTurn_ != null;
            }

            public RoomTurnInfo getRoomTurn() {
                if (roomTurnBuilder_ == null) {
                    return roomTurn_ == null ? GamePanoramic.RoomTurnInfo.getDefaultInstance() : roomTurn_;
                } else {
                    return roomTurnBuilder_.getMessage();
                }
            }

            public Builder setRoomTurn(RoomTurnInfo value) {
                if (roomTurnBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    roomTurn_ = value;
                    onChanged();
                } else {
                    roomTurnBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setRoomTurn(RoomTurnInfo.Builder builderForValue) {
                if (roomTurnBuilder_ == null) {
                    roomTurn_ = builderForValue.build();
                    onChanged();
                } else {
                    roomTurnBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeRoomTurn(RoomTurnInfo value) {
                if (roomTurnBuilder_ == null) {
                    if (roomTurn_ != null) {
                        roomTurn_ = GamePanoramic.RoomTurnInfo.newBuilder(roomTurn_).mergeFrom(value).buildPartial();
                    } else {
                        roomTurn_ = value;
                    }

                    onChanged();
                } else {
                    roomTurnBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearRoomTurn() {
                if (roomTurnBuilder_ == null) {
                    roomTurn_ = null;
                    onChanged();
                } else {
                    roomTurn_ = null;
                    roomTurnBuilder_ = null;
                }

                return this;
            }

            public RoomTurnInfo.Builder getRoomTurnBuilder() {
                onChanged();
                return getRoomTurnFieldBuilder().getBuilder();
            }

            public RoomTurnInfoOrBuilder getRoomTurnOrBuilder() {
                if (roomTurnBuilder_ != null) {
                    return roomTurnBuilder_.getMessageOrBuilder();
                } else {
                    return roomTurn_ == null ? GamePanoramic.RoomTurnInfo.getDefaultInstance() : roomTurn_;
                }
            }

            private SingleFieldBuilderV3<RoomTurnInfo, RoomTurnInfo.Builder, RoomTurnInfoOrBuilder> getRoomTurnFieldBuilder() {
                if (roomTurnBuilder_ == null) {
                    roomTurnBuilder_ = new SingleFieldBuilderV3<>(getRoomTurn(), getParentForChildren(), isClean());
                    roomTurn_ = null;
                }

                return roomTurnBuilder_;
            }

            public String getUid() {
                Object ref = uid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    uid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getUidBytes() {
                Object ref = uid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    uid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setUid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    uid_ = value;
                    onChanged();
                    return this;
                }
            }

            public Builder clearUid() {
                uid_ = Request.getDefaultInstance().getUid();
                onChanged();
                return this;
            }

            public Builder setUidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    uid_ = value;
                    onChanged();
                    return this;
                }
            }

            public int getRollDiceMode() {
                return rollDiceMode_;
            }

            public Builder setRollDiceMode(int value) {
                rollDiceMode_ = value;
                onChanged();
                return this;
            }

            public Builder clearRollDiceMode() {
                rollDiceMode_ = 0;
                onChanged();
                return this;
            }

            public int getDiceNumber() {
                return diceNumber_;
            }

            public Builder setDiceNumber(int value) {
                diceNumber_ = value;
                onChanged();
                return this;
            }

            public Builder clearDiceNumber() {
                diceNumber_ = 0;
                onChanged();
                return this;
            }
        }
    }

    public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
        private static final long serialVersionUID = 0;
        private static final Response DEFAULT_INSTANCE = new Response();
        private static final Parser<Response> PARSER = new AbstractParser<Response>() {
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Response(input, extensionRegistry, (UnusedPrivateParameter) null);
            }
        };
        private byte memoizedIsInitialized;

        public Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public Response(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;

                try {
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0 || !parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }

            } else {
                throw new NullPointerException();
            }
        }

        private Response(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private Response() {
            memoizedIsInitialized = -1;
        }

        public static Parser getParserInstance() {
            return PARSER;
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Response prototype) {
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

        public static Parser<Response> parser() {
            return PARSER;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return APIPlayerRollDice.getResponseDescriptor();
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return APIPlayerRollDice.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            unknownFields.writeTo(output);
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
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
                return unknownFields.equals(other.unknownFields);
            }
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                hash = 29 * hash + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }
        }

        public Parser<Response> getParserForType() {
            return PARSER;
        }

        public Response getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new Response();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : (new Builder((UnusedPrivateParameter) null)).mergeFrom(this);
        }

        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent, (UnusedPrivateParameter) null);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            public Builder(BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return APIPlayerRollDice.getResponseDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return APIPlayerRollDice.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return APIPlayerRollDice.getResponseDescriptor();
            }

            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            public Response build() {
                Response result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Response buildPartial() {
                Response result = new Response(this, (UnusedPrivateParameter) null);
                onBuilt();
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
                if (other instanceof Response) {
                    return mergeFrom((Response) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Response other) {
                if (other == Response.getDefaultInstance()) {
                    return this;
                } else {
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Response parsedMessage = null;

                try {
                    parsedMessage = (Response) Response.getParserInstance().parsePartialFrom(input, extensionRegistry);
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
        }
    }
}
