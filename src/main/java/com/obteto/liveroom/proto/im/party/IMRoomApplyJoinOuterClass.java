package com.obteto.liveroom.proto.im.party;

import com.google.protobuf.AbstractMessage;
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


public final class IMRoomApplyJoinOuterClass {
   private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n0liveroom-pb/proto-party/im/IMRoomApplyJoin.proto\u0012(obteto.liveroom.protobuf.IMRoomApplyJoin\"8\n\u000fIMRoomApplyJoin\u0012\u0015\n\rmultiApplyNum\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006lastMs\u0018\u0002 \u0001(\u0003B6\n\"com.obteto.liveroom.proto.im.party\u00a2\u0002\u000fIMRoomApplyJoinb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
   private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_IMRoomApplyJoin_IMRoomApplyJoin_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_IMRoomApplyJoin_IMRoomApplyJoin_fieldAccessorTable;

   static {
      String[] fieldNames = new String[]{"MultiApplyNum", "LastMs"};
      internal_static_obteto_liveroom_protobuf_IMRoomApplyJoin_IMRoomApplyJoin_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_IMRoomApplyJoin_IMRoomApplyJoin_descriptor, fieldNames);
   }

   private IMRoomApplyJoinOuterClass() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static Descriptors.Descriptor getRoomApplyJoinDescriptor() {
      return internal_static_obteto_liveroom_protobuf_IMRoomApplyJoin_IMRoomApplyJoin_descriptor;
   }

   public static GeneratedMessageV3.FieldAccessorTable getRoomApplyJoinFieldAccessorTable() {
      return internal_static_obteto_liveroom_protobuf_IMRoomApplyJoin_IMRoomApplyJoin_fieldAccessorTable;
   }

   public interface IMRoomApplyJoinOrBuilder extends MessageOrBuilder {
      int getMultiApplyNum();

      long getLastMs();
   }

   public static final class IMRoomApplyJoin extends GeneratedMessageV3 implements IMRoomApplyJoinOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int MULTIAPPLYNUM_FIELD_NUMBER = 1;
      private int multiApplyNum_;
      public static final int LASTMS_FIELD_NUMBER = 2;
      private long lastMs_;
      private byte memoizedIsInitialized;
      private static final IMRoomApplyJoinOuterClass.IMRoomApplyJoin DEFAULT_INSTANCE = new IMRoomApplyJoinOuterClass.IMRoomApplyJoin();
      private static final Parser<IMRoomApplyJoinOuterClass.IMRoomApplyJoin> PARSER = new AbstractParser<IMRoomApplyJoinOuterClass.IMRoomApplyJoin>() {
         public IMRoomApplyJoinOuterClass.IMRoomApplyJoin parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new IMRoomApplyJoinOuterClass.IMRoomApplyJoin(input, extensionRegistry, (UnusedPrivateParameter)null);
         }
      };

      private IMRoomApplyJoin(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private IMRoomApplyJoin() {
         this.memoizedIsInitialized = -1;
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new IMRoomApplyJoinOuterClass.IMRoomApplyJoin();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private IMRoomApplyJoin(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 8:
                     this.multiApplyNum_ = input.readInt32();
                     break;
                  case 16:
                     this.lastMs_ = input.readInt64();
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
         return IMRoomApplyJoinOuterClass.getRoomApplyJoinDescriptor();
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return IMRoomApplyJoinOuterClass.getRoomApplyJoinFieldAccessorTable().ensureFieldAccessorsInitialized(IMRoomApplyJoinOuterClass.IMRoomApplyJoin.class, IMRoomApplyJoinOuterClass.IMRoomApplyJoin.Builder.class);
      }

      public int getMultiApplyNum() {
         return this.multiApplyNum_;
      }

      public long getLastMs() {
         return this.lastMs_;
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
         if (this.multiApplyNum_ != 0) {
            output.writeInt32(1, this.multiApplyNum_);
         }

         if (this.lastMs_ != 0L) {
            output.writeInt64(2, this.lastMs_);
         }

         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.multiApplyNum_ != 0) {
               size += CodedOutputStream.computeInt32Size(1, this.multiApplyNum_);
            }

            if (this.lastMs_ != 0L) {
               size += CodedOutputStream.computeInt64Size(2, this.lastMs_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof IMRoomApplyJoinOuterClass.IMRoomApplyJoin)) {
            return super.equals(obj);
         } else {
            IMRoomApplyJoinOuterClass.IMRoomApplyJoin other = (IMRoomApplyJoinOuterClass.IMRoomApplyJoin)obj;
            boolean result = true;
            result = result && this.getMultiApplyNum() == other.getMultiApplyNum();
            result = result && this.getLastMs() == other.getLastMs();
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
            hash = 53 * hash + this.getMultiApplyNum();
            hash = 37 * hash + 2;
            hash = 53 * hash + Internal.hashLong(this.getLastMs());
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static IMRoomApplyJoinOuterClass.IMRoomApplyJoin parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (IMRoomApplyJoinOuterClass.IMRoomApplyJoin)PARSER.parseFrom(data);
      }

      public static IMRoomApplyJoinOuterClass.IMRoomApplyJoin parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (IMRoomApplyJoinOuterClass.IMRoomApplyJoin)PARSER.parseFrom(data, extensionRegistry);
      }

      public static IMRoomApplyJoinOuterClass.IMRoomApplyJoin parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (IMRoomApplyJoinOuterClass.IMRoomApplyJoin)PARSER.parseFrom(data);
      }

      public static IMRoomApplyJoinOuterClass.IMRoomApplyJoin parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (IMRoomApplyJoinOuterClass.IMRoomApplyJoin)PARSER.parseFrom(data, extensionRegistry);
      }

      public static IMRoomApplyJoinOuterClass.IMRoomApplyJoin parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (IMRoomApplyJoinOuterClass.IMRoomApplyJoin)PARSER.parseFrom(data);
      }

      public static IMRoomApplyJoinOuterClass.IMRoomApplyJoin parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (IMRoomApplyJoinOuterClass.IMRoomApplyJoin)PARSER.parseFrom(data, extensionRegistry);
      }

      public static IMRoomApplyJoinOuterClass.IMRoomApplyJoin parseFrom(InputStream input) throws IOException {
         return (IMRoomApplyJoinOuterClass.IMRoomApplyJoin)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static IMRoomApplyJoinOuterClass.IMRoomApplyJoin parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (IMRoomApplyJoinOuterClass.IMRoomApplyJoin)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static IMRoomApplyJoinOuterClass.IMRoomApplyJoin parseDelimitedFrom(InputStream input) throws IOException {
         return (IMRoomApplyJoinOuterClass.IMRoomApplyJoin)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static IMRoomApplyJoinOuterClass.IMRoomApplyJoin parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (IMRoomApplyJoinOuterClass.IMRoomApplyJoin)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static IMRoomApplyJoinOuterClass.IMRoomApplyJoin parseFrom(CodedInputStream input) throws IOException {
         return (IMRoomApplyJoinOuterClass.IMRoomApplyJoin)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static IMRoomApplyJoinOuterClass.IMRoomApplyJoin parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (IMRoomApplyJoinOuterClass.IMRoomApplyJoin)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(IMRoomApplyJoinOuterClass.IMRoomApplyJoin prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
      }

      public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         Builder builder = new Builder(parent);
         return builder;
      }

      public static IMRoomApplyJoinOuterClass.IMRoomApplyJoin getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<IMRoomApplyJoinOuterClass.IMRoomApplyJoin> parser() {
         return PARSER;
      }

      public static Parser rawParser() {
         return PARSER;
      }

      public Parser<IMRoomApplyJoinOuterClass.IMRoomApplyJoin> getParserForType() {
         return PARSER;
      }

      public IMRoomApplyJoinOuterClass.IMRoomApplyJoin getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      // The marker argument is unused and only selects this overload.
      public IMRoomApplyJoin(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
         this(builder);
      }

      public IMRoomApplyJoin(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
         this(input, extensionRegistry);
      }

      public static boolean isAlwaysUseFieldBuilders() {
         return GeneratedMessageV3.alwaysUseFieldBuilders;
      }

      public static void assignMultiApplyNum(IMRoomApplyJoinOuterClass.IMRoomApplyJoin message, int multiApplyNum) {
         message.multiApplyNum_ = multiApplyNum;
      }

      public static void assignLastMs(IMRoomApplyJoinOuterClass.IMRoomApplyJoin message, long lastMs) {
         message.lastMs_ = lastMs;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements IMRoomApplyJoinOuterClass.IMRoomApplyJoinOrBuilder {
         private int multiApplyNum_;
         private long lastMs_;

         public static final Descriptors.Descriptor getDescriptor() {
            return IMRoomApplyJoinOuterClass.getRoomApplyJoinDescriptor();
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMRoomApplyJoinOuterClass.getRoomApplyJoinFieldAccessorTable().ensureFieldAccessorsInitialized(IMRoomApplyJoinOuterClass.IMRoomApplyJoin.class, IMRoomApplyJoinOuterClass.IMRoomApplyJoin.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         // The marker argument is unused and only selects this overload.
         public Builder(UnusedPrivateParameter marker) {
            this();
         }

         private void maybeForceBuilderInitialization() {
            if (IMRoomApplyJoinOuterClass.IMRoomApplyJoin.alwaysUseFieldBuilders) {
               ;
            }

         }

         public Builder clear() {
            super.clear();
            this.multiApplyNum_ = 0;
            this.lastMs_ = 0L;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return IMRoomApplyJoinOuterClass.getRoomApplyJoinDescriptor();
         }

         public IMRoomApplyJoinOuterClass.IMRoomApplyJoin getDefaultInstanceForType() {
            return IMRoomApplyJoinOuterClass.IMRoomApplyJoin.getDefaultInstance();
         }

         public IMRoomApplyJoinOuterClass.IMRoomApplyJoin build() {
            IMRoomApplyJoinOuterClass.IMRoomApplyJoin result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public IMRoomApplyJoinOuterClass.IMRoomApplyJoin buildPartial() {
            IMRoomApplyJoinOuterClass.IMRoomApplyJoin result = new IMRoomApplyJoinOuterClass.IMRoomApplyJoin(this, (UnusedPrivateParameter)null);
            result.multiApplyNum_ = this.multiApplyNum_;
            result.lastMs_ = this.lastMs_;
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
            if (other instanceof IMRoomApplyJoinOuterClass.IMRoomApplyJoin) {
               return this.mergeFrom((IMRoomApplyJoinOuterClass.IMRoomApplyJoin)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Builder mergeFrom(IMRoomApplyJoinOuterClass.IMRoomApplyJoin other) {
            if (other == IMRoomApplyJoinOuterClass.IMRoomApplyJoin.getDefaultInstance()) {
               return this;
            } else {
               if (other.getMultiApplyNum() != 0) {
                  this.setMultiApplyNum(other.getMultiApplyNum());
               }

               if (other.getLastMs() != 0L) {
                  this.setLastMs(other.getLastMs());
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
            IMRoomApplyJoinOuterClass.IMRoomApplyJoin parsedMessage = null;

            try {
               parsedMessage = (IMRoomApplyJoinOuterClass.IMRoomApplyJoin)IMRoomApplyJoinOuterClass.IMRoomApplyJoin.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (IMRoomApplyJoinOuterClass.IMRoomApplyJoin)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public int getMultiApplyNum() {
            return this.multiApplyNum_;
         }

         public Builder setMultiApplyNum(int value) {
            this.multiApplyNum_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearMultiApplyNum() {
            this.multiApplyNum_ = 0;
            this.onChanged();
            return this;
         }

         public long getLastMs() {
            return this.lastMs_;
         }

         public Builder setLastMs(long value) {
            this.lastMs_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearLastMs() {
            this.lastMs_ = 0L;
            this.onChanged();
            return this;
         }

         public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder)super.setUnknownFields(unknownFields);
         }

         public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder)super.mergeUnknownFields(unknownFields);
         }

         public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
            this(parent);
         }
      }
   }
}
