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


public final class ApiRoomMultiSeatUpdate {
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiSeatUpdate_Request_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiSeatUpdate_Request_fieldAccessorTable;
   private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiSeatUpdate_Response_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiSeatUpdate_Response_fieldAccessorTable;

   static {
      String[] descriptorData = new String[]{
         "\n8liveroom-pb/proto-party/api/ApiRoomMultiSeatUpdate.proto\u00129obteto.liveroom.protobuf.api"
            + ".party.ApiRoomMultiSeatUpdate\"^\n\u0007Request\u0012\u000e\n\u0006roomId\u0018\u0001 \u0001"
            + "(\t\u0012\u0010\n\broomType\u0018\u0002 \u0001(\u0005\u0012\u0013\n\u000broomBizType\u0018\u0003"
            + " \u0001(\u0005\u0012\f\n\u0004seat\u0018\u0004 \u0001(\u0005\u0012\u000e\n\u0006showId\u0018\u0005"
            + " \u0001(\t\"\n\n\bResponseB>\n#com.obteto.liveroom.proto.api.party\u00A2"
            + "\u0002\u0016ApiRoomMultiSeatUpdateb\u0006proto3"
      };
      descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
      internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiSeatUpdate_Request_descriptor = (Descriptors.Descriptor)getDescriptor()
         .getMessageTypes()
         .get(0);
      internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiSeatUpdate_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
         internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiSeatUpdate_Request_descriptor,
         new String[]{"RoomId", "RoomType", "RoomBizType", "Seat", "ShowId"}
      );
      internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiSeatUpdate_Response_descriptor = (Descriptors.Descriptor)getDescriptor()
         .getMessageTypes()
         .get(1);
      internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiSeatUpdate_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
         internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiSeatUpdate_Response_descriptor, new String[0]
      );
   }

   public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   private ApiRoomMultiSeatUpdate() {
   }

   public static Descriptors.Descriptor getRequestDescriptor() {
      return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiSeatUpdate_Request_descriptor;
   }

   public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
      return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiSeatUpdate_Request_fieldAccessorTable;
   }

   public static Descriptors.Descriptor getResponseDescriptor() {
      return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiSeatUpdate_Response_descriptor;
   }

   public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
      return internal_static_obteto_liveroom_protobuf_api_party_ApiRoomMultiSeatUpdate_Response_fieldAccessorTable;
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static final class Request extends GeneratedMessageV3 implements RequestOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int ROOMID_FIELD_NUMBER = 1;
      private volatile Object roomId_;
      public static final int ROOMTYPE_FIELD_NUMBER = 2;
      private int roomType_;
      public static final int ROOMBIZTYPE_FIELD_NUMBER = 3;
      private int roomBizType_;
      public static final int SEAT_FIELD_NUMBER = 4;
      private int seat_;
      public static final int SHOWID_FIELD_NUMBER = 5;
      private volatile Object showId_;
      private byte memoizedIsInitialized = -1;
      private static final ApiRoomMultiSeatUpdate.Request DEFAULT_INSTANCE = new ApiRoomMultiSeatUpdate.Request();
      private static final Parser<ApiRoomMultiSeatUpdate.Request> PARSER = new AbstractParser<ApiRoomMultiSeatUpdate.Request>() {
         public ApiRoomMultiSeatUpdate.Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ApiRoomMultiSeatUpdate.Request(input, extensionRegistry);
         }
      };

      // The marker argument is unused; it only selects this overload.
      public Request(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter marker) {
         this(builder);
      }

      private Request(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      private Request() {
         this.roomId_ = "";
         this.showId_ = "";
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      // The marker argument is unused; it only selects this overload.
      public Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
         this(input, extensionRegistry);
      }

      private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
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
                     case 32:
                        this.seat_ = input.readInt32();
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
               throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
               this.unknownFields = unknownFields.build();
               this.makeExtensionsImmutable();
            }
         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ApiRoomMultiSeatUpdate.getRequestDescriptor();
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         return ApiRoomMultiSeatUpdate.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(ApiRoomMultiSeatUpdate.Request.class, ApiRoomMultiSeatUpdate.Request.Builder.class);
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

      public int getSeat() {
         return this.seat_;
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

         if (this.seat_ != 0) {
            output.writeInt32(4, this.seat_);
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

            if (this.seat_ != 0) {
               size += CodedOutputStream.computeInt32Size(4, this.seat_);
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
         } else if (!(obj instanceof ApiRoomMultiSeatUpdate.Request)) {
            return super.equals(obj);
         } else {
            ApiRoomMultiSeatUpdate.Request other = (ApiRoomMultiSeatUpdate.Request)obj;
            boolean result = true;
            result = this.getRoomId().equals(other.getRoomId());
            result = result && this.getRoomType() == other.getRoomType();
            result = result && this.getRoomBizType() == other.getRoomBizType();
            result = result && this.getSeat() == other.getSeat();
            result = result && this.getShowId().equals(other.getShowId());
            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getRoomId().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getRoomType();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getRoomBizType();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getSeat();
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getShowId().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static ApiRoomMultiSeatUpdate.Request parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (ApiRoomMultiSeatUpdate.Request)PARSER.parseFrom(data);
      }

      public static ApiRoomMultiSeatUpdate.Request parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ApiRoomMultiSeatUpdate.Request)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ApiRoomMultiSeatUpdate.Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (ApiRoomMultiSeatUpdate.Request)PARSER.parseFrom(data);
      }

      public static ApiRoomMultiSeatUpdate.Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ApiRoomMultiSeatUpdate.Request)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ApiRoomMultiSeatUpdate.Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (ApiRoomMultiSeatUpdate.Request)PARSER.parseFrom(data);
      }

      public static ApiRoomMultiSeatUpdate.Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ApiRoomMultiSeatUpdate.Request)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ApiRoomMultiSeatUpdate.Request parseFrom(InputStream input) throws IOException {
         return (ApiRoomMultiSeatUpdate.Request)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ApiRoomMultiSeatUpdate.Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ApiRoomMultiSeatUpdate.Request)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ApiRoomMultiSeatUpdate.Request parseDelimitedFrom(InputStream input) throws IOException {
         return (ApiRoomMultiSeatUpdate.Request)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static ApiRoomMultiSeatUpdate.Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ApiRoomMultiSeatUpdate.Request)GeneratedMessageV3.<ApiRoomMultiSeatUpdate.Request>parseDelimitedWithIOException(
            PARSER, input, extensionRegistry
         );
      }

      public static ApiRoomMultiSeatUpdate.Request parseFrom(CodedInputStream input) throws IOException {
         return (ApiRoomMultiSeatUpdate.Request)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ApiRoomMultiSeatUpdate.Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ApiRoomMultiSeatUpdate.Request)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(ApiRoomMultiSeatUpdate.Request prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter)null) : new Builder((UnusedPrivateParameter)null).mergeFrom(this);
      }

      public Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
         return new Builder(parent, (UnusedPrivateParameter)null);
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
         return new ApiRoomMultiSeatUpdate.Request();
      }

      public static ApiRoomMultiSeatUpdate.Request getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<ApiRoomMultiSeatUpdate.Request> parser() {
         return PARSER;
      }

      public Parser<ApiRoomMultiSeatUpdate.Request> getParserForType() {
         return PARSER;
      }

      public ApiRoomMultiSeatUpdate.Request getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static Object internalGetRoomId(ApiRoomMultiSeatUpdate.Request request) {
         return request.roomId_;
      }

      public static void internalSetRoomId(ApiRoomMultiSeatUpdate.Request request, Object value) {
         request.roomId_ = value;
      }

      public static void internalSetRoomType(ApiRoomMultiSeatUpdate.Request request, int value) {
         request.roomType_ = value;
      }

      public static void internalSetRoomBizType(ApiRoomMultiSeatUpdate.Request request, int value) {
         request.roomBizType_ = value;
      }

      public static void internalSetSeat(ApiRoomMultiSeatUpdate.Request request, int value) {
         request.seat_ = value;
      }

      public static Object internalGetShowId(ApiRoomMultiSeatUpdate.Request request) {
         return request.showId_;
      }

      public static void internalSetShowId(ApiRoomMultiSeatUpdate.Request request, Object value) {
         request.showId_ = value;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestOrBuilder {
         private Object roomId_ = "";
         private int roomType_;
         private int roomBizType_;
         private int seat_;
         private Object showId_ = "";

         public static final Descriptors.Descriptor getDescriptor() {
            return ApiRoomMultiSeatUpdate.getRequestDescriptor();
         }

         public FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiRoomMultiSeatUpdate.getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(ApiRoomMultiSeatUpdate.Request.class, ApiRoomMultiSeatUpdate.Request.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (ApiRoomMultiSeatUpdate.Request.alwaysUseFieldBuilders) {
               ;
            }

         }

         public Builder clear() {
            super.clear();
            this.roomId_ = "";
            this.roomType_ = 0;
            this.roomBizType_ = 0;
            this.seat_ = 0;
            this.showId_ = "";
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return ApiRoomMultiSeatUpdate.getRequestDescriptor();
         }

         public ApiRoomMultiSeatUpdate.Request getDefaultInstanceForType() {
            return ApiRoomMultiSeatUpdate.Request.getDefaultInstance();
         }

         public ApiRoomMultiSeatUpdate.Request build() {
            ApiRoomMultiSeatUpdate.Request result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public ApiRoomMultiSeatUpdate.Request buildPartial() {
            ApiRoomMultiSeatUpdate.Request result = new ApiRoomMultiSeatUpdate.Request(this, (UnusedPrivateParameter)null);
            ApiRoomMultiSeatUpdate.Request.internalSetRoomId(result, this.roomId_);
            ApiRoomMultiSeatUpdate.Request.internalSetRoomType(result, this.roomType_);
            ApiRoomMultiSeatUpdate.Request.internalSetRoomBizType(result, this.roomBizType_);
            ApiRoomMultiSeatUpdate.Request.internalSetSeat(result, this.seat_);
            ApiRoomMultiSeatUpdate.Request.internalSetShowId(result, this.showId_);
            this.onBuilt();
            return result;
         }

         public Builder clone() {
            return (Builder)super.clone();
         }

         public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.setField(field, value);
         }

         public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder)super.clearField(field);
         }

         public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder)super.clearOneof(oneof);
         }

         public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder)super.setRepeatedField(field, index, value);
         }

         public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.addRepeatedField(field, value);
         }

         public Builder mergeFrom(Message other) {
            if (other instanceof ApiRoomMultiSeatUpdate.Request) {
               return this.mergeFrom((ApiRoomMultiSeatUpdate.Request)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Builder mergeFrom(ApiRoomMultiSeatUpdate.Request other) {
            if (other == ApiRoomMultiSeatUpdate.Request.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getRoomId().isEmpty()) {
                  this.roomId_ = ApiRoomMultiSeatUpdate.Request.internalGetRoomId(other);
                  this.onChanged();
               }

               if (other.getRoomType() != 0) {
                  this.setRoomType(other.getRoomType());
               }

               if (other.getRoomBizType() != 0) {
                  this.setRoomBizType(other.getRoomBizType());
               }

               if (other.getSeat() != 0) {
                  this.setSeat(other.getSeat());
               }

               if (!other.getShowId().isEmpty()) {
                  this.showId_ = ApiRoomMultiSeatUpdate.Request.internalGetShowId(other);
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

         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ApiRoomMultiSeatUpdate.Request parsedMessage = null;

            try {
               parsedMessage = (ApiRoomMultiSeatUpdate.Request)ApiRoomMultiSeatUpdate.Request.PARSER
                  .parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (ApiRoomMultiSeatUpdate.Request)e.getUnfinishedMessage();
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

         public Builder setRoomId(String value) {
            if (value != null) {
               this.roomId_ = value;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public Builder clearRoomId() {
            this.roomId_ = ApiRoomMultiSeatUpdate.Request.getDefaultInstance().getRoomId();
            this.onChanged();
            return this;
         }

         public Builder setRoomIdBytes(ByteString value) {
            if (value != null) {
               AbstractMessageLite.checkByteStringIsUtf8(value);
               this.roomId_ = value;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public int getRoomType() {
            return this.roomType_;
         }

         public Builder setRoomType(int value) {
            this.roomType_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearRoomType() {
            this.roomType_ = 0;
            this.onChanged();
            return this;
         }

         public int getRoomBizType() {
            return this.roomBizType_;
         }

         public Builder setRoomBizType(int value) {
            this.roomBizType_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearRoomBizType() {
            this.roomBizType_ = 0;
            this.onChanged();
            return this;
         }

         public int getSeat() {
            return this.seat_;
         }

         public Builder setSeat(int value) {
            this.seat_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearSeat() {
            this.seat_ = 0;
            this.onChanged();
            return this;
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

         public Builder setShowId(String value) {
            if (value != null) {
               this.showId_ = value;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public Builder clearShowId() {
            this.showId_ = ApiRoomMultiSeatUpdate.Request.getDefaultInstance().getShowId();
            this.onChanged();
            return this;
         }

         public Builder setShowIdBytes(ByteString value) {
            if (value != null) {
               AbstractMessageLite.checkByteStringIsUtf8(value);
               this.showId_ = value;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder)super.setUnknownFields(unknownFields);
         }

         public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder)super.mergeUnknownFields(unknownFields);
         }

         // The marker argument is unused; it only selects this overload.
         public Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
            this(parent);
         }

         // The marker argument is unused; it only selects this overload.
         public Builder(UnusedPrivateParameter marker) {
            this();
         }
      }
   }

   public interface RequestOrBuilder extends MessageOrBuilder {
      String getRoomId();

      ByteString getRoomIdBytes();

      int getRoomType();

      int getRoomBizType();

      int getSeat();

      String getShowId();

      ByteString getShowIdBytes();
   }

   public static final class Response extends GeneratedMessageV3 implements ResponseOrBuilder {
      private static final long serialVersionUID = 0L;
      private byte memoizedIsInitialized = -1;
      private static final ApiRoomMultiSeatUpdate.Response DEFAULT_INSTANCE = new ApiRoomMultiSeatUpdate.Response();
      private static final Parser<ApiRoomMultiSeatUpdate.Response> PARSER = new AbstractParser<ApiRoomMultiSeatUpdate.Response>() {
         public ApiRoomMultiSeatUpdate.Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ApiRoomMultiSeatUpdate.Response(input, extensionRegistry);
         }
      };

      // The marker argument is unused; it only selects this overload.
      public Response(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter marker) {
         this(builder);
      }

      private Response(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      private Response() {
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      // The marker argument is unused; it only selects this overload.
      public Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
         this(input, extensionRegistry);
      }

      private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                     case 0:
                        done = true;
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
               throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
               this.unknownFields = unknownFields.build();
               this.makeExtensionsImmutable();
            }
         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ApiRoomMultiSeatUpdate.getResponseDescriptor();
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         return ApiRoomMultiSeatUpdate.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(ApiRoomMultiSeatUpdate.Response.class, ApiRoomMultiSeatUpdate.Response.Builder.class);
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
         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof ApiRoomMultiSeatUpdate.Response)) {
            return super.equals(obj);
         } else {
            ApiRoomMultiSeatUpdate.Response other = (ApiRoomMultiSeatUpdate.Response)obj;
            boolean result = true;
            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static ApiRoomMultiSeatUpdate.Response parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (ApiRoomMultiSeatUpdate.Response)PARSER.parseFrom(data);
      }

      public static ApiRoomMultiSeatUpdate.Response parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ApiRoomMultiSeatUpdate.Response)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ApiRoomMultiSeatUpdate.Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (ApiRoomMultiSeatUpdate.Response)PARSER.parseFrom(data);
      }

      public static ApiRoomMultiSeatUpdate.Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ApiRoomMultiSeatUpdate.Response)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ApiRoomMultiSeatUpdate.Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (ApiRoomMultiSeatUpdate.Response)PARSER.parseFrom(data);
      }

      public static ApiRoomMultiSeatUpdate.Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ApiRoomMultiSeatUpdate.Response)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ApiRoomMultiSeatUpdate.Response parseFrom(InputStream input) throws IOException {
         return (ApiRoomMultiSeatUpdate.Response)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ApiRoomMultiSeatUpdate.Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ApiRoomMultiSeatUpdate.Response)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ApiRoomMultiSeatUpdate.Response parseDelimitedFrom(InputStream input) throws IOException {
         return (ApiRoomMultiSeatUpdate.Response)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static ApiRoomMultiSeatUpdate.Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ApiRoomMultiSeatUpdate.Response)GeneratedMessageV3.<ApiRoomMultiSeatUpdate.Response>parseDelimitedWithIOException(
            PARSER, input, extensionRegistry
         );
      }

      public static ApiRoomMultiSeatUpdate.Response parseFrom(CodedInputStream input) throws IOException {
         return (ApiRoomMultiSeatUpdate.Response)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ApiRoomMultiSeatUpdate.Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ApiRoomMultiSeatUpdate.Response)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(ApiRoomMultiSeatUpdate.Response prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter)null) : new Builder((UnusedPrivateParameter)null).mergeFrom(this);
      }

      public Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
         return new Builder(parent, (UnusedPrivateParameter)null);
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
         return new ApiRoomMultiSeatUpdate.Response();
      }

      public static ApiRoomMultiSeatUpdate.Response getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<ApiRoomMultiSeatUpdate.Response> parser() {
         return PARSER;
      }

      public Parser<ApiRoomMultiSeatUpdate.Response> getParserForType() {
         return PARSER;
      }

      public ApiRoomMultiSeatUpdate.Response getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResponseOrBuilder {
         public static final Descriptors.Descriptor getDescriptor() {
            return ApiRoomMultiSeatUpdate.getResponseDescriptor();
         }

         public FieldAccessorTable internalGetFieldAccessorTable() {
            return ApiRoomMultiSeatUpdate.getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(ApiRoomMultiSeatUpdate.Response.class, ApiRoomMultiSeatUpdate.Response.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (ApiRoomMultiSeatUpdate.Response.alwaysUseFieldBuilders) {
               ;
            }

         }

         public Builder clear() {
            super.clear();
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return ApiRoomMultiSeatUpdate.getResponseDescriptor();
         }

         public ApiRoomMultiSeatUpdate.Response getDefaultInstanceForType() {
            return ApiRoomMultiSeatUpdate.Response.getDefaultInstance();
         }

         public ApiRoomMultiSeatUpdate.Response build() {
            ApiRoomMultiSeatUpdate.Response result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public ApiRoomMultiSeatUpdate.Response buildPartial() {
            ApiRoomMultiSeatUpdate.Response result = new ApiRoomMultiSeatUpdate.Response(this, (UnusedPrivateParameter)null);
            this.onBuilt();
            return result;
         }

         public Builder clone() {
            return (Builder)super.clone();
         }

         public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.setField(field, value);
         }

         public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder)super.clearField(field);
         }

         public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder)super.clearOneof(oneof);
         }

         public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder)super.setRepeatedField(field, index, value);
         }

         public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.addRepeatedField(field, value);
         }

         public Builder mergeFrom(Message other) {
            if (other instanceof ApiRoomMultiSeatUpdate.Response) {
               return this.mergeFrom((ApiRoomMultiSeatUpdate.Response)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Builder mergeFrom(ApiRoomMultiSeatUpdate.Response other) {
            if (other == ApiRoomMultiSeatUpdate.Response.getDefaultInstance()) {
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

         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ApiRoomMultiSeatUpdate.Response parsedMessage = null;

            try {
               parsedMessage = (ApiRoomMultiSeatUpdate.Response)ApiRoomMultiSeatUpdate.Response.PARSER
                  .parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (ApiRoomMultiSeatUpdate.Response)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder)super.setUnknownFields(unknownFields);
         }

         public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder)super.mergeUnknownFields(unknownFields);
         }

         // The marker argument is unused; it only selects this overload.
         public Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
            this(parent);
         }

         // The marker argument is unused; it only selects this overload.
         public Builder(UnusedPrivateParameter marker) {
            this();
         }
      }
   }

   public interface ResponseOrBuilder extends MessageOrBuilder {
   }
}
