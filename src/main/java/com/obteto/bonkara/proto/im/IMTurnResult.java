package com.obteto.bonkara.proto.im;

import com.obteto.bonkara.proto.base.GamePanoramic;
import com.obteto.bonkara.proto.base.GameTurn;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;


public final class IMTurnResult {
  private static Descriptors.FileDescriptor descriptor;
  private static final Descriptors.Descriptor internal_static_obteto_bonkara_protobuf_IMTurnResult_Message_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonkara_protobuf_IMTurnResult_Message_fieldAccessorTable;

   static {
    String[] descriptorData = {"\n+bonkara-game-pb/proto/im/IMTurnResult.proto\u0012$obteto.bonkara.protobuf.IMTurnResult\u001a.bonkara-game-pb/proto/base/GamePanoramic.proto\u001a)bonkara-game-pb/proto/base/GameTurn.proto\"\u00ba\u0001\n\u0007Message\u0012K\n\rpanoramicInfo\u0018\u0001 \u0001(\u000b24.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo\u0012@\n\nturnResult\u0018\u0002 \u0001(\u000b2,.obteto.bonkara.protobuf.GameTurn.TurnResult\u0012 \n\u0018nextSongWaitingCountDown\u0018\u0003 \u0001(\u0005B,\n\u001bcom.obteto.bonkara.proto.im¢\u0002\fIMTurnResultb\u0006proto3"};
    Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[] {GamePanoramic.getDescriptor(), GameTurn.getDescriptor()};
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
    internal_static_obteto_bonkara_protobuf_IMTurnResult_Message_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
    internal_static_obteto_bonkara_protobuf_IMTurnResult_Message_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonkara_protobuf_IMTurnResult_Message_descriptor, new String[] {"PanoramicInfo", "TurnResult", "NextSongWaitingCountDown"});
    GamePanoramic.getDescriptor();
    GameTurn.getDescriptor();
  }

  private IMTurnResult() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }

  public static Descriptors.Descriptor getMessageDescriptor() {
    return internal_static_obteto_bonkara_protobuf_IMTurnResult_Message_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
    return internal_static_obteto_bonkara_protobuf_IMTurnResult_Message_fieldAccessorTable;
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public interface MessageOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasPanoramicInfo();

    GamePanoramic.PanoramicInfo getPanoramicInfo();

    GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder();

    boolean hasTurnResult();

    GameTurn.TurnResult getTurnResult();

    GameTurn.TurnResultOrBuilder getTurnResultOrBuilder();

    int getNextSongWaitingCountDown();
  }

  public static final class Message extends GeneratedMessageV3 implements MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int PANORAMICINFO_FIELD_NUMBER = 1;
    public static final int TURNRESULT_FIELD_NUMBER = 2;
    public static final int NEXTSONGWAITINGCOUNTDOWN_FIELD_NUMBER = 3;
    private byte memoizedIsInitialized = -1;
    private GamePanoramic.PanoramicInfo panoramicInfo_;
    private GameTurn.TurnResult turnResult_;
    private int nextSongWaitingCountDown_;
    private static final Message DEFAULT_INSTANCE = new Message();
    private static final Parser<Message> PARSER = new AbstractParser<Message>() {
      public Message parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Message(input, extensionRegistry);
      }
    };

    private Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      } else {
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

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
                  GamePanoramic.PanoramicInfo.Builder panoramicInfo_subBuilder = null;
                  if (this.panoramicInfo_ != null) {
                    panoramicInfo_subBuilder = this.panoramicInfo_.toBuilder();
                  }

                  this.panoramicInfo_ = (GamePanoramic.PanoramicInfo)input.readMessage(GamePanoramic.PanoramicInfo.parser(), extensionRegistry);
                  if (panoramicInfo_subBuilder != null) {
                    panoramicInfo_subBuilder.mergeFrom(this.panoramicInfo_);
                    this.panoramicInfo_ = panoramicInfo_subBuilder.buildPartial();
                  }
                  break;
                case 18:
                  GameTurn.TurnResult.Builder turnResult_subBuilder = null;
                  if (this.turnResult_ != null) {
                    turnResult_subBuilder = this.turnResult_.toBuilder();
                  }

                  this.turnResult_ = (GameTurn.TurnResult)input.readMessage(GameTurn.TurnResult.parser(), extensionRegistry);
                  if (turnResult_subBuilder != null) {
                    turnResult_subBuilder.mergeFrom(this.turnResult_);
                    this.turnResult_ = turnResult_subBuilder.buildPartial();
                  }
                  break;
                case 24:
                  this.nextSongWaitingCountDown_ = input.readInt32();
                  break;
                default:
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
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
          this.unknownFields = unknownFields.build();
          this.makeExtensionsImmutable();
        }
      }
    }

    private Message(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private Message() {
    }

    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Message();
    }

    public Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return IMTurnResult.internal_static_obteto_bonkara_protobuf_IMTurnResult_Message_descriptor;
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return IMTurnResult.internal_static_obteto_bonkara_protobuf_IMTurnResult_Message_fieldAccessorTable.ensureFieldAccessorsInitialized(Message.class, Builder.class);
    }

    public boolean hasPanoramicInfo() {
      return this.panoramicInfo_ != null;
    }

    public GamePanoramic.PanoramicInfo getPanoramicInfo() {
      return this.panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : this.panoramicInfo_;
    }

    public GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
      return this.getPanoramicInfo();
    }

    public boolean hasTurnResult() {
      return this.turnResult_ != null;
    }

    public GameTurn.TurnResult getTurnResult() {
      return this.turnResult_ == null ? GameTurn.TurnResult.getDefaultInstance() : this.turnResult_;
    }

    public GameTurn.TurnResultOrBuilder getTurnResultOrBuilder() {
      return this.getTurnResult();
    }

    public int getNextSongWaitingCountDown() {
      return this.nextSongWaitingCountDown_;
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
      if (this.panoramicInfo_ != null) {
        output.writeMessage(1, this.getPanoramicInfo());
      }

      if (this.turnResult_ != null) {
        output.writeMessage(2, this.getTurnResult());
      }

      if (this.nextSongWaitingCountDown_ != 0) {
        output.writeInt32(3, this.nextSongWaitingCountDown_);
      }

      this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if (this.panoramicInfo_ != null) {
          size += CodedOutputStream.computeMessageSize(1, this.getPanoramicInfo());
        }

        if (this.turnResult_ != null) {
          size += CodedOutputStream.computeMessageSize(2, this.getTurnResult());
        }

        if (this.nextSongWaitingCountDown_ != 0) {
          size += CodedOutputStream.computeInt32Size(3, this.nextSongWaitingCountDown_);
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof Message)) {
        return super.equals(obj);
      } else {
        Message other = (Message)obj;
        boolean result = true;
        result = result && this.hasPanoramicInfo() == other.hasPanoramicInfo();
        if (this.hasPanoramicInfo()) {
          result = result && this.getPanoramicInfo().equals(other.getPanoramicInfo());
        }

        result = result && this.hasTurnResult() == other.hasTurnResult();
        if (this.hasTurnResult()) {
          result = result && this.getTurnResult().equals(other.getTurnResult());
        }

        result = result && this.getNextSongWaitingCountDown() == other.getNextSongWaitingCountDown();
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
        if (this.hasPanoramicInfo()) {
          hash = 37 * hash + 1;
          hash = 53 * hash + this.getPanoramicInfo().hashCode();
        }

        if (this.hasTurnResult()) {
          hash = 37 * hash + 2;
          hash = 53 * hash + this.getTurnResult().hashCode();
        }

        hash = 37 * hash + 3;
        hash = 53 * hash + this.getNextSongWaitingCountDown();
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public static Message parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (Message)PARSER.parseFrom(data);
    }

    public static Message parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Message)PARSER.parseFrom(data, extensionRegistry);
    }

    public static Message parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Message)PARSER.parseFrom(data);
    }

    public static Message parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Message)PARSER.parseFrom(data, extensionRegistry);
    }

    public static Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Message)PARSER.parseFrom(data);
    }

    public static Message parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Message)PARSER.parseFrom(data, extensionRegistry);
    }

    public static Message parseFrom(InputStream input) throws IOException {
      return (Message)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Message parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Message)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Message parseDelimitedFrom(InputStream input) throws IOException {
      return (Message)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Message parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Message)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Message parseFrom(CodedInputStream input) throws IOException {
      return (Message)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Message parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Message)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Message prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    public Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }

    public static Message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<Message> parser() {
      return PARSER;
    }

    public Parser<Message> getParserForType() {
      return PARSER;
    }

    public Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
    }

    public Message(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
      this(builder);
    }

    public static void setPanoramicInfo10(Message msg, GamePanoramic.PanoramicInfo v) {
      msg.panoramicInfo_ = v;
    }

    public static void setTurnResult3(Message msg, GameTurn.TurnResult v) {
      msg.turnResult_ = v;
    }

    public static void setNextSongWaitingCountDown3(Message msg, int v) {
      msg.nextSongWaitingCountDown_ = v;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
      private GamePanoramic.PanoramicInfo panoramicInfo_;
      private SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> panoramicInfoBuilder_;
      private GameTurn.TurnResult turnResult_;
      private SingleFieldBuilderV3<GameTurn.TurnResult, GameTurn.TurnResult.Builder, GameTurn.TurnResultOrBuilder> turnResultBuilder_;
      private int nextSongWaitingCountDown_;

      public static final Descriptors.Descriptor getDescriptor() {
        return IMTurnResult.internal_static_obteto_bonkara_protobuf_IMTurnResult_Message_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return IMTurnResult.internal_static_obteto_bonkara_protobuf_IMTurnResult_Message_fieldAccessorTable.ensureFieldAccessorsInitialized(Message.class, Builder.class);
      }

      private Builder() {
        this.maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }

      }

      public Builder clear() {
        super.clear();
        if (this.panoramicInfoBuilder_ == null) {
          this.panoramicInfo_ = null;
        } else {
          this.panoramicInfo_ = null;
          this.panoramicInfoBuilder_ = null;
        }

        if (this.turnResultBuilder_ == null) {
          this.turnResult_ = null;
        } else {
          this.turnResult_ = null;
          this.turnResultBuilder_ = null;
        }

        this.nextSongWaitingCountDown_ = 0;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return IMTurnResult.internal_static_obteto_bonkara_protobuf_IMTurnResult_Message_descriptor;
      }

      public Message getDefaultInstanceForType() {
        return Message.getDefaultInstance();
      }

      public Message build() {
        Message result = this.buildPartial();
        if (!result.isInitialized()) {
          throw Builder.newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      public Message buildPartial() {
        Message result = new Message(this);
        if (this.panoramicInfoBuilder_ == null) {
          Message.setPanoramicInfo10(result, this.panoramicInfo_);
        } else {
          Message.setPanoramicInfo10(result, this.panoramicInfoBuilder_.build());
        }

        if (this.turnResultBuilder_ == null) {
          Message.setTurnResult3(result, this.turnResult_);
        } else {
          Message.setTurnResult3(result, this.turnResultBuilder_.build());
        }

        Message.setNextSongWaitingCountDown3(result, this.nextSongWaitingCountDown_);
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

      public Builder mergeFrom(com.google.protobuf.Message other) {
        return other instanceof Message ? this.mergeFrom((Message)other) : (Builder)super.mergeFrom(other);
      }

      public Builder mergeFrom(Message other) {
        if (other == Message.getDefaultInstance()) {
          return this;
        } else {
          if (other.hasPanoramicInfo()) {
            this.mergePanoramicInfo(other.getPanoramicInfo());
          }

          if (other.hasTurnResult()) {
            this.mergeTurnResult(other.getTurnResult());
          }

          if (other.getNextSongWaitingCountDown() != 0) {
            this.setNextSongWaitingCountDown(other.getNextSongWaitingCountDown());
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
        Message parsedMessage = null;

        try {
          parsedMessage = (Message)Message.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Message)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }

        }

        return this;
      }

      public boolean hasPanoramicInfo() {
        return this.panoramicInfoBuilder_ != null || this.panoramicInfo_ != null;
      }

      public GamePanoramic.PanoramicInfo getPanoramicInfo() {
        if (this.panoramicInfoBuilder_ == null) {
          return this.panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : this.panoramicInfo_;
        } else {
          return (GamePanoramic.PanoramicInfo)this.panoramicInfoBuilder_.getMessage();
        }
      }

      public Builder setPanoramicInfo(GamePanoramic.PanoramicInfo value) {
        if (this.panoramicInfoBuilder_ == null) {
          Objects.requireNonNull(value);
          this.panoramicInfo_ = value;
          this.onChanged();
        } else {
          this.panoramicInfoBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setPanoramicInfo(GamePanoramic.PanoramicInfo.Builder builderForValue) {
        if (this.panoramicInfoBuilder_ == null) {
          this.panoramicInfo_ = builderForValue.build();
          this.onChanged();
        } else {
          this.panoramicInfoBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergePanoramicInfo(GamePanoramic.PanoramicInfo value) {
        if (this.panoramicInfoBuilder_ == null) {
          if (this.panoramicInfo_ != null) {
            this.panoramicInfo_ = GamePanoramic.PanoramicInfo.newBuilder(this.panoramicInfo_).mergeFrom(value).buildPartial();
          } else {
            this.panoramicInfo_ = value;
          }

          this.onChanged();
        } else {
          this.panoramicInfoBuilder_.mergeFrom(value);
        }

        return this;
      }

      public Builder clearPanoramicInfo() {
        if (this.panoramicInfoBuilder_ == null) {
          this.panoramicInfo_ = null;
          this.onChanged();
        } else {
          this.panoramicInfo_ = null;
          this.panoramicInfoBuilder_ = null;
        }

        return this;
      }

      public GamePanoramic.PanoramicInfo.Builder getPanoramicInfoBuilder() {
        this.onChanged();
        return (GamePanoramic.PanoramicInfo.Builder)this.getPanoramicInfoFieldBuilder().getBuilder();
      }

      public GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
        if (this.panoramicInfoBuilder_ != null) {
          return (GamePanoramic.PanoramicInfoOrBuilder)this.panoramicInfoBuilder_.getMessageOrBuilder();
        } else {
          return this.panoramicInfo_ == null ? GamePanoramic.PanoramicInfo.getDefaultInstance() : this.panoramicInfo_;
        }
      }

      private SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> getPanoramicInfoFieldBuilder() {
        if (this.panoramicInfoBuilder_ == null) {
          this.panoramicInfoBuilder_ = new SingleFieldBuilderV3(this.getPanoramicInfo(), this.getParentForChildren(), this.isClean());
          this.panoramicInfo_ = null;
        }

        return this.panoramicInfoBuilder_;
      }

      public boolean hasTurnResult() {
        return this.turnResultBuilder_ != null || this.turnResult_ != null;
      }

      public GameTurn.TurnResult getTurnResult() {
        if (this.turnResultBuilder_ == null) {
          return this.turnResult_ == null ? GameTurn.TurnResult.getDefaultInstance() : this.turnResult_;
        } else {
          return (GameTurn.TurnResult)this.turnResultBuilder_.getMessage();
        }
      }

      public Builder setTurnResult(GameTurn.TurnResult value) {
        if (this.turnResultBuilder_ == null) {
          Objects.requireNonNull(value);
          this.turnResult_ = value;
          this.onChanged();
        } else {
          this.turnResultBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setTurnResult(GameTurn.TurnResult.Builder builderForValue) {
        if (this.turnResultBuilder_ == null) {
          this.turnResult_ = builderForValue.build();
          this.onChanged();
        } else {
          this.turnResultBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergeTurnResult(GameTurn.TurnResult value) {
        if (this.turnResultBuilder_ == null) {
          if (this.turnResult_ != null) {
            this.turnResult_ = GameTurn.TurnResult.newBuilder(this.turnResult_).mergeFrom(value).buildPartial();
          } else {
            this.turnResult_ = value;
          }

          this.onChanged();
        } else {
          this.turnResultBuilder_.mergeFrom(value);
        }

        return this;
      }

      public Builder clearTurnResult() {
        if (this.turnResultBuilder_ == null) {
          this.turnResult_ = null;
          this.onChanged();
        } else {
          this.turnResult_ = null;
          this.turnResultBuilder_ = null;
        }

        return this;
      }

      public GameTurn.TurnResult.Builder getTurnResultBuilder() {
        this.onChanged();
        return (GameTurn.TurnResult.Builder)this.getTurnResultFieldBuilder().getBuilder();
      }

      public GameTurn.TurnResultOrBuilder getTurnResultOrBuilder() {
        if (this.turnResultBuilder_ != null) {
          return (GameTurn.TurnResultOrBuilder)this.turnResultBuilder_.getMessageOrBuilder();
        } else {
          return this.turnResult_ == null ? GameTurn.TurnResult.getDefaultInstance() : this.turnResult_;
        }
      }

      private SingleFieldBuilderV3<GameTurn.TurnResult, GameTurn.TurnResult.Builder, GameTurn.TurnResultOrBuilder> getTurnResultFieldBuilder() {
        if (this.turnResultBuilder_ == null) {
          this.turnResultBuilder_ = new SingleFieldBuilderV3(this.getTurnResult(), this.getParentForChildren(), this.isClean());
          this.turnResult_ = null;
        }

        return this.turnResultBuilder_;
      }

      public int getNextSongWaitingCountDown() {
        return this.nextSongWaitingCountDown_;
      }

      public Builder setNextSongWaitingCountDown(int value) {
        this.nextSongWaitingCountDown_ = value;
        this.onChanged();
        return this;
      }

      public Builder clearNextSongWaitingCountDown() {
        this.nextSongWaitingCountDown_ = 0;
        this.onChanged();
        return this;
      }

      public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return (Builder)super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return (Builder)super.mergeUnknownFields(unknownFields);
      }

      public Builder(BuilderParent parent, UnusedPrivateParameter marker) {
        this(parent);
      }

      public Builder(UnusedPrivateParameter marker) {
        this();
      }
    }
  }
}
