package com.obteto.liveroom.proto.api.party;

import com.obteto.liveroom.proto.common.RoomStreamInfoOuterClass;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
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


public final class ApiRoomMultiInvite {
  private static Descriptors.FileDescriptor
      descriptor;
  private static final com.google.protobuf.Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Request_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Request_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Response_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Response_fieldAccessorTable;

  public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
  }

  public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
  }

  public static com.google.protobuf.Descriptors.Descriptor getRequestDescriptor() {
    return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Request_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
    return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Request_fieldAccessorTable;
  }

  public static com.google.protobuf.Descriptors.Descriptor getResponseDescriptor() {
    return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Response_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
    return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Response_fieldAccessorTable;
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  static {
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n4liveroom-pb/proto-party/api/ApiRoomMultiInvite.proto\u00125obteto.liveroom.protobuf.api.party.ApiRoomMultiInvite\u001a3liveroom-pb/proto-party/common/RoomStreamInfo.proto\"]\n\u0007Request\u0012\u000e\n\u0006roomId\u0018\u0001 \u0001(\t\u0012\u0010\n\broomType\u0018\u0002 \u0001(\u0005\u0012\u0013\n\u000broomBizType\u0018\u0003 \u0001(\u0005\u0012\u000b\n\u0003uid\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006showId\u0018\u0005 \u0001(\t\"V\n\bResponse\u0012<\n\nstreamInfo\u0018\u0001 \u0001(\u000b2(.obteto.liveroom.protobuf.RoomStreamInfo\u0012\f\n\u0004seat\u0018\u0002 \u0001(\u0005B:\n#com.obteto.liveroom.proto.api.party\u00A2\u0002\u0012ApiRoomMultiInviteb\u0006proto3"}, new Descriptors.FileDescriptor[]{RoomStreamInfoOuterClass.getDescriptor()});
    internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Request_descriptor = getDescriptor().getMessageTypes().get(0);
    internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Request_descriptor, new String[]{"RoomId", "RoomType", "RoomBizType", "Uid", "ShowId"});
    internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Response_descriptor = getDescriptor().getMessageTypes().get(1);
    internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Response_descriptor, new String[]{"StreamInfo", "Seat"});
    RoomStreamInfoOuterClass.getDescriptor();
  }

  private ApiRoomMultiInvite() {
  }

  public interface RequestOrBuilder extends MessageOrBuilder {
    String getRoomId();

    ByteString getRoomIdBytes();

    int getRoomType();

    int getRoomBizType();

    String getUid();

    ByteString getUidBytes();

    String getShowId();

    ByteString getShowIdBytes();
  }

  public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int STREAMINFO_FIELD_NUMBER = 1;
    private RoomStreamInfoOuterClass.RoomStreamInfo streamInfo_;
    public static final int SEAT_FIELD_NUMBER = 2;
    private int seat_;
    private byte memoizedIsInitialized;
    private static final Response DEFAULT_INSTANCE = new Response();
    private static final Parser<Response> PARSER = new AbstractParser<Response>() {
      public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Response(input, extensionRegistry, null);
      }
    };

    public Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter legacyMarker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
    }

    public Response(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter legacyMarker) {
      this(builder);
    }

    private Response(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    private Response() {
      this.memoizedIsInitialized = -1;
    }

    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Response();
    }

    private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      extensionRegistry.getClass();
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;

      try {
        while(!done) {
          int tag = input.readTag();
          switch(tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // merge into an already read stream info instead of replacing it
            RoomStreamInfoOuterClass.RoomStreamInfo.Builder subBuilder = null;
            if (this.streamInfo_ != null) {
              subBuilder = this.streamInfo_.toBuilder();
            }

            this.streamInfo_ = input.readMessage(RoomStreamInfoOuterClass.RoomStreamInfo.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.streamInfo_);
              this.streamInfo_ = subBuilder.buildPartial();
            }
            break;
          }
          case 16:
            this.seat_ = input.readInt32();
            break;
          default:
            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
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

    public static final Descriptor getDescriptor() {
      return ApiRoomMultiInvite.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Response_descriptor;
    }

    public FieldAccessorTable internalGetFieldAccessorTable() {
      return ApiRoomMultiInvite.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class, ApiRoomMultiInvite.Response.Builder.class);
    }

    public boolean hasStreamInfo() {
      return this.streamInfo_ != null;
    }

    public RoomStreamInfoOuterClass.RoomStreamInfo getStreamInfo() {
      return this.streamInfo_ == null ? RoomStreamInfoOuterClass.RoomStreamInfo.getDefaultInstance() : this.streamInfo_;
    }

    public RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder getStreamInfoOrBuilder() {
      return this.getStreamInfo();
    }

    public int getSeat() {
      return this.seat_;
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
      if (this.streamInfo_ != null) {
        output.writeMessage(1, this.getStreamInfo());
      }

      if (this.seat_ != 0) {
        output.writeInt32(2, this.seat_);
      }

      this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if (this.streamInfo_ != null) {
          size += CodedOutputStream.computeMessageSize(1, this.getStreamInfo());
        }

        if (this.seat_ != 0) {
          size += CodedOutputStream.computeInt32Size(2, this.seat_);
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
        ApiRoomMultiInvite.Response other = (ApiRoomMultiInvite.Response)obj;
        if (this.hasStreamInfo() != other.hasStreamInfo()) {
          return false;
        } else if (this.hasStreamInfo() && !this.getStreamInfo().equals(other.getStreamInfo())) {
          return false;
        } else if (this.getSeat() != other.getSeat()) {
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
        if (this.hasStreamInfo()) {
          hash = 37 * hash + 1;
          hash = 53 * hash + this.getStreamInfo().hashCode();
        }

        hash = 37 * hash + 2;
        hash = 53 * hash + this.getSeat();
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public static ApiRoomMultiInvite.Response parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (ApiRoomMultiInvite.Response)PARSER.parseFrom(data);
    }

    public static ApiRoomMultiInvite.Response parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ApiRoomMultiInvite.Response)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ApiRoomMultiInvite.Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ApiRoomMultiInvite.Response)PARSER.parseFrom(data);
    }

    public static ApiRoomMultiInvite.Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ApiRoomMultiInvite.Response)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ApiRoomMultiInvite.Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ApiRoomMultiInvite.Response)PARSER.parseFrom(data);
    }

    public static ApiRoomMultiInvite.Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ApiRoomMultiInvite.Response)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ApiRoomMultiInvite.Response parseFrom(InputStream input) throws IOException {
      return (ApiRoomMultiInvite.Response)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ApiRoomMultiInvite.Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ApiRoomMultiInvite.Response)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ApiRoomMultiInvite.Response parseDelimitedFrom(InputStream input) throws IOException {
      return (ApiRoomMultiInvite.Response)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ApiRoomMultiInvite.Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ApiRoomMultiInvite.Response)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ApiRoomMultiInvite.Response parseFrom(CodedInputStream input) throws IOException {
      return (ApiRoomMultiInvite.Response)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ApiRoomMultiInvite.Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ApiRoomMultiInvite.Response)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public ApiRoomMultiInvite.Response.Builder newBuilderForType() {
      return newBuilder();
    }

    public static ApiRoomMultiInvite.Response.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static ApiRoomMultiInvite.Response.Builder newBuilder(ApiRoomMultiInvite.Response prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public ApiRoomMultiInvite.Response.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new ApiRoomMultiInvite.Response.Builder() : (new ApiRoomMultiInvite.Response.Builder()).mergeFrom(this);
    }

    public ApiRoomMultiInvite.Response.Builder newBuilderForType(BuilderParent parent) {
      return new ApiRoomMultiInvite.Response.Builder(parent);
    }

    public static ApiRoomMultiInvite.Response getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<Response> parser() {
      return PARSER;
    }

    public Parser<Response> getParserForType() {
      return PARSER;
    }

    public ApiRoomMultiInvite.Response getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static void setStreamInfo3(ApiRoomMultiInvite.Response response, RoomStreamInfoOuterClass.RoomStreamInfo value) {
      response.streamInfo_ = value;
    }

    public static void setSeat4(ApiRoomMultiInvite.Response response, int value) {
      response.seat_ = value;
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<ApiRoomMultiInvite.Response.Builder> implements ApiRoomMultiInvite.ResponseOrBuilder {
      private RoomStreamInfoOuterClass.RoomStreamInfo streamInfo_;
      private SingleFieldBuilderV3<RoomStreamInfoOuterClass.RoomStreamInfo, RoomStreamInfoOuterClass.RoomStreamInfo.Builder, RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder> streamInfoBuilder_;
      private int seat_;

      public static final Descriptors.Descriptor getDescriptor() {
        return ApiRoomMultiInvite.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Response_descriptor;
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiRoomMultiInvite.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(ApiRoomMultiInvite.Response.class, ApiRoomMultiInvite.Response.Builder.class);
      }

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

      private void maybeForceBuilderInitialization() {
        // the flag is only read; no nested field builder is created up front
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      public ApiRoomMultiInvite.Response.Builder clear() {
        super.clear();
        if (this.streamInfoBuilder_ == null) {
          this.streamInfo_ = null;
        } else {
          this.streamInfo_ = null;
          this.streamInfoBuilder_ = null;
        }

        this.seat_ = 0;
        return this;
      }

      public Descriptor getDescriptorForType() {
        return ApiRoomMultiInvite.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Response_descriptor;
      }

      public ApiRoomMultiInvite.Response getDefaultInstanceForType() {
        return ApiRoomMultiInvite.Response.getDefaultInstance();
      }

      public ApiRoomMultiInvite.Response build() {
        ApiRoomMultiInvite.Response result = this.buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      public ApiRoomMultiInvite.Response buildPartial() {
        ApiRoomMultiInvite.Response result = new ApiRoomMultiInvite.Response(this);
        if (this.streamInfoBuilder_ == null) {
          ApiRoomMultiInvite.Response.setStreamInfo3(result, this.streamInfo_);
        } else {
          ApiRoomMultiInvite.Response.setStreamInfo3(result, (RoomStreamInfoOuterClass.RoomStreamInfo)this.streamInfoBuilder_.build());
        }

        ApiRoomMultiInvite.Response.setSeat4(result, this.seat_);
        this.onBuilt();
        return result;
      }

      public ApiRoomMultiInvite.Response.Builder clone() {
        return (ApiRoomMultiInvite.Response.Builder)super.clone();
      }

      public ApiRoomMultiInvite.Response.Builder setField(FieldDescriptor field, Object value) {
        return (ApiRoomMultiInvite.Response.Builder)super.setField(field, value);
      }

      public ApiRoomMultiInvite.Response.Builder clearField(FieldDescriptor field) {
        return (ApiRoomMultiInvite.Response.Builder)super.clearField(field);
      }

      public ApiRoomMultiInvite.Response.Builder clearOneof(OneofDescriptor oneof) {
        return (ApiRoomMultiInvite.Response.Builder)super.clearOneof(oneof);
      }

      public ApiRoomMultiInvite.Response.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
        return (ApiRoomMultiInvite.Response.Builder)super.setRepeatedField(field, index, value);
      }

      public ApiRoomMultiInvite.Response.Builder addRepeatedField(FieldDescriptor field, Object value) {
        return (ApiRoomMultiInvite.Response.Builder)super.addRepeatedField(field, value);
      }

      public ApiRoomMultiInvite.Response.Builder mergeFrom(Message other) {
        if (other instanceof ApiRoomMultiInvite.Response) {
          return this.mergeFrom((ApiRoomMultiInvite.Response)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public ApiRoomMultiInvite.Response.Builder mergeFrom(ApiRoomMultiInvite.Response other) {
        if (other == ApiRoomMultiInvite.Response.getDefaultInstance()) {
          return this;
        } else {
          if (other.hasStreamInfo()) {
            this.mergeStreamInfo(other.getStreamInfo());
          }

          if (other.getSeat() != 0) {
            this.setSeat(other.getSeat());
          }

          this.mergeUnknownFields(other.unknownFields);
          this.onChanged();
          return this;
        }
      }

      public final boolean isInitialized() {
        return true;
      }

      public ApiRoomMultiInvite.Response.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ApiRoomMultiInvite.Response parsedMessage = null;

        try {
          parsedMessage = (ApiRoomMultiInvite.Response)ApiRoomMultiInvite.Response.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ApiRoomMultiInvite.Response)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }

        }

        return this;
      }

      public boolean hasStreamInfo() {
        return this.streamInfoBuilder_ != null || this.streamInfo_ != null;
      }

      public RoomStreamInfoOuterClass.RoomStreamInfo getStreamInfo() {
        if (this.streamInfoBuilder_ == null) {
          return this.streamInfo_ == null ? RoomStreamInfoOuterClass.RoomStreamInfo.getDefaultInstance() : this.streamInfo_;
        } else {
          return (RoomStreamInfoOuterClass.RoomStreamInfo)this.streamInfoBuilder_.getMessage();
        }
      }

      public ApiRoomMultiInvite.Response.Builder setStreamInfo(RoomStreamInfoOuterClass.RoomStreamInfo value) {
        if (this.streamInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.streamInfo_ = value;
          this.onChanged();
        } else {
          this.streamInfoBuilder_.setMessage(value);
        }

        return this;
      }

      public ApiRoomMultiInvite.Response.Builder setStreamInfo(RoomStreamInfoOuterClass.RoomStreamInfo.Builder builderForValue) {
        if (this.streamInfoBuilder_ == null) {
          this.streamInfo_ = builderForValue.build();
          this.onChanged();
        } else {
          this.streamInfoBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public ApiRoomMultiInvite.Response.Builder mergeStreamInfo(RoomStreamInfoOuterClass.RoomStreamInfo value) {
        if (this.streamInfoBuilder_ == null) {
          if (this.streamInfo_ != null) {
            this.streamInfo_ = RoomStreamInfoOuterClass.RoomStreamInfo.newBuilder(this.streamInfo_).mergeFrom(value).buildPartial();
          } else {
            this.streamInfo_ = value;
          }

          this.onChanged();
        } else {
          this.streamInfoBuilder_.mergeFrom(value);
        }

        return this;
      }

      public ApiRoomMultiInvite.Response.Builder clearStreamInfo() {
        if (this.streamInfoBuilder_ == null) {
          this.streamInfo_ = null;
          this.onChanged();
        } else {
          this.streamInfo_ = null;
          this.streamInfoBuilder_ = null;
        }

        return this;
      }

      public RoomStreamInfoOuterClass.RoomStreamInfo.Builder getStreamInfoBuilder() {
        this.onChanged();
        return (RoomStreamInfoOuterClass.RoomStreamInfo.Builder)this.getStreamInfoFieldBuilder().getBuilder();
      }

      public RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder getStreamInfoOrBuilder() {
        if (this.streamInfoBuilder_ != null) {
          return (RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder)this.streamInfoBuilder_.getMessageOrBuilder();
        } else {
          return this.streamInfo_ == null ? RoomStreamInfoOuterClass.RoomStreamInfo.getDefaultInstance() : this.streamInfo_;
        }
      }

      private SingleFieldBuilderV3<RoomStreamInfoOuterClass.RoomStreamInfo, RoomStreamInfoOuterClass.RoomStreamInfo.Builder, RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder> getStreamInfoFieldBuilder() {
        if (this.streamInfoBuilder_ == null) {
          this.streamInfoBuilder_ = new SingleFieldBuilderV3<>(this.getStreamInfo(), this.getParentForChildren(), this.isClean());
          this.streamInfo_ = null;
        }

        return this.streamInfoBuilder_;
      }

      public int getSeat() {
        return this.seat_;
      }

      public ApiRoomMultiInvite.Response.Builder setSeat(int value) {
        this.seat_ = value;
        this.onChanged();
        return this;
      }

      public ApiRoomMultiInvite.Response.Builder clearSeat() {
        this.seat_ = 0;
        this.onChanged();
        return this;
      }

      public final ApiRoomMultiInvite.Response.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (ApiRoomMultiInvite.Response.Builder)super.setUnknownFields(unknownFields);
      }

      public final ApiRoomMultiInvite.Response.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (ApiRoomMultiInvite.Response.Builder)super.mergeUnknownFields(unknownFields);
      }
    }
  }

  public interface ResponseOrBuilder extends MessageOrBuilder {
    boolean hasStreamInfo();

    RoomStreamInfoOuterClass.RoomStreamInfo getStreamInfo();

    RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder getStreamInfoOrBuilder();

    int getSeat();
  }

  public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int ROOMID_FIELD_NUMBER = 1;
    private volatile Object roomId_;
    public static final int ROOMTYPE_FIELD_NUMBER = 2;
    private int roomType_;
    public static final int ROOMBIZTYPE_FIELD_NUMBER = 3;
    private int roomBizType_;
    public static final int UID_FIELD_NUMBER = 4;
    private volatile Object uid_;
    public static final int SHOWID_FIELD_NUMBER = 5;
    private volatile Object showId_;
    private byte memoizedIsInitialized;
    private static final Request DEFAULT_INSTANCE = new Request();
    private static final Parser<Request> PARSER = new AbstractParser<Request>() {
      public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Request(input, extensionRegistry, null);
      }
    };

    public Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter legacyMarker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
    }

    public Request(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter legacyMarker) {
      this(builder);
    }

    private Request(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    private Request() {
      this.memoizedIsInitialized = -1;
      this.roomId_ = "";
      this.uid_ = "";
      this.showId_ = "";
    }

    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Request();
    }

    private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      extensionRegistry.getClass();
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;

      try {
        while(!done) {
          int tag = input.readTag();
          switch(tag) {
          case 0:
            done = true;
            break;
          case 10:
            this.roomId_ = input.readStringRequireUtf8();
            break;
          case 16:
            this.roomType_ = input.readInt32();
            break;
          case 24:
            this.roomBizType_ = input.readInt32();
            break;
          case 34:
            this.uid_ = input.readStringRequireUtf8();
            break;
          case 42:
            this.showId_ = input.readStringRequireUtf8();
            break;
          default:
            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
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

    public static final Descriptor getDescriptor() {
      return ApiRoomMultiInvite.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Request_descriptor;
    }

    public FieldAccessorTable internalGetFieldAccessorTable() {
      return ApiRoomMultiInvite.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, ApiRoomMultiInvite.Request.Builder.class);
    }

    public String getRoomId() {
      Object ref = this.roomId_;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        this.roomId_ = s;
        return s;
      }
    }

    public ByteString getRoomIdBytes() {
      Object ref = this.roomId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.roomId_ = b;
        return b;
      } else {
        return (ByteString)ref;
      }
    }

    public int getRoomType() {
      return this.roomType_;
    }

    public int getRoomBizType() {
      return this.roomBizType_;
    }

    public String getUid() {
      Object ref = this.uid_;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        this.uid_ = s;
        return s;
      }
    }

    public ByteString getUidBytes() {
      Object ref = this.uid_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.uid_ = b;
        return b;
      } else {
        return (ByteString)ref;
      }
    }

    public String getShowId() {
      Object ref = this.showId_;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        this.showId_ = s;
        return s;
      }
    }

    public ByteString getShowIdBytes() {
      Object ref = this.showId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.showId_ = b;
        return b;
      } else {
        return (ByteString)ref;
      }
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
      if (!this.getRoomIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, this.roomId_);
      }

      if (this.roomType_ != 0) {
        output.writeInt32(2, this.roomType_);
      }

      if (this.roomBizType_ != 0) {
        output.writeInt32(3, this.roomBizType_);
      }

      if (!this.getUidBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, this.uid_);
      }

      if (!this.getShowIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, this.showId_);
      }

      this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if (!this.getRoomIdBytes().isEmpty()) {
          size += GeneratedMessageV3.computeStringSize(1, this.roomId_);
        }

        if (this.roomType_ != 0) {
          size += CodedOutputStream.computeInt32Size(2, this.roomType_);
        }

        if (this.roomBizType_ != 0) {
          size += CodedOutputStream.computeInt32Size(3, this.roomBizType_);
        }

        if (!this.getUidBytes().isEmpty()) {
          size += GeneratedMessageV3.computeStringSize(4, this.uid_);
        }

        if (!this.getShowIdBytes().isEmpty()) {
          size += GeneratedMessageV3.computeStringSize(5, this.showId_);
        }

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
        ApiRoomMultiInvite.Request other = (ApiRoomMultiInvite.Request)obj;
        if (!this.getRoomId().equals(other.getRoomId())) {
          return false;
        } else if (this.getRoomType() != other.getRoomType()) {
          return false;
        } else if (this.getRoomBizType() != other.getRoomBizType()) {
          return false;
        } else if (!this.getUid().equals(other.getUid())) {
          return false;
        } else if (!this.getShowId().equals(other.getShowId())) {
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
        hash = 37 * hash + 1;
        hash = 53 * hash + this.getRoomId().hashCode();
        hash = 37 * hash + 2;
        hash = 53 * hash + this.getRoomType();
        hash = 37 * hash + 3;
        hash = 53 * hash + this.getRoomBizType();
        hash = 37 * hash + 4;
        hash = 53 * hash + this.getUid().hashCode();
        hash = 37 * hash + 5;
        hash = 53 * hash + this.getShowId().hashCode();
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public static Request parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (Request)PARSER.parseFrom(data);
    }

    public static Request parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Request)PARSER.parseFrom(data, extensionRegistry);
    }

    public static Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Request)PARSER.parseFrom(data);
    }

    public static Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Request)PARSER.parseFrom(data, extensionRegistry);
    }

    public static Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Request)PARSER.parseFrom(data);
    }

    public static Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Request)PARSER.parseFrom(data, extensionRegistry);
    }

    public static Request parseFrom(InputStream input) throws IOException {
      return (Request)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Request)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Request parseDelimitedFrom(InputStream input) throws IOException {
      return (Request)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Request)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Request parseFrom(CodedInputStream input) throws IOException {
      return (Request)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Request)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public ApiRoomMultiInvite.Request.Builder newBuilderForType() {
      return newBuilder();
    }

    public static ApiRoomMultiInvite.Request.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static ApiRoomMultiInvite.Request.Builder newBuilder(ApiRoomMultiInvite.Request prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public ApiRoomMultiInvite.Request.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new ApiRoomMultiInvite.Request.Builder() : (new ApiRoomMultiInvite.Request.Builder()).mergeFrom(this);
    }

    public ApiRoomMultiInvite.Request.Builder newBuilderForType(BuilderParent parent) {
      return new ApiRoomMultiInvite.Request.Builder(parent);
    }

    public static ApiRoomMultiInvite.Request getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<Request> parser() {
      return PARSER;
    }

    public Parser<Request> getParserForType() {
      return PARSER;
    }

    public ApiRoomMultiInvite.Request getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static void setRoomId9(ApiRoomMultiInvite.Request request, Object value) {
      request.roomId_ = value;
    }

    public static Object getRawRoomId(ApiRoomMultiInvite.Request request) {
      return request.roomId_;
    }

    public static void setRoomType9(ApiRoomMultiInvite.Request request, int value) {
      request.roomType_ = value;
    }

    public static void setRoomBizType9(ApiRoomMultiInvite.Request request, int value) {
      request.roomBizType_ = value;
    }

    public static void setUid6(ApiRoomMultiInvite.Request request, Object value) {
      request.uid_ = value;
    }

    public static Object getRawUid(ApiRoomMultiInvite.Request request) {
      return request.uid_;
    }

    public static void setShowId6(ApiRoomMultiInvite.Request request, Object value) {
      request.showId_ = value;
    }

    public static Object getRawShowId(ApiRoomMultiInvite.Request request) {
      return request.showId_;
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<ApiRoomMultiInvite.Request.Builder> implements ApiRoomMultiInvite.RequestOrBuilder {
      private Object roomId_;
      private int roomType_;
      private int roomBizType_;
      private Object uid_;
      private Object showId_;

      public static final Descriptors.Descriptor getDescriptor() {
        return ApiRoomMultiInvite.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Request_descriptor;
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiRoomMultiInvite.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, ApiRoomMultiInvite.Request.Builder.class);
      }

      private Builder() {
        this.roomId_ = "";
        this.uid_ = "";
        this.showId_ = "";
        this.maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        this.roomId_ = "";
        this.uid_ = "";
        this.showId_ = "";
        this.maybeForceBuilderInitialization();
      }

      public Builder(UnusedPrivateParameter marker) {
        this();
      }

      public Builder(BuilderParent parent, UnusedPrivateParameter marker) {
        this(parent);
      }

      private void maybeForceBuilderInitialization() {
        // the flag is only read; this message has no nested field builders
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      public ApiRoomMultiInvite.Request.Builder clear() {
        super.clear();
        this.roomId_ = "";
        this.roomType_ = 0;
        this.roomBizType_ = 0;
        this.uid_ = "";
        this.showId_ = "";
        return this;
      }

      public Descriptor getDescriptorForType() {
        return ApiRoomMultiInvite.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiInvite_Request_descriptor;
      }

      public ApiRoomMultiInvite.Request getDefaultInstanceForType() {
        return ApiRoomMultiInvite.Request.getDefaultInstance();
      }

      public ApiRoomMultiInvite.Request build() {
        ApiRoomMultiInvite.Request result = this.buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      public ApiRoomMultiInvite.Request buildPartial() {
        ApiRoomMultiInvite.Request result = new ApiRoomMultiInvite.Request(this);
        ApiRoomMultiInvite.Request.setRoomId9(result, this.roomId_);
        ApiRoomMultiInvite.Request.setRoomType9(result, this.roomType_);
        ApiRoomMultiInvite.Request.setRoomBizType9(result, this.roomBizType_);
        ApiRoomMultiInvite.Request.setUid6(result, this.uid_);
        ApiRoomMultiInvite.Request.setShowId6(result, this.showId_);
        this.onBuilt();
        return result;
      }

      public ApiRoomMultiInvite.Request.Builder clone() {
        return (ApiRoomMultiInvite.Request.Builder)super.clone();
      }

      public ApiRoomMultiInvite.Request.Builder setField(FieldDescriptor field, Object value) {
        return (ApiRoomMultiInvite.Request.Builder)super.setField(field, value);
      }

      public ApiRoomMultiInvite.Request.Builder clearField(FieldDescriptor field) {
        return (ApiRoomMultiInvite.Request.Builder)super.clearField(field);
      }

      public ApiRoomMultiInvite.Request.Builder clearOneof(OneofDescriptor oneof) {
        return (ApiRoomMultiInvite.Request.Builder)super.clearOneof(oneof);
      }

      public ApiRoomMultiInvite.Request.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
        return (ApiRoomMultiInvite.Request.Builder)super.setRepeatedField(field, index, value);
      }

      public ApiRoomMultiInvite.Request.Builder addRepeatedField(FieldDescriptor field, Object value) {
        return (ApiRoomMultiInvite.Request.Builder)super.addRepeatedField(field, value);
      }

      public ApiRoomMultiInvite.Request.Builder mergeFrom(Message other) {
        if (other instanceof ApiRoomMultiInvite.Request) {
          return this.mergeFrom((ApiRoomMultiInvite.Request)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public ApiRoomMultiInvite.Request.Builder mergeFrom(ApiRoomMultiInvite.Request other) {
        if (other == ApiRoomMultiInvite.Request.getDefaultInstance()) {
          return this;
        } else {
          if (!other.getRoomId().isEmpty()) {
            this.roomId_ = ApiRoomMultiInvite.Request.getRawRoomId(other);
            this.onChanged();
          }

          if (other.getRoomType() != 0) {
            this.setRoomType(other.getRoomType());
          }

          if (other.getRoomBizType() != 0) {
            this.setRoomBizType(other.getRoomBizType());
          }

          if (!other.getUid().isEmpty()) {
            this.uid_ = ApiRoomMultiInvite.Request.getRawUid(other);
            this.onChanged();
          }

          if (!other.getShowId().isEmpty()) {
            this.showId_ = ApiRoomMultiInvite.Request.getRawShowId(other);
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

      public ApiRoomMultiInvite.Request.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ApiRoomMultiInvite.Request parsedMessage = null;

        try {
          parsedMessage = (ApiRoomMultiInvite.Request)ApiRoomMultiInvite.Request.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ApiRoomMultiInvite.Request)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }

        }

        return this;
      }

      public String getRoomId() {
        Object ref = this.roomId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.roomId_ = s;
          return s;
        } else {
          return (String)ref;
        }
      }

      public ByteString getRoomIdBytes() {
        Object ref = this.roomId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.roomId_ = b;
          return b;
        } else {
          return (ByteString)ref;
        }
      }

      public ApiRoomMultiInvite.Request.Builder setRoomId(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.roomId_ = value;
          this.onChanged();
          return this;
        }
      }

      public ApiRoomMultiInvite.Request.Builder clearRoomId() {
        this.roomId_ = ApiRoomMultiInvite.Request.getDefaultInstance().getRoomId();
        this.onChanged();
        return this;
      }

      public ApiRoomMultiInvite.Request.Builder setRoomIdBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          AbstractMessageLite.checkByteStringIsUtf8(value);
          this.roomId_ = value;
          this.onChanged();
          return this;
        }
      }

      public int getRoomType() {
        return this.roomType_;
      }

      public ApiRoomMultiInvite.Request.Builder setRoomType(int value) {
        this.roomType_ = value;
        this.onChanged();
        return this;
      }

      public ApiRoomMultiInvite.Request.Builder clearRoomType() {
        this.roomType_ = 0;
        this.onChanged();
        return this;
      }

      public int getRoomBizType() {
        return this.roomBizType_;
      }

      public ApiRoomMultiInvite.Request.Builder setRoomBizType(int value) {
        this.roomBizType_ = value;
        this.onChanged();
        return this;
      }

      public ApiRoomMultiInvite.Request.Builder clearRoomBizType() {
        this.roomBizType_ = 0;
        this.onChanged();
        return this;
      }

      public String getUid() {
        Object ref = this.uid_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.uid_ = s;
          return s;
        } else {
          return (String)ref;
        }
      }

      public ByteString getUidBytes() {
        Object ref = this.uid_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.uid_ = b;
          return b;
        } else {
          return (ByteString)ref;
        }
      }

      public ApiRoomMultiInvite.Request.Builder setUid(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.uid_ = value;
          this.onChanged();
          return this;
        }
      }

      public ApiRoomMultiInvite.Request.Builder clearUid() {
        this.uid_ = ApiRoomMultiInvite.Request.getDefaultInstance().getUid();
        this.onChanged();
        return this;
      }

      public ApiRoomMultiInvite.Request.Builder setUidBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          AbstractMessageLite.checkByteStringIsUtf8(value);
          this.uid_ = value;
          this.onChanged();
          return this;
        }
      }

      public String getShowId() {
        Object ref = this.showId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.showId_ = s;
          return s;
        } else {
          return (String)ref;
        }
      }

      public ByteString getShowIdBytes() {
        Object ref = this.showId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.showId_ = b;
          return b;
        } else {
          return (ByteString)ref;
        }
      }

      public ApiRoomMultiInvite.Request.Builder setShowId(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.showId_ = value;
          this.onChanged();
          return this;
        }
      }

      public ApiRoomMultiInvite.Request.Builder clearShowId() {
        this.showId_ = ApiRoomMultiInvite.Request.getDefaultInstance().getShowId();
        this.onChanged();
        return this;
      }

      public ApiRoomMultiInvite.Request.Builder setShowIdBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          AbstractMessageLite.checkByteStringIsUtf8(value);
          this.showId_ = value;
          this.onChanged();
          return this;
        }
      }

      public final ApiRoomMultiInvite.Request.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (ApiRoomMultiInvite.Request.Builder)super.setUnknownFields(unknownFields);
      }

      public final ApiRoomMultiInvite.Request.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (ApiRoomMultiInvite.Request.Builder)super.mergeUnknownFields(unknownFields);
      }
    }
  }
}
