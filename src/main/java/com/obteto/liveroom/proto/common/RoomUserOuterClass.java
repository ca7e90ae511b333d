package com.obteto.liveroom.proto.common;

import com.obteto.liveroom.proto.enums.StreamRoleOuterClass;
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class RoomUserOuterClass {

   private static FileDescriptor descriptor = FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n-liveroom-pb/proto-party/common/RoomUser.proto\u0012\u0018obteto.liveroom.protobuf\u001a.liveroom-pb/proto-party/enums/StreamRole.proto\"\u00ee\u0001\n\bRoomUser\u0012\u000b\n\u0003uid\u0018\u0001 \u0001(\t\u0012\u0010\n\bnickName\u0018\u0002 \u0001(\t\u0012\f\n\u0004icon\u0018\u0003 \u0001(\t\u0012\u000e\n\u0006gender\u0018\u0004 \u0001(\u0005\u0012\u000b\n\u0003vip\u0018\u0005 \u0001(\b\u0012\u0015\n\rdressDataGzip\u0018\u0006 \u0001(\t\u00122\n\u0004role\u0018\u0007 \u0001(\u000e2$.obteto.liveroom.protobuf.StreamRole\u0012\u0010\n\bnotename\u0018\b \u0001(\t\u0012\u0014\n\ffollowStatus\u0018\t \u0001(\u0005\u0012\u0016\n\u000efollowedStatus\u0018\n \u0001(\u0005\u0012\r\n\u0005isBff\u0018\u000b \u0001(\bB\"\n com.obteto.liveroom.proto.commonb\u0006proto3"}, new FileDescriptor[]{StreamRoleOuterClass.getDescriptor()});
   private static final Descriptor internal_static_obteto_liveroom_protobuf_RoomUser_descriptor = getDescriptor().getMessageTypes().get(0);
   private static final FieldAccessorTable internal_static_obteto_liveroom_protobuf_RoomUser_fieldAccessorTable;

   public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
   }

   public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
      registerAllExtensions((ExtensionRegistryLite)extensionRegistry);
   }

   public static Descriptor getRoomUserDescriptor() {
      return internal_static_obteto_liveroom_protobuf_RoomUser_descriptor;
   }

   public static FieldAccessorTable getFieldAccessorTable() {
      return internal_static_obteto_liveroom_protobuf_RoomUser_fieldAccessorTable;
   }

   public static FileDescriptor getDescriptor() {
      return descriptor;
   }

   private RoomUserOuterClass() {
   }

   static {
      String[] fieldNames = new String[]{"Uid", "NickName", "Icon", "Gender", "Vip", "DressDataGzip", "Role", "Notename", "FollowStatus", "FollowedStatus", "IsBff"};
      internal_static_obteto_liveroom_protobuf_RoomUser_fieldAccessorTable = new FieldAccessorTable(internal_static_obteto_liveroom_protobuf_RoomUser_descriptor, fieldNames);
      StreamRoleOuterClass.getDescriptor();
   }

   public static final class RoomUser extends GeneratedMessageV3 implements RoomUserOuterClass.RoomUserOrBuilder {
      public static final int UID_FIELD_NUMBER = 1;
      private volatile Object uid_;
      public static final int NICKNAME_FIELD_NUMBER = 2;
      private volatile Object nickName_;
      public static final int ICON_FIELD_NUMBER = 3;
      private volatile Object icon_;
      public static final int GENDER_FIELD_NUMBER = 4;
      private int gender_;
      public static final int VIP_FIELD_NUMBER = 5;
      private boolean vip_;
      public static final int DRESSDATAGZIP_FIELD_NUMBER = 6;
      private volatile Object dressDataGzip_;
      public static final int ROLE_FIELD_NUMBER = 7;
      private int role_;
      public static final int NOTENAME_FIELD_NUMBER = 8;
      private volatile Object notename_;
      public static final int FOLLOWSTATUS_FIELD_NUMBER = 9;
      private int followStatus_;
      public static final int FOLLOWEDSTATUS_FIELD_NUMBER = 10;
      private int followedStatus_;
      public static final int ISBFF_FIELD_NUMBER = 11;
      private boolean isBff_;
      private byte memoizedIsInitialized;
      private static final long serialVersionUID = 0L;
      private static final RoomUserOuterClass.RoomUser DEFAULT_INSTANCE;
      private static final Parser<RoomUserOuterClass.RoomUser> PARSER;

      public static Object rawUid(RoomUserOuterClass.RoomUser user) {
         return user.uid_;
      }

      public static Object rawNotename(RoomUserOuterClass.RoomUser user) {
         return user.notename_;
      }

      public static Object rawIcon(RoomUserOuterClass.RoomUser user) {
         return user.icon_;
      }

      public static Object rawDressDataGzip(RoomUserOuterClass.RoomUser user) {
         return user.dressDataGzip_;
      }

      public static Object rawNickName(RoomUserOuterClass.RoomUser user) {
         return user.nickName_;
      }

      public static int rawRole(RoomUserOuterClass.RoomUser user) {
         return user.role_;
      }

      public static boolean access_000() {
         return GeneratedMessageV3.alwaysUseFieldBuilders;
      }

      public static void access_200(ByteString bytes) throws IllegalArgumentException {
         checkByteStringIsUtf8(bytes);
      }

      public static void access_300(ByteString bytes) throws IllegalArgumentException {
         checkByteStringIsUtf8(bytes);
      }

      public static void access_400(ByteString bytes) throws IllegalArgumentException {
         checkByteStringIsUtf8(bytes);
      }

      public static void access_500(ByteString bytes) throws IllegalArgumentException {
         checkByteStringIsUtf8(bytes);
      }

      public static void access_600(ByteString bytes) throws IllegalArgumentException {
         checkByteStringIsUtf8(bytes);
      }

      public static void setVip(RoomUserOuterClass.RoomUser user, boolean vip) {
         user.vip_ = vip;
      }

      public static void setUid(RoomUserOuterClass.RoomUser user, Object uid) {
         user.uid_ = uid;
      }

      public static void setRole(RoomUserOuterClass.RoomUser user, int role) {
         user.role_ = role;
      }

      public static void setNotename(RoomUserOuterClass.RoomUser user, Object notename) {
         user.notename_ = notename;
      }

      public static void setFollowedStatus(RoomUserOuterClass.RoomUser user, int followedStatus) {
         user.followedStatus_ = followedStatus;
      }

      public static void setNickName(RoomUserOuterClass.RoomUser user, Object nickName) {
         user.nickName_ = nickName;
      }

      public static void setFollowStatus(RoomUserOuterClass.RoomUser user, int followStatus) {
         user.followStatus_ = followStatus;
      }

      public static void setIcon(RoomUserOuterClass.RoomUser user, Object icon) {
         user.icon_ = icon;
      }

      public static void setGender(RoomUserOuterClass.RoomUser user, int gender) {
         user.gender_ = gender;
      }

      public static void setIsBff(RoomUserOuterClass.RoomUser user, boolean isBff) {
         user.isBff_ = isBff;
      }

      public static void setDressDataGzip(RoomUserOuterClass.RoomUser user, Object dressDataGzip) {
         user.dressDataGzip_ = dressDataGzip;
      }

      public static Parser getParser() {
         return PARSER;
      }

      public RoomUser(GeneratedMessageV3.Builder builder, UnusedPrivateParameter tag) {
         this(builder);
      }

      private RoomUser(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private RoomUser() {
         this.memoizedIsInitialized = -1;
         this.uid_ = "";
         this.nickName_ = "";
         this.icon_ = "";
         this.dressDataGzip_ = "";
         this.role_ = 0;
         this.notename_ = "";
      }

      public RoomUser(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
         this(input, extensionRegistry);
      }

      private RoomUser(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if(extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            boolean done = false;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
               while(!done) {
                  int tag = input.readTag();
                  // Tag 0 marks the end of the input.
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     this.uid_ = input.readStringRequireUtf8();
                     break;
                  case 18:
                     this.nickName_ = input.readStringRequireUtf8();
                     break;
                  case 26:
                     this.icon_ = input.readStringRequireUtf8();
                     break;
                  case 32:
                     this.gender_ = input.readInt32();
                     break;
                  case 40:
                     this.vip_ = input.readBool();
                     break;
                  case 50:
                     this.dressDataGzip_ = input.readStringRequireUtf8();
                     break;
                  case 56:
                     this.role_ = input.readEnum();
                     break;
                  case 66:
                     this.notename_ = input.readStringRequireUtf8();
                     break;
                  case 72:
                     this.followStatus_ = input.readInt32();
                     break;
                  case 80:
                     this.followedStatus_ = input.readInt32();
                     break;
                  case 88:
                     this.isBff_ = input.readBool();
                     break;
                  default:
                     if(!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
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
      }

      public static final Descriptor getDescriptor() {
         return RoomUserOuterClass.getRoomUserDescriptor();
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         return RoomUserOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(RoomUserOuterClass.RoomUser.class, RoomUserOuterClass.RoomUser.Builder.class);
      }

      public String getUid() {
         Object value = this.uid_;
         if(value instanceof String) {
            return (String)value;
         } else {
            ByteString bytes = (ByteString)value;
            String text = bytes.toStringUtf8();
            this.uid_ = text;
            return text;
         }
      }

      public ByteString getUidBytes() {
         Object value = this.uid_;
         if(value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)value);
            this.uid_ = bytes;
            return bytes;
         } else {
            return (ByteString)value;
         }
      }

      public String getNickName() {
         Object value = this.nickName_;
         if(value instanceof String) {
            return (String)value;
         } else {
            ByteString bytes = (ByteString)value;
            String text = bytes.toStringUtf8();
            this.nickName_ = text;
            return text;
         }
      }

      public ByteString getNickNameBytes() {
         Object value = this.nickName_;
         if(value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)value);
            this.nickName_ = bytes;
            return bytes;
         } else {
            return (ByteString)value;
         }
      }

      public String getIcon() {
         Object value = this.icon_;
         if(value instanceof String) {
            return (String)value;
         } else {
            ByteString bytes = (ByteString)value;
            String text = bytes.toStringUtf8();
            this.icon_ = text;
            return text;
         }
      }

      public ByteString getIconBytes() {
         Object value = this.icon_;
         if(value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)value);
            this.icon_ = bytes;
            return bytes;
         } else {
            return (ByteString)value;
         }
      }

      public int getGender() {
         return this.gender_;
      }

      public boolean getVip() {
         return this.vip_;
      }

      public String getDressDataGzip() {
         Object value = this.dressDataGzip_;
         if(value instanceof String) {
            return (String)value;
         } else {
            ByteString bytes = (ByteString)value;
            String text = bytes.toStringUtf8();
            this.dressDataGzip_ = text;
            return text;
         }
      }

      public ByteString getDressDataGzipBytes() {
         Object value = this.dressDataGzip_;
         if(value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)value);
            this.dressDataGzip_ = bytes;
            return bytes;
         } else {
            return (ByteString)value;
         }
      }

      public int getRoleValue() {
         return this.role_;
      }

      public StreamRole getRole() {
         StreamRole role = StreamRole.valueOf(this.role_);
         return role == null?StreamRole.UNRECOGNIZED:role;
      }

      public String getNotename() {
         Object value = this.notename_;
         if(value instanceof String) {
            return (String)value;
         } else {
            ByteString bytes = (ByteString)value;
            String text = bytes.toStringUtf8();
            this.notename_ = text;
            return text;
         }
      }

      public ByteString getNotenameBytes() {
         Object value = this.notename_;
         if(value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)value);
            this.notename_ = bytes;
            return bytes;
         } else {
            return (ByteString)value;
         }
      }

      public int getFollowStatus() {
         return this.followStatus_;
      }

      public int getFollowedStatus() {
         return this.followedStatus_;
      }

      public boolean getIsBff() {
         return this.isBff_;
      }

      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if(initialized == 1) {
            return true;
         } else if(initialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if(!this.getUidBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.uid_);
         }

         if(!this.getNickNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.nickName_);
         }

         if(!this.getIconBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.icon_);
         }

         if(this.gender_ != 0) {
            output.writeInt32(4, this.gender_);
         }

         if(this.vip_) {
            output.writeBool(5, this.vip_);
         }

         if(!this.getDressDataGzipBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.dressDataGzip_);
         }

         if(this.role_ != StreamRole.ROLE_UNKNOWN.getNumber()) {
            output.writeEnum(7, this.role_);
         }

         if(!this.getNotenameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, this.notename_);
         }

         if(this.followStatus_ != 0) {
            output.writeInt32(9, this.followStatus_);
         }

         if(this.followedStatus_ != 0) {
            output.writeInt32(10, this.followedStatus_);
         }

         if(this.isBff_) {
            output.writeBool(11, this.isBff_);
         }

         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;
            if(!this.getUidBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(1, this.uid_);
            }

            if(!this.getNickNameBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(2, this.nickName_);
            }

            if(!this.getIconBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(3, this.icon_);
            }

            if(this.gender_ != 0) {
               size += CodedOutputStream.computeInt32Size(4, this.gender_);
            }

            if(this.vip_) {
               size += CodedOutputStream.computeBoolSize(5, this.vip_);
            }

            if(!this.getDressDataGzipBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(6, this.dressDataGzip_);
            }

            if(this.role_ != StreamRole.ROLE_UNKNOWN.getNumber()) {
               size += CodedOutputStream.computeEnumSize(7, this.role_);
            }

            if(!this.getNotenameBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(8, this.notename_);
            }

            if(this.followStatus_ != 0) {
               size += CodedOutputStream.computeInt32Size(9, this.followStatus_);
            }

            if(this.followedStatus_ != 0) {
               size += CodedOutputStream.computeInt32Size(10, this.followedStatus_);
            }

            if(this.isBff_) {
               size += CodedOutputStream.computeBoolSize(11, this.isBff_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if(obj == this) {
            return true;
         } else if(!(obj instanceof RoomUserOuterClass.RoomUser)) {
            return super.equals(obj);
         } else {
            RoomUserOuterClass.RoomUser other = (RoomUserOuterClass.RoomUser)obj;
            if(!this.getUid().equals(other.getUid())) {
               return false;
            } else if(!this.getNickName().equals(other.getNickName())) {
               return false;
            } else if(!this.getIcon().equals(other.getIcon())) {
               return false;
            } else if(this.getGender() != other.getGender()) {
               return false;
            } else if(this.getVip() != other.getVip()) {
               return false;
            } else if(!this.getDressDataGzip().equals(other.getDressDataGzip())) {
               return false;
            } else if(this.role_ != other.role_) {
               return false;
            } else if(!this.getNotename().equals(other.getNotename())) {
               return false;
            } else if(this.getFollowStatus() != other.getFollowStatus()) {
               return false;
            } else if(this.getFollowedStatus() != other.getFollowedStatus()) {
               return false;
            } else if(this.getIsBff() != other.getIsBff()) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      public int hashCode() {
         if(this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            byte seed = 41;
            int hash = 19 * seed + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getUid().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getNickName().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getIcon().hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getGender();
            hash = 37 * hash + 5;
            hash = 53 * hash + Internal.hashBoolean(this.getVip());
            hash = 37 * hash + 6;
            hash = 53 * hash + this.getDressDataGzip().hashCode();
            hash = 37 * hash + 7;
            hash = 53 * hash + this.role_;
            hash = 37 * hash + 8;
            hash = 53 * hash + this.getNotename().hashCode();
            hash = 37 * hash + 9;
            hash = 53 * hash + this.getFollowStatus();
            hash = 37 * hash + 10;
            hash = 53 * hash + this.getFollowedStatus();
            hash = 37 * hash + 11;
            hash = 53 * hash + Internal.hashBoolean(this.getIsBff());
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static RoomUserOuterClass.RoomUser parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static RoomUserOuterClass.RoomUser parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static RoomUserOuterClass.RoomUser parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static RoomUserOuterClass.RoomUser parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static RoomUserOuterClass.RoomUser parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static RoomUserOuterClass.RoomUser parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static RoomUserOuterClass.RoomUser parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static RoomUserOuterClass.RoomUser parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static RoomUserOuterClass.RoomUser parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static RoomUserOuterClass.RoomUser parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static RoomUserOuterClass.RoomUser parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static RoomUserOuterClass.RoomUser parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public RoomUserOuterClass.RoomUser.Builder newBuilderForType() {
         return newBuilder();
      }

      public static RoomUserOuterClass.RoomUser.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static RoomUserOuterClass.RoomUser.Builder newBuilder(RoomUserOuterClass.RoomUser prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public RoomUserOuterClass.RoomUser.Builder toBuilder() {
         return this == DEFAULT_INSTANCE?new RoomUserOuterClass.RoomUser.Builder((UnusedPrivateParameter)null):(new RoomUserOuterClass.RoomUser.Builder((UnusedPrivateParameter)null)).mergeFrom(this);
      }

      public RoomUserOuterClass.RoomUser.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new RoomUserOuterClass.RoomUser.Builder(parent, null);
      }

      public RoomUserOuterClass.RoomUser getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static RoomUserOuterClass.RoomUser getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<RoomUserOuterClass.RoomUser> parser() {
         return PARSER;
      }

      public Parser<RoomUserOuterClass.RoomUser> getParserForType() {
         return PARSER;
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
         return new RoomUserOuterClass.RoomUser();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      static {
         DEFAULT_INSTANCE = new RoomUserOuterClass.RoomUser();
         PARSER = new AbstractParser<RoomUserOuterClass.RoomUser>() {
            public RoomUserOuterClass.RoomUser parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               return new RoomUserOuterClass.RoomUser(input, extensionRegistry);
            }
         };
      }

      public static final class Builder extends GeneratedMessageV3.Builder<RoomUserOuterClass.RoomUser.Builder> implements RoomUserOuterClass.RoomUserOrBuilder {
         private Object uid_;
         private Object nickName_;
         private Object icon_;
         private int gender_;
         private boolean vip_;
         private Object dressDataGzip_;
         private int role_;
         private Object notename_;
         private int followStatus_;
         private int followedStatus_;
         private boolean isBff_;

         public static final Descriptor getDescriptor() {
            return RoomUserOuterClass.getRoomUserDescriptor();
         }

         public FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomUserOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(RoomUserOuterClass.RoomUser.class, RoomUserOuterClass.RoomUser.Builder.class);
         }

         private Builder() {
            this.uid_ = "";
            this.nickName_ = "";
            this.icon_ = "";
            this.dressDataGzip_ = "";
            this.role_ = 0;
            this.notename_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.uid_ = "";
            this.nickName_ = "";
            this.icon_ = "";
            this.dressDataGzip_ = "";
            this.role_ = 0;
            this.notename_ = "";
            this.maybeForceBuilderInitialization();
         }

         public Builder(UnusedPrivateParameter tag) {
            this();
         }

         public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
            this(parent);
         }

         private void maybeForceBuilderInitialization() {
            // This message has no nested field builders to create.
            if(GeneratedMessageV3.alwaysUseFieldBuilders) {
            }

         }

         public RoomUserOuterClass.RoomUser.Builder clear() {
            super.clear();
            this.uid_ = "";
            this.nickName_ = "";
            this.icon_ = "";
            this.gender_ = 0;
            this.vip_ = false;
            this.dressDataGzip_ = "";
            this.role_ = 0;
            this.notename_ = "";
            this.followStatus_ = 0;
            this.followedStatus_ = 0;
            this.isBff_ = false;
            return this;
         }

         public Descriptor getDescriptorForType() {
            return RoomUserOuterClass.getRoomUserDescriptor();
         }

         public RoomUserOuterClass.RoomUser getDefaultInstanceForType() {
            return RoomUserOuterClass.RoomUser.getDefaultInstance();
         }

         public RoomUserOuterClass.RoomUser build() {
            RoomUserOuterClass.RoomUser result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public RoomUserOuterClass.RoomUser buildPartial() {
            RoomUserOuterClass.RoomUser result = new RoomUserOuterClass.RoomUser(this, null);
            RoomUserOuterClass.RoomUser.setUid(result, this.uid_);
            RoomUserOuterClass.RoomUser.setNickName(result, this.nickName_);
            RoomUserOuterClass.RoomUser.setIcon(result, this.icon_);
            RoomUserOuterClass.RoomUser.setGender(result, this.gender_);
            RoomUserOuterClass.RoomUser.setVip(result, this.vip_);
            RoomUserOuterClass.RoomUser.setDressDataGzip(result, this.dressDataGzip_);
            RoomUserOuterClass.RoomUser.setRole(result, this.role_);
            RoomUserOuterClass.RoomUser.setNotename(result, this.notename_);
            RoomUserOuterClass.RoomUser.setFollowStatus(result, this.followStatus_);
            RoomUserOuterClass.RoomUser.setFollowedStatus(result, this.followedStatus_);
            RoomUserOuterClass.RoomUser.setIsBff(result, this.isBff_);
            this.onBuilt();
            return result;
         }

         public RoomUserOuterClass.RoomUser.Builder clone() {
            return super.clone();
         }

         public RoomUserOuterClass.RoomUser.Builder setField(FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public RoomUserOuterClass.RoomUser.Builder clearField(FieldDescriptor field) {
            return super.clearField(field);
         }

         public RoomUserOuterClass.RoomUser.Builder clearOneof(OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public RoomUserOuterClass.RoomUser.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public RoomUserOuterClass.RoomUser.Builder addRepeatedField(FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public RoomUserOuterClass.RoomUser.Builder mergeFrom(Message other) {
            if(other instanceof RoomUserOuterClass.RoomUser) {
               return this.mergeFrom((RoomUserOuterClass.RoomUser)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public RoomUserOuterClass.RoomUser.Builder mergeFrom(RoomUserOuterClass.RoomUser other) {
            if(other == RoomUserOuterClass.RoomUser.getDefaultInstance()) {
               return this;
            } else {
               if(!other.getUid().isEmpty()) {
                  this.uid_ = RoomUserOuterClass.RoomUser.rawUid(other);
                  this.onChanged();
               }

               if(!other.getNickName().isEmpty()) {
                  this.nickName_ = RoomUserOuterClass.RoomUser.rawNickName(other);
                  this.onChanged();
               }

               if(!other.getIcon().isEmpty()) {
                  this.icon_ = RoomUserOuterClass.RoomUser.rawIcon(other);
                  this.onChanged();
               }

               if(other.getGender() != 0) {
                  this.setGender(other.getGender());
               }

               if(other.getVip()) {
                  this.setVip(other.getVip());
               }

               if(!other.getDressDataGzip().isEmpty()) {
                  this.dressDataGzip_ = RoomUserOuterClass.RoomUser.rawDressDataGzip(other);
                  this.onChanged();
               }

               if(RoomUserOuterClass.RoomUser.rawRole(other) != 0) {
                  this.setRoleValue(other.getRoleValue());
               }

               if(!other.getNotename().isEmpty()) {
                  this.notename_ = RoomUserOuterClass.RoomUser.rawNotename(other);
                  this.onChanged();
               }

               if(other.getFollowStatus() != 0) {
                  this.setFollowStatus(other.getFollowStatus());
               }

               if(other.getFollowedStatus() != 0) {
                  this.setFollowedStatus(other.getFollowedStatus());
               }

               if(other.getIsBff()) {
                  this.setIsBff(other.getIsBff());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public RoomUserOuterClass.RoomUser.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomUserOuterClass.RoomUser parsed = null;

            try {
               parsed = (RoomUserOuterClass.RoomUser)RoomUserOuterClass.RoomUser.getParser().parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsed = (RoomUserOuterClass.RoomUser)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if(parsed != null) {
                  this.mergeFrom(parsed);
               }

            }

            return this;
         }

         public String getUid() {
            Object value = this.uid_;
            if(!(value instanceof String)) {
               ByteString bytes = (ByteString)value;
               String text = bytes.toStringUtf8();
               this.uid_ = text;
               return text;
            } else {
               return (String)value;
            }
         }

         public ByteString getUidBytes() {
            Object value = this.uid_;
            if(value instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)value);
               this.uid_ = bytes;
               return bytes;
            } else {
               return (ByteString)value;
            }
         }

         public RoomUserOuterClass.RoomUser.Builder setUid(String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.uid_ = value;
               this.onChanged();
               return this;
            }
         }

         public RoomUserOuterClass.RoomUser.Builder clearUid() {
            this.uid_ = RoomUserOuterClass.RoomUser.getDefaultInstance().getUid();
            this.onChanged();
            return this;
         }

         public RoomUserOuterClass.RoomUser.Builder setUidBytes(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               checkByteStringIsUtf8(value);
               this.uid_ = value;
               this.onChanged();
               return this;
            }
         }

         public String getNickName() {
            Object value = this.nickName_;
            if(!(value instanceof String)) {
               ByteString bytes = (ByteString)value;
               String text = bytes.toStringUtf8();
               this.nickName_ = text;
               return text;
            } else {
               return (String)value;
            }
         }

         public ByteString getNickNameBytes() {
            Object value = this.nickName_;
            if(value instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)value);
               this.nickName_ = bytes;
               return bytes;
            } else {
               return (ByteString)value;
            }
         }

         public RoomUserOuterClass.RoomUser.Builder setNickName(String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.nickName_ = value;
               this.onChanged();
               return this;
            }
         }

         public RoomUserOuterClass.RoomUser.Builder clearNickName() {
            this.nickName_ = RoomUserOuterClass.RoomUser.getDefaultInstance().getNickName();
            this.onChanged();
            return this;
         }

         public RoomUserOuterClass.RoomUser.Builder setNickNameBytes(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               checkByteStringIsUtf8(value);
               this.nickName_ = value;
               this.onChanged();
               return this;
            }
         }

         public String getIcon() {
            Object value = this.icon_;
            if(!(value instanceof String)) {
               ByteString bytes = (ByteString)value;
               String text = bytes.toStringUtf8();
               this.icon_ = text;
               return text;
            } else {
               return (String)value;
            }
         }

         public ByteString getIconBytes() {
            Object value = this.icon_;
            if(value instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)value);
               this.icon_ = bytes;
               return bytes;
            } else {
               return (ByteString)value;
            }
         }

         public RoomUserOuterClass.RoomUser.Builder setIcon(String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.icon_ = value;
               this.onChanged();
               return this;
            }
         }

         public RoomUserOuterClass.RoomUser.Builder clearIcon() {
            this.icon_ = RoomUserOuterClass.RoomUser.getDefaultInstance().getIcon();
            this.onChanged();
            return this;
         }

         public RoomUserOuterClass.RoomUser.Builder setIconBytes(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               checkByteStringIsUtf8(value);
               this.icon_ = value;
               this.onChanged();
               return this;
            }
         }

         public int getGender() {
            return this.gender_;
         }

         public RoomUserOuterClass.RoomUser.Builder setGender(int value) {
            this.gender_ = value;
            this.onChanged();
            return this;
         }

         public RoomUserOuterClass.RoomUser.Builder clearGender() {
            this.gender_ = 0;
            this.onChanged();
            return this;
         }

         public boolean getVip() {
            return this.vip_;
         }

         public RoomUserOuterClass.RoomUser.Builder setVip(boolean value) {
            this.vip_ = value;
            this.onChanged();
            return this;
         }

         public RoomUserOuterClass.RoomUser.Builder clearVip() {
            this.vip_ = false;
            this.onChanged();
            return this;
         }

         public String getDressDataGzip() {
            Object value = this.dressDataGzip_;
            if(!(value instanceof String)) {
               ByteString bytes = (ByteString)value;
               String text = bytes.toStringUtf8();
               this.dressDataGzip_ = text;
               return text;
            } else {
               return (String)value;
            }
         }

         public ByteString getDressDataGzipBytes() {
            Object value = this.dressDataGzip_;
            if(value instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)value);
               this.dressDataGzip_ = bytes;
               return bytes;
            } else {
               return (ByteString)value;
            }
         }

         public RoomUserOuterClass.RoomUser.Builder setDressDataGzip(String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.dressDataGzip_ = value;
               this.onChanged();
               return this;
            }
         }

         public RoomUserOuterClass.RoomUser.Builder clearDressDataGzip() {
            this.dressDataGzip_ = RoomUserOuterClass.RoomUser.getDefaultInstance().getDressDataGzip();
            this.onChanged();
            return this;
         }

         public RoomUserOuterClass.RoomUser.Builder setDressDataGzipBytes(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               checkByteStringIsUtf8(value);
               this.dressDataGzip_ = value;
               this.onChanged();
               return this;
            }
         }

         public int getRoleValue() {
            return this.role_;
         }

         public RoomUserOuterClass.RoomUser.Builder setRoleValue(int value) {
            this.role_ = value;
            this.onChanged();
            return this;
         }

         public StreamRole getRole() {
            StreamRole role = StreamRole.valueOf(this.role_);
            return role == null?StreamRole.UNRECOGNIZED:role;
         }

         public RoomUserOuterClass.RoomUser.Builder setRole(StreamRole value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.role_ = value.getNumber();
               this.onChanged();
               return this;
            }
         }

         public RoomUserOuterClass.RoomUser.Builder clearRole() {
            this.role_ = 0;
            this.onChanged();
            return this;
         }

         public String getNotename() {
            Object value = this.notename_;
            if(!(value instanceof String)) {
               ByteString bytes = (ByteString)value;
               String text = bytes.toStringUtf8();
               this.notename_ = text;
               return text;
            } else {
               return (String)value;
            }
         }

         public ByteString getNotenameBytes() {
            Object value = this.notename_;
            if(value instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)value);
               this.notename_ = bytes;
               return bytes;
            } else {
               return (ByteString)value;
            }
         }

         public RoomUserOuterClass.RoomUser.Builder setNotename(String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.notename_ = value;
               this.onChanged();
               return this;
            }
         }

         public RoomUserOuterClass.RoomUser.Builder clearNotename() {
            this.notename_ = RoomUserOuterClass.RoomUser.getDefaultInstance().getNotename();
            this.onChanged();
            return this;
         }

         public RoomUserOuterClass.RoomUser.Builder setNotenameBytes(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               checkByteStringIsUtf8(value);
               this.notename_ = value;
               this.onChanged();
               return this;
            }
         }

         public int getFollowStatus() {
            return this.followStatus_;
         }

         public RoomUserOuterClass.RoomUser.Builder setFollowStatus(int value) {
            this.followStatus_ = value;
            this.onChanged();
            return this;
         }

         public RoomUserOuterClass.RoomUser.Builder clearFollowStatus() {
            this.followStatus_ = 0;
            this.onChanged();
            return this;
         }

         public int getFollowedStatus() {
            return this.followedStatus_;
         }

         public RoomUserOuterClass.RoomUser.Builder setFollowedStatus(int value) {
            this.followedStatus_ = value;
            this.onChanged();
            return this;
         }

         public RoomUserOuterClass.RoomUser.Builder clearFollowedStatus() {
            this.followedStatus_ = 0;
            this.onChanged();
            return this;
         }

         public boolean getIsBff() {
            return this.isBff_;
         }

         public RoomUserOuterClass.RoomUser.Builder setIsBff(boolean value) {
            this.isBff_ = value;
            this.onChanged();
            return this;
         }

         public RoomUserOuterClass.RoomUser.Builder clearIsBff() {
            this.isBff_ = false;
            this.onChanged();
            return this;
         }

         public final RoomUserOuterClass.RoomUser.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final RoomUserOuterClass.RoomUser.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }
   }

   public interface RoomUserOrBuilder extends MessageOrBuilder {
      String getUid();

      ByteString getUidBytes();

      String getNickName();

      ByteString getNickNameBytes();

      String getIcon();

      ByteString getIconBytes();

      int getGender();

      boolean getVip();

      String getDressDataGzip();

      ByteString getDressDataGzipBytes();

      int getRoleValue();

      StreamRole getRole();

      String getNotename();

      ByteString getNotenameBytes();

      int getFollowStatus();

      int getFollowedStatus();

      boolean getIsBff();
   }
}
