package com.obteto.music.proto.common;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class SungMusicInfoOuterClass {
   private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n*kmusic-pb/proto/common/SungMusicInfo.proto\u0012\u0015obteto.music.protobuf\u001a&kmusic-pb/proto/common/MusicInfo.proto\"a\n\rSungMusicInfo\u00123\n\tmusicInfo\u0018\u0001 \u0001(\u000b2 .obteto.music.protobuf.MusicInfo\u0012\r\n\u0005score\u0018\u0002 \u0001(\u0005\u0012\f\n\u0004time\u0018\u0003 \u0001(\u0003B\u001f\n\u001dcom.obteto.music.proto.commonb\u0006proto3"},
         new Descriptors.FileDescriptor[]{MusicInfoOuterClass.getDescriptor()});
   private static final Descriptors.Descriptor internal_static_obteto_music_protobuf_SungMusicInfo_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_music_protobuf_SungMusicInfo_fieldAccessorTable;

   static {
      internal_static_obteto_music_protobuf_SungMusicInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_music_protobuf_SungMusicInfo_descriptor, new String[]{"MusicInfo", "Score", "Time"});
      MusicInfoOuterClass.getDescriptor();
   }

   private SungMusicInfoOuterClass() {
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.Descriptor getSungMusicInfoDescriptor() {
      return internal_static_obteto_music_protobuf_SungMusicInfo_descriptor;
   }

   public static GeneratedMessageV3.FieldAccessorTable getSungMusicInfoFieldAccessorTable() {
      return internal_static_obteto_music_protobuf_SungMusicInfo_fieldAccessorTable;
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public interface SungMusicInfoOrBuilder extends MessageOrBuilder {
      boolean hasMusicInfo();

      MusicInfoOuterClass.MusicInfo getMusicInfo();

      MusicInfoOuterClass.MusicInfoOrBuilder getMusicInfoOrBuilder();

      int getScore();

      long getTime();
   }

   public static final class SungMusicInfo extends GeneratedMessageV3 implements SungMusicInfoOuterClass.SungMusicInfoOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int MUSICINFO_FIELD_NUMBER = 1;
      private MusicInfoOuterClass.MusicInfo musicInfo_;
      public static final int SCORE_FIELD_NUMBER = 2;
      private int score_;
      public static final int TIME_FIELD_NUMBER = 3;
      private long time_;
      private byte memoizedIsInitialized;
      private static final SungMusicInfoOuterClass.SungMusicInfo DEFAULT_INSTANCE = new SungMusicInfoOuterClass.SungMusicInfo();
      private static final Parser<SungMusicInfoOuterClass.SungMusicInfo> PARSER = new AbstractParser<SungMusicInfoOuterClass.SungMusicInfo>() {
         public SungMusicInfoOuterClass.SungMusicInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new SungMusicInfoOuterClass.SungMusicInfo(input, extensionRegistry, null);
         }
      };

      private SungMusicInfo(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private SungMusicInfo() {
         this.memoizedIsInitialized = -1;
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new SungMusicInfoOuterClass.SungMusicInfo();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private SungMusicInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
               boolean done = false;

               while(true) {
                  while(!done) {
                     int tag = input.readTag();
                     switch(tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        MusicInfoOuterClass.MusicInfo.Builder subBuilder = null;
                        if (this.musicInfo_ != null) {
                           subBuilder = this.musicInfo_.toBuilder();
                        }

                        this.musicInfo_ = (MusicInfoOuterClass.MusicInfo)input.readMessage(MusicInfoOuterClass.MusicInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                           subBuilder.mergeFrom(this.musicInfo_);
                           this.musicInfo_ = subBuilder.buildPartial();
                        }
                        break;
                     case 16:
                        this.score_ = input.readInt32();
                        break;
                     case 24:
                        this.time_ = input.readInt64();
                        break;
                     default:
                        if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                           done = true;
                        }
                     }
                  }

                  return;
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

      public static final Descriptors.Descriptor getDescriptor() {
         return SungMusicInfoOuterClass.getSungMusicInfoDescriptor();
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return SungMusicInfoOuterClass.getSungMusicInfoFieldAccessorTable().ensureFieldAccessorsInitialized(SungMusicInfoOuterClass.SungMusicInfo.class, SungMusicInfoOuterClass.SungMusicInfo.Builder.class);
      }

      public boolean hasMusicInfo() {
         return this.musicInfo_ != null;
      }

      public MusicInfoOuterClass.MusicInfo getMusicInfo() {
         return this.musicInfo_ == null ? MusicInfoOuterClass.MusicInfo.getDefaultInstance() : this.musicInfo_;
      }

      public MusicInfoOuterClass.MusicInfoOrBuilder getMusicInfoOrBuilder() {
         return this.getMusicInfo();
      }

      public int getScore() {
         return this.score_;
      }

      public long getTime() {
         return this.time_;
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
         if (this.musicInfo_ != null) {
            output.writeMessage(1, this.getMusicInfo());
         }

         if (this.score_ != 0) {
            output.writeInt32(2, this.score_);
         }

         if (this.time_ != 0L) {
            output.writeInt64(3, this.time_);
         }

         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.musicInfo_ != null) {
               size += CodedOutputStream.computeMessageSize(1, this.getMusicInfo());
            }

            if (this.score_ != 0) {
               size += CodedOutputStream.computeInt32Size(2, this.score_);
            }

            if (this.time_ != 0L) {
               size += CodedOutputStream.computeInt64Size(3, this.time_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof SungMusicInfoOuterClass.SungMusicInfo)) {
            return super.equals(obj);
         } else {
            SungMusicInfoOuterClass.SungMusicInfo other = (SungMusicInfoOuterClass.SungMusicInfo)obj;
            if (this.hasMusicInfo() != other.hasMusicInfo()) {
               return false;
            } else if (this.hasMusicInfo() && !this.getMusicInfo().equals(other.getMusicInfo())) {
               return false;
            } else if (this.getScore() != other.getScore()) {
               return false;
            } else if (this.getTime() != other.getTime()) {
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
            if (this.hasMusicInfo()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getMusicInfo().hashCode();
            }

            hash = 37 * hash + 2;
            hash = 53 * hash + this.getScore();
            hash = 37 * hash + 3;
            hash = 53 * hash + Internal.hashLong(this.getTime());
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static SungMusicInfoOuterClass.SungMusicInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (SungMusicInfoOuterClass.SungMusicInfo)PARSER.parseFrom(data);
      }

      public static SungMusicInfoOuterClass.SungMusicInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (SungMusicInfoOuterClass.SungMusicInfo)PARSER.parseFrom(data, extensionRegistry);
      }

      public static SungMusicInfoOuterClass.SungMusicInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (SungMusicInfoOuterClass.SungMusicInfo)PARSER.parseFrom(data);
      }

      public static SungMusicInfoOuterClass.SungMusicInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (SungMusicInfoOuterClass.SungMusicInfo)PARSER.parseFrom(data, extensionRegistry);
      }

      public static SungMusicInfoOuterClass.SungMusicInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (SungMusicInfoOuterClass.SungMusicInfo)PARSER.parseFrom(data);
      }

      public static SungMusicInfoOuterClass.SungMusicInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (SungMusicInfoOuterClass.SungMusicInfo)PARSER.parseFrom(data, extensionRegistry);
      }

      public static SungMusicInfoOuterClass.SungMusicInfo parseFrom(InputStream input) throws IOException {
         return (SungMusicInfoOuterClass.SungMusicInfo)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static SungMusicInfoOuterClass.SungMusicInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (SungMusicInfoOuterClass.SungMusicInfo)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static SungMusicInfoOuterClass.SungMusicInfo parseDelimitedFrom(InputStream input) throws IOException {
         return (SungMusicInfoOuterClass.SungMusicInfo)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static SungMusicInfoOuterClass.SungMusicInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (SungMusicInfoOuterClass.SungMusicInfo)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static SungMusicInfoOuterClass.SungMusicInfo parseFrom(CodedInputStream input) throws IOException {
         return (SungMusicInfoOuterClass.SungMusicInfo)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static SungMusicInfoOuterClass.SungMusicInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (SungMusicInfoOuterClass.SungMusicInfo)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public SungMusicInfoOuterClass.SungMusicInfo.Builder newBuilderForType() {
         return newBuilder();
      }

      public static SungMusicInfoOuterClass.SungMusicInfo.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static SungMusicInfoOuterClass.SungMusicInfo.Builder newBuilder(SungMusicInfoOuterClass.SungMusicInfo prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public SungMusicInfoOuterClass.SungMusicInfo.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new SungMusicInfoOuterClass.SungMusicInfo.Builder((UnusedPrivateParameter)null) : (new SungMusicInfoOuterClass.SungMusicInfo.Builder((UnusedPrivateParameter)null)).mergeFrom(this);
      }

      public SungMusicInfoOuterClass.SungMusicInfo.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         SungMusicInfoOuterClass.SungMusicInfo.Builder builder = new SungMusicInfoOuterClass.SungMusicInfo.Builder(parent, null);
         return builder;
      }

      public static SungMusicInfoOuterClass.SungMusicInfo getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<SungMusicInfoOuterClass.SungMusicInfo> parser() {
         return PARSER;
      }

      public Parser<SungMusicInfoOuterClass.SungMusicInfo> getParserForType() {
         return PARSER;
      }

      public SungMusicInfoOuterClass.SungMusicInfo getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public SungMusicInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
         this(input, extensionRegistry);
      }

      public SungMusicInfo(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
         this(builder);
      }

      public static void assignMusicInfo(SungMusicInfoOuterClass.SungMusicInfo message, MusicInfoOuterClass.MusicInfo musicInfo) {
         message.musicInfo_ = musicInfo;
      }

      public static void assignScore(SungMusicInfoOuterClass.SungMusicInfo message, int score) {
         message.score_ = score;
      }

      public static void assignTime(SungMusicInfoOuterClass.SungMusicInfo message, long time) {
         message.time_ = time;
      }

      public static boolean usesFieldBuilders() {
         return GeneratedMessageV3.alwaysUseFieldBuilders;
      }

      public static Parser rawParser() {
         return PARSER;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<SungMusicInfoOuterClass.SungMusicInfo.Builder> implements SungMusicInfoOuterClass.SungMusicInfoOrBuilder {
         private MusicInfoOuterClass.MusicInfo musicInfo_;
         private SingleFieldBuilderV3<MusicInfoOuterClass.MusicInfo, MusicInfoOuterClass.MusicInfo.Builder, MusicInfoOuterClass.MusicInfoOrBuilder> musicInfoBuilder_;
         private int score_;
         private long time_;

         public static final Descriptors.Descriptor getDescriptor() {
            return SungMusicInfoOuterClass.getSungMusicInfoDescriptor();
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SungMusicInfoOuterClass.getSungMusicInfoFieldAccessorTable().ensureFieldAccessorsInitialized(SungMusicInfoOuterClass.SungMusicInfo.class, SungMusicInfoOuterClass.SungMusicInfo.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (SungMusicInfoOuterClass.SungMusicInfo.usesFieldBuilders()) {
            }

         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder clear() {
            super.clear();
            if (this.musicInfoBuilder_ == null) {
               this.musicInfo_ = null;
            } else {
               this.musicInfo_ = null;
               this.musicInfoBuilder_ = null;
            }

            this.score_ = 0;
            this.time_ = 0L;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return SungMusicInfoOuterClass.getSungMusicInfoDescriptor();
         }

         public SungMusicInfoOuterClass.SungMusicInfo getDefaultInstanceForType() {
            return SungMusicInfoOuterClass.SungMusicInfo.getDefaultInstance();
         }

         public SungMusicInfoOuterClass.SungMusicInfo build() {
            SungMusicInfoOuterClass.SungMusicInfo result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public SungMusicInfoOuterClass.SungMusicInfo buildPartial() {
            SungMusicInfoOuterClass.SungMusicInfo result = new SungMusicInfoOuterClass.SungMusicInfo(this, null);
            if (this.musicInfoBuilder_ == null) {
               SungMusicInfoOuterClass.SungMusicInfo.assignMusicInfo(result, this.musicInfo_);
            } else {
               SungMusicInfoOuterClass.SungMusicInfo.assignMusicInfo(result, (MusicInfoOuterClass.MusicInfo)this.musicInfoBuilder_.build());
            }

            SungMusicInfoOuterClass.SungMusicInfo.assignScore(result, this.score_);
            SungMusicInfoOuterClass.SungMusicInfo.assignTime(result, this.time_);
            this.onBuilt();
            return result;
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder clone() {
            return (SungMusicInfoOuterClass.SungMusicInfo.Builder)super.clone();
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (SungMusicInfoOuterClass.SungMusicInfo.Builder)super.setField(field, value);
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder clearField(Descriptors.FieldDescriptor field) {
            return (SungMusicInfoOuterClass.SungMusicInfo.Builder)super.clearField(field);
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (SungMusicInfoOuterClass.SungMusicInfo.Builder)super.clearOneof(oneof);
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (SungMusicInfoOuterClass.SungMusicInfo.Builder)super.setRepeatedField(field, index, value);
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (SungMusicInfoOuterClass.SungMusicInfo.Builder)super.addRepeatedField(field, value);
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder mergeFrom(Message other) {
            if (other instanceof SungMusicInfoOuterClass.SungMusicInfo) {
               return this.mergeFrom((SungMusicInfoOuterClass.SungMusicInfo)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder mergeFrom(SungMusicInfoOuterClass.SungMusicInfo other) {
            if (other == SungMusicInfoOuterClass.SungMusicInfo.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasMusicInfo()) {
                  this.mergeMusicInfo(other.getMusicInfo());
               }

               if (other.getScore() != 0) {
                  this.setScore(other.getScore());
               }

               if (other.getTime() != 0L) {
                  this.setTime(other.getTime());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SungMusicInfoOuterClass.SungMusicInfo parsedMessage = null;

            try {
               parsedMessage = (SungMusicInfoOuterClass.SungMusicInfo)SungMusicInfoOuterClass.SungMusicInfo.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (SungMusicInfoOuterClass.SungMusicInfo)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasMusicInfo() {
            return this.musicInfoBuilder_ != null || this.musicInfo_ != null;
         }

         public MusicInfoOuterClass.MusicInfo getMusicInfo() {
            if (this.musicInfoBuilder_ == null) {
               return this.musicInfo_ == null ? MusicInfoOuterClass.MusicInfo.getDefaultInstance() : this.musicInfo_;
            } else {
               return (MusicInfoOuterClass.MusicInfo)this.musicInfoBuilder_.getMessage();
            }
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder setMusicInfo(MusicInfoOuterClass.MusicInfo value) {
            if (this.musicInfoBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.musicInfo_ = value;
               this.onChanged();
            } else {
               this.musicInfoBuilder_.setMessage(value);
            }

            return this;
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder setMusicInfo(MusicInfoOuterClass.MusicInfo.Builder builderForValue) {
            if (this.musicInfoBuilder_ == null) {
               this.musicInfo_ = (MusicInfoOuterClass.MusicInfo)builderForValue.build();
               this.onChanged();
            } else {
               this.musicInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder mergeMusicInfo(MusicInfoOuterClass.MusicInfo value) {
            if (this.musicInfoBuilder_ == null) {
               if (this.musicInfo_ != null) {
                  this.musicInfo_ = (MusicInfoOuterClass.MusicInfo)MusicInfoOuterClass.MusicInfo.newBuilder(this.musicInfo_).mergeFrom(value).buildPartial();
               } else {
                  this.musicInfo_ = value;
               }

               this.onChanged();
            } else {
               this.musicInfoBuilder_.mergeFrom(value);
            }

            return this;
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder clearMusicInfo() {
            if (this.musicInfoBuilder_ == null) {
               this.musicInfo_ = null;
               this.onChanged();
            } else {
               this.musicInfo_ = null;
               this.musicInfoBuilder_ = null;
            }

            return this;
         }

         public MusicInfoOuterClass.MusicInfo.Builder getMusicInfoBuilder() {
            this.onChanged();
            return (MusicInfoOuterClass.MusicInfo.Builder)this.getMusicInfoFieldBuilder().getBuilder();
         }

         public MusicInfoOuterClass.MusicInfoOrBuilder getMusicInfoOrBuilder() {
            if (this.musicInfoBuilder_ != null) {
               return (MusicInfoOuterClass.MusicInfoOrBuilder)this.musicInfoBuilder_.getMessageOrBuilder();
            } else {
               return this.musicInfo_ == null ? MusicInfoOuterClass.MusicInfo.getDefaultInstance() : this.musicInfo_;
            }
         }

         private SingleFieldBuilderV3<MusicInfoOuterClass.MusicInfo, MusicInfoOuterClass.MusicInfo.Builder, MusicInfoOuterClass.MusicInfoOrBuilder> getMusicInfoFieldBuilder() {
            if (this.musicInfoBuilder_ == null) {
               this.musicInfoBuilder_ = new SingleFieldBuilderV3(this.getMusicInfo(), this.getParentForChildren(), this.isClean());
               this.musicInfo_ = null;
            }

            return this.musicInfoBuilder_;
         }

         public int getScore() {
            return this.score_;
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder setScore(int value) {
            this.score_ = value;
            this.onChanged();
            return this;
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder clearScore() {
            this.score_ = 0;
            this.onChanged();
            return this;
         }

         public long getTime() {
            return this.time_;
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder setTime(long value) {
            this.time_ = value;
            this.onChanged();
            return this;
         }

         public SungMusicInfoOuterClass.SungMusicInfo.Builder clearTime() {
            this.time_ = 0L;
            this.onChanged();
            return this;
         }

         public final SungMusicInfoOuterClass.SungMusicInfo.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (SungMusicInfoOuterClass.SungMusicInfo.Builder)super.setUnknownFields(unknownFields);
         }

         public final SungMusicInfoOuterClass.SungMusicInfo.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (SungMusicInfoOuterClass.SungMusicInfo.Builder)super.mergeUnknownFields(unknownFields);
         }

         public Builder(UnusedPrivateParameter marker) {
            this();
         }

         public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
            this(parent);
         }
      }
   }
}
