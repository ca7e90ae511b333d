package com.obteto.liveroom.proto.api.party;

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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class ApiRoomMultiRobotJoin {
   private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
      "\n7liveroom-pb/proto-party/api/ApiRoomMultiRobotJoin.proto\u00128obteto" + ".liveroom.protobuf.api.party.ApiRoomMultiRobotJoin\"S" + "\n\u0007Request\u0012\u000e"
         + "\n\u0006" + "roomId\u0018\u0001 \u0001(\t\u0012\u0010\n"
         + "\broomType\u0018\u0002 \u0001(\u0005\u0012\u0013\n\u000b"
         + "roomBizType\u0018\u0003 \u0001(\u0005\u0012\u0011\n\t"
         + "joinCount\u0018\u0004 \u0001(\u0005\"\n\n\bResponseB=\n#com.obteto"
         + ".liveroom.proto.api.party\u00a2\u0002\u0015ApiRoomMultiRobotJoinb\u0006proto3"
   }, new Descriptors.FileDescriptor[0]);
   private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRobotJoin_Request_descriptor = getDescriptor().getMessageTypes()
      .get(0);
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRobotJoin_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRobotJoin_Request_descriptor, new String[]{"RoomId", "RoomType", "RoomBizType", "JoinCount"});
   private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRobotJoin_Response_descriptor = getDescriptor()
      .getMessageTypes()
      .get(1);
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRobotJoin_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRobotJoin_Response_descriptor, new String[0]);

   private ApiRoomMultiRobotJoin() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static Descriptors.Descriptor getRequestDescriptor() {
      return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRobotJoin_Request_descriptor;
   }

   public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
      return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRobotJoin_Request_fieldAccessorTable;
   }

   public static Descriptors.Descriptor getResponseDescriptor() {
      return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRobotJoin_Response_descriptor;
   }

   public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
      return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiRobotJoin_Response_fieldAccessorTable;
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static final class Request extends GeneratedMessageV3 implements ApiRoomMultiRobotJoin.RequestOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int ROOMID_FIELD_NUMBER = 1;
      private volatile Object roomId_;
      public static final int ROOMTYPE_FIELD_NUMBER = 2;
      private int roomType_;
      public static final int ROOMBIZTYPE_FIELD_NUMBER = 3;
      private int roomBizType_;
      public static final int JOINCOUNT_FIELD_NUMBER = 4;
      private int joinCount_;
      private byte memoizedIsInitialized;
      private static final ApiRoomMultiRobotJoin.Request DEFAULT_INSTANCE = new ApiRoomMultiRobotJoin.Request();
      private static final Parser<ApiRoomMultiRobotJoin.Request> PARSER = new AbstractParser<ApiRoomMultiRobotJoin.Request>() {
         public ApiRoomMultiRobotJoin.Request parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
            return new ApiRoomMultiRobotJoin.Request(stream, lite, null);
         }
      };

      private Request(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private Request() {
         this.memoizedIsInitialized = -1;
         this.roomId_ = "";
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private Request(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         this();
         lite.getClass();
         UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag = stream.readTag();
               if (tag != 0) {
                  if (tag == 10) {
                     this.roomId_ = stream.readStringRequireUtf8();
                     continue;
                  }

                  if (tag == 16) {
                     this.roomType_ = stream.readInt32();
                     continue;
                  }

                  if (tag == 24) {
                     this.roomBizType_ = stream.readInt32();
                     continue;
                  }

                  if (tag == 32) {
                     this.joinCount_ = stream.readInt32();
                     continue;
                  }

                  if (this.parseUnknownField(stream, unknownFieldsBuilder, lite, tag)) {
                     continue;
                  }
               }

               done = true;
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ApiRoomMultiRobotJoin.getRequestDescriptor();
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return ApiRoomMultiRobotJoin.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(ApiRoomMultiRobotJoin.Request.class, ApiRoomMultiRobotJoin.Request.Builder.class);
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

      public int getJoinCount() {
         return this.joinCount_;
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

      public void writeTo(CodedOutputStream stream) throws IOException {
         if (!this.getRoomIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(stream, 1, this.roomId_);
         }

         if (this.roomType_ != 0) {
            stream.writeInt32(2, this.roomType_);
         }

         if (this.roomBizType_ != 0) {
            stream.writeInt32(3, this.roomBizType_);
         }

         if (this.joinCount_ != 0) {
            stream.writeInt32(4, this.joinCount_);
         }

         this.unknownFields.writeTo(stream);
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

            if (this.joinCount_ != 0) {
               size += CodedOutputStream.computeInt32Size(4, this.joinCount_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof ApiRoomMultiRobotJoin.Request)) {
            return super.equals(obj);
         } else {
            ApiRoomMultiRobotJoin.Request other = (ApiRoomMultiRobotJoin.Request)obj;
            if (!this.getRoomId().equals(other.getRoomId())) {
               return false;
            } else if (this.getRoomType() != other.getRoomType()) {
               return false;
            } else if (this.getRoomBizType() != other.getRoomBizType()) {
               return false;
            } else if (this.getJoinCount() != other.getJoinCount()) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      public int hashCode() {
         int hash = this.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getRoomId().hashCode();
            hash = hash * 37 + 2;
            hash = hash * 53 + this.getRoomType();
            hash = hash * 37 + 3;
            hash = hash * 53 + this.getRoomBizType();
            hash = hash * 37 + 4;
            hash = hash * 53 + this.getJoinCount();
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static ApiRoomMultiRobotJoin.Request parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ApiRoomMultiRobotJoin.Request parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ApiRoomMultiRobotJoin.Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ApiRoomMultiRobotJoin.Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ApiRoomMultiRobotJoin.Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ApiRoomMultiRobotJoin.Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ApiRoomMultiRobotJoin.Request parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ApiRoomMultiRobotJoin.Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ApiRoomMultiRobotJoin.Request parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static ApiRoomMultiRobotJoin.Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static ApiRoomMultiRobotJoin.Request parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ApiRoomMultiRobotJoin.Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public ApiRoomMultiRobotJoin.Request.Builder newBuilderForType() {
         return newBuilder();
      }

      public static ApiRoomMultiRobotJoin.Request.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static ApiRoomMultiRobotJoin.Request.Builder newBuilder(ApiRoomMultiRobotJoin.Request prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public ApiRoomMultiRobotJoin.Request.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new ApiRoomMultiRobotJoin.Request.Builder((UnusedPrivateParameter)null) : (new ApiRoomMultiRobotJoin.Request.Builder((UnusedPrivateParameter)null)).mergeFrom(this);
      }

      public ApiRoomMultiRobotJoin.Request.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         ApiRoomMultiRobotJoin.Request.Builder builder = new ApiRoomMultiRobotJoin.Request.Builder(parent, (UnusedPrivateParameter)null);
         return builder;
      }

      public static ApiRoomMultiRobotJoin.Request getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<ApiRoomMultiRobotJoin.Request> parser() {
         return PARSER;
      }

      public Parser<ApiRoomMultiRobotJoin.Request> getParserForType() {
         return PARSER;
      }

      public ApiRoomMultiRobotJoin.Request getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static Object getRawRoomId(ApiRoomMultiRobotJoin.Request request) {
         return request.roomId_;
      }

      public static boolean useFieldBuilders() {
         return GeneratedMessageV3.alwaysUseFieldBuilders;
      }

      public static void checkUtf8(ByteString value) throws IllegalArgumentException {
         AbstractMessageLite.checkByteStringIsUtf8(value);
      }

      public static void assignJoinCount(ApiRoomMultiRobotJoin.Request request, int joinCount) {
         request.joinCount_ = joinCount;
      }

      public static void assignRoomBizType(ApiRoomMultiRobotJoin.Request request, int roomBizType) {
         request.roomBizType_ = roomBizType;
      }

      public static void assignRoomId(ApiRoomMultiRobotJoin.Request request, Object roomId) {
         request.roomId_ = roomId;
      }

      public static void assignRoomType(ApiRoomMultiRobotJoin.Request request, int roomType) {
         request.roomType_ = roomType;
      }

      public static Parser rawParser() {
         return PARSER;
      }

      // The tag argument is unused; it only distinguishes this constructor.
      public Request(CodedInputStream stream, ExtensionRegistryLite lite, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
         this(stream, lite);
      }

      public Request(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
         this(builder);
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
         return new ApiRoomMultiRobotJoin.Request();
      }

      public static final class Builder extends GeneratedMessageV3.Builder<ApiRoomMultiRobotJoin.Request.Builder> implements ApiRoomMultiRobotJoin.RequestOrBuilder {
         private Object roomId_ = "";
         private int roomType_;
         private int roomBizType_;
         private int joinCount_;

         public static final Descriptors.Descriptor getDescriptor() {
            return ApiRoomMultiRobotJoin.getRequestDescriptor();
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiRoomMultiRobotJoin.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(ApiRoomMultiRobotJoin.Request.class, ApiRoomMultiRobotJoin.Request.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            ApiRoomMultiRobotJoin.Request.useFieldBuilders();
         }

         public ApiRoomMultiRobotJoin.Request.Builder clear() {
            super.clear();
            this.roomId_ = "";
            this.roomType_ = 0;
            this.roomBizType_ = 0;
            this.joinCount_ = 0;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return ApiRoomMultiRobotJoin.getRequestDescriptor();
         }

         public ApiRoomMultiRobotJoin.Request getDefaultInstanceForType() {
            return ApiRoomMultiRobotJoin.Request.getDefaultInstance();
         }

         public ApiRoomMultiRobotJoin.Request build() {
            ApiRoomMultiRobotJoin.Request result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public ApiRoomMultiRobotJoin.Request buildPartial() {
            ApiRoomMultiRobotJoin.Request result = new ApiRoomMultiRobotJoin.Request(this, (UnusedPrivateParameter)null);
            result.roomId_ = this.roomId_;
            result.roomType_ = this.roomType_;
            result.roomBizType_ = this.roomBizType_;
            result.joinCount_ = this.joinCount_;
            this.onBuilt();
            return result;
         }

         public ApiRoomMultiRobotJoin.Request.Builder clone() {
            return super.clone();
         }

         public ApiRoomMultiRobotJoin.Request.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public ApiRoomMultiRobotJoin.Request.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public ApiRoomMultiRobotJoin.Request.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public ApiRoomMultiRobotJoin.Request.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public ApiRoomMultiRobotJoin.Request.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public ApiRoomMultiRobotJoin.Request.Builder mergeFrom(Message other) {
            if (other instanceof ApiRoomMultiRobotJoin.Request) {
               return this.mergeFrom((ApiRoomMultiRobotJoin.Request)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public final ApiRoomMultiRobotJoin.Request.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final ApiRoomMultiRobotJoin.Request.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         public ApiRoomMultiRobotJoin.Request.Builder mergeFrom(ApiRoomMultiRobotJoin.Request other) {
            if (other == ApiRoomMultiRobotJoin.Request.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getRoomId().isEmpty()) {
                  this.roomId_ = ApiRoomMultiRobotJoin.Request.getRawRoomId(other);
                  this.onChanged();
               }

               if (other.getRoomType() != 0) {
                  this.setRoomType(other.getRoomType());
               }

               if (other.getRoomBizType() != 0) {
                  this.setRoomBizType(other.getRoomBizType());
               }

               if (other.getJoinCount() != 0) {
                  this.setJoinCount(other.getJoinCount());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public ApiRoomMultiRobotJoin.Request.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ApiRoomMultiRobotJoin.Request parsedMessage = null;

            try {
               parsedMessage = ApiRoomMultiRobotJoin.Request.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (ApiRoomMultiRobotJoin.Request)e.getUnfinishedMessage();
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

         public ApiRoomMultiRobotJoin.Request.Builder setRoomId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.roomId_ = value;
               this.onChanged();
               return this;
            }
         }

         public ApiRoomMultiRobotJoin.Request.Builder clearRoomId() {
            this.roomId_ = ApiRoomMultiRobotJoin.Request.getDefaultInstance().getRoomId();
            this.onChanged();
            return this;
         }

         public ApiRoomMultiRobotJoin.Request.Builder setRoomIdBytes(ByteString value) {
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

         public ApiRoomMultiRobotJoin.Request.Builder setRoomType(int value) {
            this.roomType_ = value;
            this.onChanged();
            return this;
         }

         public ApiRoomMultiRobotJoin.Request.Builder clearRoomType() {
            this.roomType_ = 0;
            this.onChanged();
            return this;
         }

         public int getRoomBizType() {
            return this.roomBizType_;
         }

         public ApiRoomMultiRobotJoin.Request.Builder setRoomBizType(int value) {
            this.roomBizType_ = value;
            this.onChanged();
            return this;
         }

         public ApiRoomMultiRobotJoin.Request.Builder clearRoomBizType() {
            this.roomBizType_ = 0;
            this.onChanged();
            return this;
         }

         public int getJoinCount() {
            return this.joinCount_;
         }

         public ApiRoomMultiRobotJoin.Request.Builder setJoinCount(int value) {
            this.joinCount_ = value;
            this.onChanged();
            return this;
         }

         public ApiRoomMultiRobotJoin.Request.Builder clearJoinCount() {
            this.joinCount_ = 0;
            this.onChanged();
            return this;
         }

         public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
            this(parent);
         }

         public Builder(UnusedPrivateParameter tag) {
            this();
         }
      }
   }

   public interface RequestOrBuilder extends MessageOrBuilder {
      String getRoomId();

      ByteString getRoomIdBytes();

      int getRoomType();

      int getRoomBizType();

      int getJoinCount();
   }

   public interface ResponseOrBuilder extends MessageOrBuilder {
   }

   public static final class Response extends GeneratedMessageV3 implements ApiRoomMultiRobotJoin.ResponseOrBuilder {
      private static final long serialVersionUID = 0L;
      private byte memoizedIsInitialized;
      private static final ApiRoomMultiRobotJoin.Response DEFAULT_INSTANCE = new ApiRoomMultiRobotJoin.Response();
      private static final Parser<ApiRoomMultiRobotJoin.Response> PARSER = new AbstractParser<ApiRoomMultiRobotJoin.Response>() {
         public ApiRoomMultiRobotJoin.Response parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
            return new ApiRoomMultiRobotJoin.Response(stream, lite, null);
         }
      };

      private Response(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private Response() {
         this.memoizedIsInitialized = -1;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private Response(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         this();
         lite.getClass();
         UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag = stream.readTag();
               if (tag != 0 && this.parseUnknownField(stream, unknownFieldsBuilder, lite, tag)) {
                  continue;
               }

               done = true;
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ApiRoomMultiRobotJoin.getResponseDescriptor();
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return ApiRoomMultiRobotJoin.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(ApiRoomMultiRobotJoin.Response.class, ApiRoomMultiRobotJoin.Response.Builder.class);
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

      public void writeTo(CodedOutputStream stream) throws IOException {
         this.unknownFields.writeTo(stream);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof ApiRoomMultiRobotJoin.Response)) {
            return super.equals(obj);
         } else {
            ApiRoomMultiRobotJoin.Response other = (ApiRoomMultiRobotJoin.Response)obj;
            return this.unknownFields.equals(other.unknownFields);
         }
      }

      public int hashCode() {
         int hash = this.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static ApiRoomMultiRobotJoin.Response parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ApiRoomMultiRobotJoin.Response parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ApiRoomMultiRobotJoin.Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ApiRoomMultiRobotJoin.Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ApiRoomMultiRobotJoin.Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ApiRoomMultiRobotJoin.Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ApiRoomMultiRobotJoin.Response parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ApiRoomMultiRobotJoin.Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ApiRoomMultiRobotJoin.Response parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static ApiRoomMultiRobotJoin.Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static ApiRoomMultiRobotJoin.Response parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ApiRoomMultiRobotJoin.Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public ApiRoomMultiRobotJoin.Response.Builder newBuilderForType() {
         return newBuilder();
      }

      public static ApiRoomMultiRobotJoin.Response.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static ApiRoomMultiRobotJoin.Response.Builder newBuilder(ApiRoomMultiRobotJoin.Response prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public ApiRoomMultiRobotJoin.Response.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new ApiRoomMultiRobotJoin.Response.Builder((UnusedPrivateParameter)null) : (new ApiRoomMultiRobotJoin.Response.Builder((UnusedPrivateParameter)null)).mergeFrom(this);
      }

      public ApiRoomMultiRobotJoin.Response.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         ApiRoomMultiRobotJoin.Response.Builder builder = new ApiRoomMultiRobotJoin.Response.Builder(parent, (UnusedPrivateParameter)null);
         return builder;
      }

      public static ApiRoomMultiRobotJoin.Response getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<ApiRoomMultiRobotJoin.Response> parser() {
         return PARSER;
      }

      public Parser<ApiRoomMultiRobotJoin.Response> getParserForType() {
         return PARSER;
      }

      public ApiRoomMultiRobotJoin.Response getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static Parser rawParser() {
         return PARSER;
      }

      public static boolean useFieldBuilders() {
         return GeneratedMessageV3.alwaysUseFieldBuilders;
      }

      // The tag argument is unused; it only distinguishes this constructor.
      public Response(CodedInputStream stream, ExtensionRegistryLite lite, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
         this(stream, lite);
      }

      public Response(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
         this(builder);
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
         return new ApiRoomMultiRobotJoin.Response();
      }

      public static final class Builder extends GeneratedMessageV3.Builder<ApiRoomMultiRobotJoin.Response.Builder> implements ApiRoomMultiRobotJoin.ResponseOrBuilder {
         public static final Descriptors.Descriptor getDescriptor() {
            return ApiRoomMultiRobotJoin.getResponseDescriptor();
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiRoomMultiRobotJoin.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(ApiRoomMultiRobotJoin.Response.class, ApiRoomMultiRobotJoin.Response.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            ApiRoomMultiRobotJoin.Response.useFieldBuilders();
         }

         public ApiRoomMultiRobotJoin.Response.Builder clear() {
            super.clear();
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return ApiRoomMultiRobotJoin.getResponseDescriptor();
         }

         public ApiRoomMultiRobotJoin.Response getDefaultInstanceForType() {
            return ApiRoomMultiRobotJoin.Response.getDefaultInstance();
         }

         public ApiRoomMultiRobotJoin.Response build() {
            ApiRoomMultiRobotJoin.Response result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public ApiRoomMultiRobotJoin.Response buildPartial() {
            ApiRoomMultiRobotJoin.Response result = new ApiRoomMultiRobotJoin.Response(this, (UnusedPrivateParameter)null);
            this.onBuilt();
            return result;
         }

         public ApiRoomMultiRobotJoin.Response.Builder clone() {
            return super.clone();
         }

         public ApiRoomMultiRobotJoin.Response.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public ApiRoomMultiRobotJoin.Response.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public ApiRoomMultiRobotJoin.Response.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public ApiRoomMultiRobotJoin.Response.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public ApiRoomMultiRobotJoin.Response.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public ApiRoomMultiRobotJoin.Response.Builder mergeFrom(Message other) {
            if (other instanceof ApiRoomMultiRobotJoin.Response) {
               return this.mergeFrom((ApiRoomMultiRobotJoin.Response)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public final ApiRoomMultiRobotJoin.Response.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final ApiRoomMultiRobotJoin.Response.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         public ApiRoomMultiRobotJoin.Response.Builder mergeFrom(ApiRoomMultiRobotJoin.Response other) {
            if (other == ApiRoomMultiRobotJoin.Response.getDefaultInstance()) {
               return this;
            } else {
               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public ApiRoomMultiRobotJoin.Response.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ApiRoomMultiRobotJoin.Response parsedMessage = null;

            try {
               parsedMessage = ApiRoomMultiRobotJoin.Response.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (ApiRoomMultiRobotJoin.Response)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
            this(parent);
         }

         public Builder(UnusedPrivateParameter tag) {
            this();
         }
      }
   }
}
