package com.obteto.liveroom.proto.common;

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


public final class RoomInviteInfoOuterClass {
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_RoomInviteInfo_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_RoomInviteInfo_fieldAccessorTable;

   private RoomInviteInfoOuterClass() {
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public interface RoomInviteInfoOrBuilder extends MessageOrBuilder {
      String getRoomId();

      ByteString getRoomIdBytes();

      String getShowId();

      ByteString getShowIdBytes();

      int getRoomStatus();

      String getIconName();

      ByteString getIconNameBytes();

      String getIcon();

      ByteString getIconBytes();

      int getRoomType();

      int getRoomBizType();

      String getName();

      ByteString getNameBytes();

      String getRoomOwner();

      ByteString getRoomOwnerBytes();

      int getGameId();

      String getStatusKey();

      ByteString getStatusKeyBytes();
   }

   public static final class RoomInviteInfo extends GeneratedMessageV3 implements RoomInviteInfoOuterClass.RoomInviteInfoOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int ROOMID_FIELD_NUMBER = 1;
      private volatile Object roomId_;
      public static final int SHOWID_FIELD_NUMBER = 2;
      private volatile Object showId_;
      public static final int ROOMSTATUS_FIELD_NUMBER = 3;
      private int roomStatus_;
      public static final int ICONNAME_FIELD_NUMBER = 4;
      private volatile Object iconName_;
      public static final int ICON_FIELD_NUMBER = 5;
      private volatile Object icon_;
      public static final int ROOMTYPE_FIELD_NUMBER = 6;
      private int roomType_;
      public static final int ROOMBIZTYPE_FIELD_NUMBER = 7;
      private int roomBizType_;
      public static final int NAME_FIELD_NUMBER = 8;
      private volatile Object name_;
      public static final int ROOMOWNER_FIELD_NUMBER = 9;
      private volatile Object roomOwner_;
      public static final int GAMEID_FIELD_NUMBER = 10;
      private int gameId_;
      public static final int STATUSKEY_FIELD_NUMBER = 11;
      private volatile Object statusKey_;
      private byte memoizedIsInitialized = -1;
      private static final RoomInviteInfoOuterClass.RoomInviteInfo DEFAULT_INSTANCE = new RoomInviteInfoOuterClass.RoomInviteInfo();
      private static final Parser<RoomInviteInfoOuterClass.RoomInviteInfo> PARSER = new AbstractParser<RoomInviteInfoOuterClass.RoomInviteInfo>() {
         public RoomInviteInfoOuterClass.RoomInviteInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new RoomInviteInfoOuterClass.RoomInviteInfo(input, extensionRegistry);
         }
      };

      private RoomInviteInfo(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      private RoomInviteInfo() {
         this.roomId_ = "";
         this.showId_ = "";
         this.iconName_ = "";
         this.icon_ = "";
         this.name_ = "";
         this.roomOwner_ = "";
         this.statusKey_ = "";
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new RoomInviteInfoOuterClass.RoomInviteInfo();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private RoomInviteInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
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
                  case 18:
                     this.showId_ = input.readStringRequireUtf8();
                     break;
                  case 24:
                     this.roomStatus_ = input.readInt32();
                     break;
                  case 34:
                     this.iconName_ = input.readStringRequireUtf8();
                     break;
                  case 42:
                     this.icon_ = input.readStringRequireUtf8();
                     break;
                  case 48:
                     this.roomType_ = input.readInt32();
                     break;
                  case 56:
                     this.roomBizType_ = input.readInt32();
                     break;
                  case 66:
                     this.name_ = input.readStringRequireUtf8();
                     break;
                  case 74:
                     this.roomOwner_ = input.readStringRequireUtf8();
                     break;
                  case 80:
                     this.gameId_ = input.readInt32();
                     break;
                  case 90:
                     this.statusKey_ = input.readStringRequireUtf8();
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
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return RoomInviteInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomInviteInfo_descriptor;
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         return RoomInviteInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomInviteInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(RoomInviteInfoOuterClass.RoomInviteInfo.class, RoomInviteInfoOuterClass.RoomInviteInfo.Builder.class);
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

      public int getRoomStatus() {
         return this.roomStatus_;
      }

      public String getIconName() {
         Object ref = this.iconName_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.iconName_ = s;
            return s;
         }
      }

      public ByteString getIconNameBytes() {
         Object ref = this.iconName_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.iconName_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getIcon() {
         Object ref = this.icon_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.icon_ = s;
            return s;
         }
      }

      public ByteString getIconBytes() {
         Object ref = this.icon_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.icon_ = b;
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

      public String getName() {
         Object ref = this.name_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.name_ = s;
            return s;
         }
      }

      public ByteString getNameBytes() {
         Object ref = this.name_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.name_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getRoomOwner() {
         Object ref = this.roomOwner_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.roomOwner_ = s;
            return s;
         }
      }

      public ByteString getRoomOwnerBytes() {
         Object ref = this.roomOwner_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.roomOwner_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public int getGameId() {
         return this.gameId_;
      }

      public String getStatusKey() {
         Object ref = this.statusKey_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.statusKey_ = s;
            return s;
         }
      }

      public ByteString getStatusKeyBytes() {
         Object ref = this.statusKey_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.statusKey_ = b;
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

         if (!this.getShowIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.showId_);
         }

         if (this.roomStatus_ != 0) {
            output.writeInt32(3, this.roomStatus_);
         }

         if (!this.getIconNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.iconName_);
         }

         if (!this.getIconBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.icon_);
         }

         if (this.roomType_ != 0) {
            output.writeInt32(6, this.roomType_);
         }

         if (this.roomBizType_ != 0) {
            output.writeInt32(7, this.roomBizType_);
         }

         if (!this.getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, this.name_);
         }

         if (!this.getRoomOwnerBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, this.roomOwner_);
         }

         if (this.gameId_ != 0) {
            output.writeInt32(10, this.gameId_);
         }

         if (!this.getStatusKeyBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 11, this.statusKey_);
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

            if (!this.getShowIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(2, this.showId_);
            }

            if (this.roomStatus_ != 0) {
               size += CodedOutputStream.computeInt32Size(3, this.roomStatus_);
            }

            if (!this.getIconNameBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(4, this.iconName_);
            }

            if (!this.getIconBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(5, this.icon_);
            }

            if (this.roomType_ != 0) {
               size += CodedOutputStream.computeInt32Size(6, this.roomType_);
            }

            if (this.roomBizType_ != 0) {
               size += CodedOutputStream.computeInt32Size(7, this.roomBizType_);
            }

            if (!this.getNameBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(8, this.name_);
            }

            if (!this.getRoomOwnerBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(9, this.roomOwner_);
            }

            if (this.gameId_ != 0) {
               size += CodedOutputStream.computeInt32Size(10, this.gameId_);
            }

            if (!this.getStatusKeyBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(11, this.statusKey_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof RoomInviteInfoOuterClass.RoomInviteInfo)) {
            return super.equals(obj);
         } else {
            RoomInviteInfoOuterClass.RoomInviteInfo other = (RoomInviteInfoOuterClass.RoomInviteInfo)obj;
            if (!this.getRoomId().equals(other.getRoomId())) {
               return false;
            } else if (!this.getShowId().equals(other.getShowId())) {
               return false;
            } else if (this.getRoomStatus() != other.getRoomStatus()) {
               return false;
            } else if (!this.getIconName().equals(other.getIconName())) {
               return false;
            } else if (!this.getIcon().equals(other.getIcon())) {
               return false;
            } else if (this.getRoomType() != other.getRoomType()) {
               return false;
            } else if (this.getRoomBizType() != other.getRoomBizType()) {
               return false;
            } else if (!this.getName().equals(other.getName())) {
               return false;
            } else if (!this.getRoomOwner().equals(other.getRoomOwner())) {
               return false;
            } else if (this.getGameId() != other.getGameId()) {
               return false;
            } else if (!this.getStatusKey().equals(other.getStatusKey())) {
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
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getRoomId().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getShowId().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getRoomStatus();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getIconName().hashCode();
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getIcon().hashCode();
            hash = 37 * hash + 6;
            hash = 53 * hash + this.getRoomType();
            hash = 37 * hash + 7;
            hash = 53 * hash + this.getRoomBizType();
            hash = 37 * hash + 8;
            hash = 53 * hash + this.getName().hashCode();
            hash = 37 * hash + 9;
            hash = 53 * hash + this.getRoomOwner().hashCode();
            hash = 37 * hash + 10;
            hash = 53 * hash + this.getGameId();
            hash = 37 * hash + 11;
            hash = 53 * hash + this.getStatusKey().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static RoomInviteInfoOuterClass.RoomInviteInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (RoomInviteInfoOuterClass.RoomInviteInfo)PARSER.parseFrom(data);
      }

      public static RoomInviteInfoOuterClass.RoomInviteInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (RoomInviteInfoOuterClass.RoomInviteInfo)PARSER.parseFrom(data, extensionRegistry);
      }

      public static RoomInviteInfoOuterClass.RoomInviteInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (RoomInviteInfoOuterClass.RoomInviteInfo)PARSER.parseFrom(data);
      }

      public static RoomInviteInfoOuterClass.RoomInviteInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (RoomInviteInfoOuterClass.RoomInviteInfo)PARSER.parseFrom(data, extensionRegistry);
      }

      public static RoomInviteInfoOuterClass.RoomInviteInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (RoomInviteInfoOuterClass.RoomInviteInfo)PARSER.parseFrom(data);
      }

      public static RoomInviteInfoOuterClass.RoomInviteInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (RoomInviteInfoOuterClass.RoomInviteInfo)PARSER.parseFrom(data, extensionRegistry);
      }

      public static RoomInviteInfoOuterClass.RoomInviteInfo parseFrom(InputStream input) throws IOException {
         return (RoomInviteInfoOuterClass.RoomInviteInfo)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static RoomInviteInfoOuterClass.RoomInviteInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (RoomInviteInfoOuterClass.RoomInviteInfo)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static RoomInviteInfoOuterClass.RoomInviteInfo parseDelimitedFrom(InputStream input) throws IOException {
         return (RoomInviteInfoOuterClass.RoomInviteInfo)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static RoomInviteInfoOuterClass.RoomInviteInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (RoomInviteInfoOuterClass.RoomInviteInfo)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static RoomInviteInfoOuterClass.RoomInviteInfo parseFrom(CodedInputStream input) throws IOException {
         return (RoomInviteInfoOuterClass.RoomInviteInfo)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static RoomInviteInfoOuterClass.RoomInviteInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (RoomInviteInfoOuterClass.RoomInviteInfo)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public RoomInviteInfoOuterClass.RoomInviteInfo.Builder newBuilderForType() {
         return newBuilder();
      }

      public static RoomInviteInfoOuterClass.RoomInviteInfo.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static RoomInviteInfoOuterClass.RoomInviteInfo.Builder newBuilder(RoomInviteInfoOuterClass.RoomInviteInfo prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public RoomInviteInfoOuterClass.RoomInviteInfo.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new RoomInviteInfoOuterClass.RoomInviteInfo.Builder() : (new RoomInviteInfoOuterClass.RoomInviteInfo.Builder()).mergeFrom(this);
      }

      public RoomInviteInfoOuterClass.RoomInviteInfo.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         RoomInviteInfoOuterClass.RoomInviteInfo.Builder builder = new RoomInviteInfoOuterClass.RoomInviteInfo.Builder(parent);
         return builder;
      }

      public static RoomInviteInfoOuterClass.RoomInviteInfo getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<RoomInviteInfoOuterClass.RoomInviteInfo> parser() {
         return PARSER;
      }

      public Parser<RoomInviteInfoOuterClass.RoomInviteInfo> getParserForType() {
         return PARSER;
      }

      public RoomInviteInfoOuterClass.RoomInviteInfo getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      // Accessor constructors; the marker argument is ignored.
      public RoomInviteInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
         this(input, extensionRegistry);
      }

      public RoomInviteInfo(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
         this(builder);
      }

      public static final class Builder extends GeneratedMessageV3.Builder<RoomInviteInfoOuterClass.RoomInviteInfo.Builder> implements RoomInviteInfoOuterClass.RoomInviteInfoOrBuilder {
         private Object roomId_;
         private Object showId_;
         private int roomStatus_;
         private Object iconName_;
         private Object icon_;
         private int roomType_;
         private int roomBizType_;
         private Object name_;
         private Object roomOwner_;
         private int gameId_;
         private Object statusKey_;

         public static final Descriptors.Descriptor getDescriptor() {
            return RoomInviteInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomInviteInfo_descriptor;
         }

         public FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomInviteInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomInviteInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(RoomInviteInfoOuterClass.RoomInviteInfo.class, RoomInviteInfoOuterClass.RoomInviteInfo.Builder.class);
         }

         private Builder() {
            this.roomId_ = "";
            this.showId_ = "";
            this.iconName_ = "";
            this.icon_ = "";
            this.name_ = "";
            this.roomOwner_ = "";
            this.statusKey_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.roomId_ = "";
            this.showId_ = "";
            this.iconName_ = "";
            this.icon_ = "";
            this.name_ = "";
            this.roomOwner_ = "";
            this.statusKey_ = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }

         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder clear() {
            super.clear();
            this.roomId_ = "";
            this.showId_ = "";
            this.roomStatus_ = 0;
            this.iconName_ = "";
            this.icon_ = "";
            this.roomType_ = 0;
            this.roomBizType_ = 0;
            this.name_ = "";
            this.roomOwner_ = "";
            this.gameId_ = 0;
            this.statusKey_ = "";
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return RoomInviteInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomInviteInfo_descriptor;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo getDefaultInstanceForType() {
            return RoomInviteInfoOuterClass.RoomInviteInfo.getDefaultInstance();
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo build() {
            RoomInviteInfoOuterClass.RoomInviteInfo result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo buildPartial() {
            RoomInviteInfoOuterClass.RoomInviteInfo result = new RoomInviteInfoOuterClass.RoomInviteInfo(this);
            result.roomId_ = this.roomId_;
            result.showId_ = this.showId_;
            result.roomStatus_ = this.roomStatus_;
            result.iconName_ = this.iconName_;
            result.icon_ = this.icon_;
            result.roomType_ = this.roomType_;
            result.roomBizType_ = this.roomBizType_;
            result.name_ = this.name_;
            result.roomOwner_ = this.roomOwner_;
            result.gameId_ = this.gameId_;
            result.statusKey_ = this.statusKey_;
            this.onBuilt();
            return result;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder clone() {
            return (RoomInviteInfoOuterClass.RoomInviteInfo.Builder)super.clone();
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (RoomInviteInfoOuterClass.RoomInviteInfo.Builder)super.setField(field, value);
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder clearField(Descriptors.FieldDescriptor field) {
            return (RoomInviteInfoOuterClass.RoomInviteInfo.Builder)super.clearField(field);
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (RoomInviteInfoOuterClass.RoomInviteInfo.Builder)super.clearOneof(oneof);
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (RoomInviteInfoOuterClass.RoomInviteInfo.Builder)super.setRepeatedField(field, index, value);
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (RoomInviteInfoOuterClass.RoomInviteInfo.Builder)super.addRepeatedField(field, value);
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder mergeFrom(Message other) {
            if (other instanceof RoomInviteInfoOuterClass.RoomInviteInfo) {
               return this.mergeFrom((RoomInviteInfoOuterClass.RoomInviteInfo)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder mergeFrom(RoomInviteInfoOuterClass.RoomInviteInfo other) {
            if (other == RoomInviteInfoOuterClass.RoomInviteInfo.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getRoomId().isEmpty()) {
                  this.roomId_ = other.roomId_;
                  this.onChanged();
               }

               if (!other.getShowId().isEmpty()) {
                  this.showId_ = other.showId_;
                  this.onChanged();
               }

               if (other.getRoomStatus() != 0) {
                  this.setRoomStatus(other.getRoomStatus());
               }

               if (!other.getIconName().isEmpty()) {
                  this.iconName_ = other.iconName_;
                  this.onChanged();
               }

               if (!other.getIcon().isEmpty()) {
                  this.icon_ = other.icon_;
                  this.onChanged();
               }

               if (other.getRoomType() != 0) {
                  this.setRoomType(other.getRoomType());
               }

               if (other.getRoomBizType() != 0) {
                  this.setRoomBizType(other.getRoomBizType());
               }

               if (!other.getName().isEmpty()) {
                  this.name_ = other.name_;
                  this.onChanged();
               }

               if (!other.getRoomOwner().isEmpty()) {
                  this.roomOwner_ = other.roomOwner_;
                  this.onChanged();
               }

               if (other.getGameId() != 0) {
                  this.setGameId(other.getGameId());
               }

               if (!other.getStatusKey().isEmpty()) {
                  this.statusKey_ = other.statusKey_;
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

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomInviteInfoOuterClass.RoomInviteInfo parsedMessage = null;

            try {
               parsedMessage = (RoomInviteInfoOuterClass.RoomInviteInfo)RoomInviteInfoOuterClass.RoomInviteInfo.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (RoomInviteInfoOuterClass.RoomInviteInfo)e.getUnfinishedMessage();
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

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setRoomId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.roomId_ = value;
               this.onChanged();
               return this;
            }
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder clearRoomId() {
            this.roomId_ = RoomInviteInfoOuterClass.RoomInviteInfo.getDefaultInstance().getRoomId();
            this.onChanged();
            return this;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setRoomIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
               this.roomId_ = value;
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

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setShowId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.showId_ = value;
               this.onChanged();
               return this;
            }
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder clearShowId() {
            this.showId_ = RoomInviteInfoOuterClass.RoomInviteInfo.getDefaultInstance().getShowId();
            this.onChanged();
            return this;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setShowIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
               this.showId_ = value;
               this.onChanged();
               return this;
            }
         }

         public int getRoomStatus() {
            return this.roomStatus_;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setRoomStatus(int value) {
            this.roomStatus_ = value;
            this.onChanged();
            return this;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder clearRoomStatus() {
            this.roomStatus_ = 0;
            this.onChanged();
            return this;
         }

         public String getIconName() {
            Object ref = this.iconName_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.iconName_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getIconNameBytes() {
            Object ref = this.iconName_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.iconName_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setIconName(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.iconName_ = value;
               this.onChanged();
               return this;
            }
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder clearIconName() {
            this.iconName_ = RoomInviteInfoOuterClass.RoomInviteInfo.getDefaultInstance().getIconName();
            this.onChanged();
            return this;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setIconNameBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
               this.iconName_ = value;
               this.onChanged();
               return this;
            }
         }

         public String getIcon() {
            Object ref = this.icon_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.icon_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getIconBytes() {
            Object ref = this.icon_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.icon_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setIcon(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.icon_ = value;
               this.onChanged();
               return this;
            }
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder clearIcon() {
            this.icon_ = RoomInviteInfoOuterClass.RoomInviteInfo.getDefaultInstance().getIcon();
            this.onChanged();
            return this;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setIconBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
               this.icon_ = value;
               this.onChanged();
               return this;
            }
         }

         public int getRoomType() {
            return this.roomType_;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setRoomType(int value) {
            this.roomType_ = value;
            this.onChanged();
            return this;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder clearRoomType() {
            this.roomType_ = 0;
            this.onChanged();
            return this;
         }

         public int getRoomBizType() {
            return this.roomBizType_;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setRoomBizType(int value) {
            this.roomBizType_ = value;
            this.onChanged();
            return this;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder clearRoomBizType() {
            this.roomBizType_ = 0;
            this.onChanged();
            return this;
         }

         public String getName() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.name_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.name_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setName(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.name_ = value;
               this.onChanged();
               return this;
            }
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder clearName() {
            this.name_ = RoomInviteInfoOuterClass.RoomInviteInfo.getDefaultInstance().getName();
            this.onChanged();
            return this;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setNameBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
               this.name_ = value;
               this.onChanged();
               return this;
            }
         }

         public String getRoomOwner() {
            Object ref = this.roomOwner_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.roomOwner_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getRoomOwnerBytes() {
            Object ref = this.roomOwner_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.roomOwner_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setRoomOwner(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.roomOwner_ = value;
               this.onChanged();
               return this;
            }
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder clearRoomOwner() {
            this.roomOwner_ = RoomInviteInfoOuterClass.RoomInviteInfo.getDefaultInstance().getRoomOwner();
            this.onChanged();
            return this;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setRoomOwnerBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
               this.roomOwner_ = value;
               this.onChanged();
               return this;
            }
         }

         public int getGameId() {
            return this.gameId_;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setGameId(int value) {
            this.gameId_ = value;
            this.onChanged();
            return this;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder clearGameId() {
            this.gameId_ = 0;
            this.onChanged();
            return this;
         }

         public String getStatusKey() {
            Object ref = this.statusKey_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.statusKey_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getStatusKeyBytes() {
            Object ref = this.statusKey_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.statusKey_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setStatusKey(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.statusKey_ = value;
               this.onChanged();
               return this;
            }
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder clearStatusKey() {
            this.statusKey_ = RoomInviteInfoOuterClass.RoomInviteInfo.getDefaultInstance().getStatusKey();
            this.onChanged();
            return this;
         }

         public RoomInviteInfoOuterClass.RoomInviteInfo.Builder setStatusKeyBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
               this.statusKey_ = value;
               this.onChanged();
               return this;
            }
         }

         public final RoomInviteInfoOuterClass.RoomInviteInfo.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (RoomInviteInfoOuterClass.RoomInviteInfo.Builder)super.setUnknownFields(unknownFields);
         }

         public final RoomInviteInfoOuterClass.RoomInviteInfo.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (RoomInviteInfoOuterClass.RoomInviteInfo.Builder)super.mergeUnknownFields(unknownFields);
         }

         // Accessor constructors; the marker argument is ignored.
         public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
            this(parent);
         }

         public Builder(UnusedPrivateParameter marker) {
            this();
         }
      }
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      String[] descriptorData = new String[]{"\n3liveroom-pb/proto-party/common/RoomInviteInfo.proto\u0012\u0018obteto.liveroom.protobuf\"\u00cf\u0001\n\u000eRoomInviteInfo\u0012\u000e\n\u0006roomId\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006showId\u0018\u0002 \u0001(\t\u0012\u0012\n\nroomStatus\u0018\u0003 \u0001(\u0005\u0012\u0010\n\biconName\u0018\u0004 \u0001(\t\u0012\f\n\u0004icon\u0018\u0005 \u0001(\t\u0012\u0010\n\broomType\u0018\u0006 \u0001(\u0005\u0012\u0013\n\u000broomBizType\u0018\u0007 \u0001(\u0005\u0012\f\n\u0004name\u0018\b \u0001(\t\u0012\u0011\n\troomOwner\u0018\t \u0001(\t\u0012\u000e\n\u0006gameId\u0018\n \u0001(\u0005\u0012\u0011\n\tstatusKey\u0018\u000b \u0001(\tB\"\n com.obteto.liveroom.proto.commonb\u0006proto3"};
      descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
      internal_static_obteto_liveroom_protobuf_RoomInviteInfo_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
      internal_static_obteto_liveroom_protobuf_RoomInviteInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_RoomInviteInfo_descriptor, new String[]{"RoomId", "ShowId", "RoomStatus", "IconName", "Icon", "RoomType", "RoomBizType", "Name", "RoomOwner", "GameId", "StatusKey"});
   }
}
