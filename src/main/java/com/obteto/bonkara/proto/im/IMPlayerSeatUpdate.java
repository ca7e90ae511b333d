package com.obteto.bonkara.proto.im;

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
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class IMPlayerSeatUpdate {
  private static Descriptors.FileDescriptor descriptor;
  private static final Descriptors.Descriptor internal_static_obteto_bonkara_protobuf_IMPlayerSeatUpdate_Message_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonkara_protobuf_IMPlayerSeatUpdate_Message_fieldAccessorTable;

  static {
    String[] descriptorData = {"\n"
        + "1bonkara-game-pb/proto/im/IMPlayerSeatUpdate.proto\u0012*obteto.bonkara.protobuf.IMPlayerSeatUpdate\u001a"
        + ".bonkara-game-pb/proto/base/GamePanoramic.proto\"\u00e3\u0001\n"
        + "\u0007Message\u0012K\n"
        + "\rpanoramicInfo\u0018\u0001 \u0001(\u000b24.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo\u0012\u001c\n"
        + "\u0014playerSeatUpdateType\u0018\u0002 \u0001(\u0005\u0012\u0011\n"
        + "\tplayerUid\u0018\u0003 \u0001(\t\u0012\u0012\n"
        + "\nplayerSeat\u0018\u0004 \u0001(\u0005\u0012F\n"
        + "\buserInfo\u0018\u0005 \u0001(\u000b24.obteto.bonkara.protobuf.GamePanoramic.OnMicUserInfoB2\n"
        + "\u001bcom.obteto.bonkara.proto.im\u00a2\u0002\u0012IMPlayerSeatUpdateb\u0006proto3"};
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          GamePanoramic.getDescriptor(),
        });
    internal_static_obteto_bonkara_protobuf_IMPlayerSeatUpdate_Message_descriptor =
        getDescriptor().getMessageTypes().get(0);
    internal_static_obteto_bonkara_protobuf_IMPlayerSeatUpdate_Message_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonkara_protobuf_IMPlayerSeatUpdate_Message_descriptor, new String[] {"PanoramicInfo", "PlayerSeatUpdateType", "PlayerUid", "PlayerSeat", "UserInfo"});
    GamePanoramic.getDescriptor();
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }

  private IMPlayerSeatUpdate() {
  }

  public static Descriptors.Descriptor getMessageDescriptor() {
    return internal_static_obteto_bonkara_protobuf_IMPlayerSeatUpdate_Message_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getMessageFieldAccessorTable() {
    return internal_static_obteto_bonkara_protobuf_IMPlayerSeatUpdate_Message_fieldAccessorTable;
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public interface MessageOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasPanoramicInfo();

    GamePanoramic.PanoramicInfo getPanoramicInfo();

    GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder();

    int getPlayerSeatUpdateType();

    String getPlayerUid();

    ByteString getPlayerUidBytes();

    int getPlayerSeat();

    boolean hasUserInfo();

    GamePanoramic.OnMicUserInfo getUserInfo();

    GamePanoramic.OnMicUserInfoOrBuilder getUserInfoOrBuilder();
  }

  public static final class Message extends GeneratedMessageV3 implements MessageOrBuilder {
    private static final Message DEFAULT_INSTANCE = new Message();

    private static final Parser<Message> PARSER = new AbstractParser<Message>() {
      public IMPlayerSeatUpdate.Message parsePartialFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {

        try {
          return new Message(input, extensionRegistry, null);
        } catch (Throwable ex) {
          throw sneakyThrow(ex);
        }
      }

      // Rethrows a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    };

    public static final int PANORAMICINFO_FIELD_NUMBER = 1;

    public static final int PLAYERSEATUPDATETYPE_FIELD_NUMBER = 2;

    public static final int PLAYERUID_FIELD_NUMBER = 3;

    public static final int PLAYERSEAT_FIELD_NUMBER = 4;

    public static final int USERINFO_FIELD_NUMBER = 5;

    private static final long serialVersionUID = 0L;

    // The marker argument is unused; it only selects this overload.
    public Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker)
        throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
    }

    // The marker argument is unused; it only selects this overload.
    public Message(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
      this(builder);
    }

    private Message(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private Message() {
      this.playerUid_ = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return IMPlayerSeatUpdate.getMessageDescriptor();
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return IMPlayerSeatUpdate.getMessageFieldAccessorTable().ensureFieldAccessorsInitialized(
          Message.class, Builder.class);
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {

      this();
      if (extensionRegistry == null)
        throw null;

      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          if (tag != 0) {
            if (tag == 10) {
              GamePanoramic.PanoramicInfo.Builder builder1 = null;
              if (this.panoramicInfo_ != null)
                builder1 = this.panoramicInfo_.toBuilder();
              this.panoramicInfo_ = (GamePanoramic.PanoramicInfo)input.readMessage(
                  GamePanoramic.PanoramicInfo.parser(), extensionRegistry);

              if (builder1 != null) {
                builder1.mergeFrom(this.panoramicInfo_);
                this.panoramicInfo_ = builder1.buildPartial();
              }
            } else if (tag == 16) {
              this.playerSeatUpdateType_ = input.readInt32();
            } else if (tag == 26) {
              this.playerUid_ = input.readStringRequireUtf8();
            } else if (tag == 32) {
              this.playerSeat_ = input.readInt32();
            } else if (tag == 42) {
              GamePanoramic.OnMicUserInfo.Builder builder = null;
              if (this.userInfo_ != null)
                builder = this.userInfo_.toBuilder();
              this.userInfo_ = (GamePanoramic.OnMicUserInfo)input.readMessage(
                  GamePanoramic.OnMicUserInfo.parser(), extensionRegistry);

              if (builder != null) {
                builder.mergeFrom(this.userInfo_);
                this.userInfo_ = builder.buildPartial();
              }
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
    }

    public boolean hasPanoramicInfo() {
      return (this.panoramicInfo_ != null);
    }

    public GamePanoramic.PanoramicInfo getPanoramicInfo() {
      return (this.panoramicInfo_ == null) ? GamePanoramic.PanoramicInfo.getDefaultInstance() : this.panoramicInfo_;
    }

    public GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
      return getPanoramicInfo();
    }

    public int getPlayerSeatUpdateType() {
      return this.playerSeatUpdateType_;
    }

    public String getPlayerUid() {
      Object ref = this.playerUid_;
      if (ref instanceof String)
        return (String)ref;
      String s = ((ByteString)ref).toStringUtf8();
      this.playerUid_=s;
      return s;
    }

    public ByteString getPlayerUidBytes() {
      Object ref = this.playerUid_;
      if (ref instanceof String) {
        ByteString b=ByteString.copyFromUtf8((String)ref);
        this.playerUid_=b;
        return b;
      }
      return (ByteString)ref;
    }

    public int getPlayerSeat() {
      return this.playerSeat_;
    }

    public boolean hasUserInfo() {
      return (this.userInfo_ != null);
    }

    public GamePanoramic.OnMicUserInfo getUserInfo() {
      return (this.userInfo_ == null) ? GamePanoramic.OnMicUserInfo.getDefaultInstance() : this.userInfo_;
    }

    public GamePanoramic.OnMicUserInfoOrBuilder getUserInfoOrBuilder() {
      return getUserInfo();
    }

    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true;
      if (isInitialized == 0)
        return false;

      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      if (this.panoramicInfo_ != null)
        output.writeMessage(1, getPanoramicInfo());
      if (this.playerSeatUpdateType_ != 0)
        output.writeInt32(2, this.playerSeatUpdateType_);
      if (!getPlayerUidBytes().isEmpty())
        GeneratedMessageV3.writeString(output, 3, this.playerUid_);
      if (this.playerSeat_ != 0)
        output.writeInt32(4, this.playerSeat_);
      if (this.userInfo_ != null)
        output.writeMessage(5, getUserInfo());
      this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size;

      size = 0;
      if (this.panoramicInfo_ != null)
        size += CodedOutputStream.computeMessageSize(1, getPanoramicInfo());
      if (this.playerSeatUpdateType_ != 0)
        size += CodedOutputStream.computeInt32Size(2, this.playerSeatUpdateType_);
      if (!getPlayerUidBytes().isEmpty())
        size += GeneratedMessageV3.computeStringSize(3, this.playerUid_);
      if (this.playerSeat_ != 0)
        size += CodedOutputStream.computeInt32Size(4, this.playerSeat_);
      if (this.userInfo_ != null)
        size += CodedOutputStream.computeMessageSize(5, getUserInfo());
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    public boolean equals(Object obj) {
      if (obj == this)
        return true;
      if (!(obj instanceof Message))
        return super.equals(obj);
      Message other = (Message)obj;

      if (hasPanoramicInfo() != other.hasPanoramicInfo())
        return false;
      if (hasPanoramicInfo() && !getPanoramicInfo().equals(other.getPanoramicInfo()))
        return false;
      if (getPlayerSeatUpdateType() != other.getPlayerSeatUpdateType())
        return false;
      if (!getPlayerUid().equals(other.getPlayerUid()))
        return false;
      if (getPlayerSeat() != other.getPlayerSeat())
        return false;
      if (hasUserInfo() != other.hasUserInfo())
        return false;
      if (hasUserInfo() && !getUserInfo().equals(other.getUserInfo()))
        return false;
      if (!this.unknownFields.equals(other.unknownFields))
        return false;
      return true;
    }

    public int hashCode() {
      if (this.memoizedHashCode != 0)
        return this.memoizedHashCode;
      int hash = 779;
      hash = hash + getDescriptor().hashCode();
      if (hasPanoramicInfo()) {
        hash = hash * 37 + 1;
        hash = hash * 53 + getPanoramicInfo().hashCode();
      }
      hash = (hash * 37 + 2) * 53 + getPlayerSeatUpdateType();
      hash = (hash * 37 + 3) * 53 + getPlayerUid().hashCode();
      hash = (hash * 37 + 4) * 53 + getPlayerSeat();
      if (hasUserInfo()) {
        hash = hash * 37 + 5;
        hash = hash * 53 + getUserInfo().hashCode();
      }
      hash = hash * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }


    private int playerSeatUpdateType_;

    private volatile Object playerUid_;

    private int playerSeat_;

    private GamePanoramic.PanoramicInfo panoramicInfo_;

    private GamePanoramic.OnMicUserInfo userInfo_;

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
      return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
    }

    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent, null);
      return builder;
    }

    public Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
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

    public static Object getRawPlayerUid(Message message) {
      return message.playerUid_;
    }

    public static boolean useFieldBuilders() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    public static void checkUtf8(ByteString string) throws IllegalArgumentException {
      AbstractMessageLite.checkByteStringIsUtf8(string);
    }

    public static void setPanoramicInfoValue(Message message, GamePanoramic.PanoramicInfo panoramicInfo) {
      message.panoramicInfo_ = panoramicInfo;
    }

    public static void setPlayerSeatUpdateTypeValue(Message message, int playerSeatUpdateType) {
      message.playerSeatUpdateType_ = playerSeatUpdateType;
    }

    public static void setPlayerSeatValue(Message message, int playerSeat) {
      message.playerSeat_ = playerSeat;
    }

    public static void setPlayerUidValue(Message message, Object playerUid) {
      message.playerUid_ = playerUid;
    }

    public static void setUserInfoValue(Message message, GamePanoramic.OnMicUserInfo userInfo) {
      message.userInfo_ = userInfo;
    }

    public static Parser getParser() {
      return PARSER;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements IMPlayerSeatUpdate.MessageOrBuilder {
      private GamePanoramic.PanoramicInfo panoramicInfo_;

      private SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> panoramicInfoBuilder_;

      private int playerSeatUpdateType_;

      private Object playerUid_ = "";

      private int playerSeat_;

      private GamePanoramic.OnMicUserInfo userInfo_;

      private SingleFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> userInfoBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
        return IMPlayerSeatUpdate.getMessageDescriptor();
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return IMPlayerSeatUpdate.getMessageFieldAccessorTable().ensureFieldAccessorsInitialized(
            IMPlayerSeatUpdate.Message.class, Builder.class);
      }

      // The marker argument is unused; it only selects this overload.
      public Builder(UnusedPrivateParameter marker) {
        this();
      }

      // The marker argument is unused; it only selects this overload.
      public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
        this(parent);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        Message.useFieldBuilders();
      }

      public Builder clear() {
        super.clear();
        if (this.panoramicInfoBuilder_ == null) {
          this.panoramicInfo_ = null;
        } else {
          this.panoramicInfo_ = null;
          this.panoramicInfoBuilder_ = null;
        }
        this.playerSeatUpdateType_ = 0;
        this.playerUid_ = "";
        this.playerSeat_ = 0;
        if (this.userInfoBuilder_ == null) {
          this.userInfo_ = null;
        } else {
          this.userInfo_ = null;
          this.userInfoBuilder_ = null;
        }
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return IMPlayerSeatUpdate.getMessageDescriptor();
      }

      public IMPlayerSeatUpdate.Message getDefaultInstanceForType() {
        return IMPlayerSeatUpdate.Message.getDefaultInstance();
      }

      public IMPlayerSeatUpdate.Message build() {
        IMPlayerSeatUpdate.Message result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result);
        return result;
      }

      public IMPlayerSeatUpdate.Message buildPartial() {
        IMPlayerSeatUpdate.Message result = new IMPlayerSeatUpdate.Message(this);
        if (this.panoramicInfoBuilder_ == null) {
          IMPlayerSeatUpdate.Message.setPanoramicInfoValue(result, this.panoramicInfo_);
        } else {
          IMPlayerSeatUpdate.Message.setPanoramicInfoValue(result, this.panoramicInfoBuilder_.build());
        }
        IMPlayerSeatUpdate.Message.setPlayerSeatUpdateTypeValue(result, this.playerSeatUpdateType_);
        IMPlayerSeatUpdate.Message.setPlayerUidValue(result, this.playerUid_);
        IMPlayerSeatUpdate.Message.setPlayerSeatValue(result, this.playerSeat_);
        if (this.userInfoBuilder_ == null) {
          IMPlayerSeatUpdate.Message.setUserInfoValue(result, this.userInfo_);
        } else {
          IMPlayerSeatUpdate.Message.setUserInfoValue(result, this.userInfoBuilder_.build());
        }
        onBuilt();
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
        if (other instanceof IMPlayerSeatUpdate.Message)
          return mergeFrom((IMPlayerSeatUpdate.Message)other);
        super.mergeFrom(other);
        return this;
      }

      public Builder mergeFrom(IMPlayerSeatUpdate.Message other) {
        if (other == IMPlayerSeatUpdate.Message.getDefaultInstance())
          return this;
        if (other.hasPanoramicInfo())
          mergePanoramicInfo(other.getPanoramicInfo());
        if (other.getPlayerSeatUpdateType() != 0)
          setPlayerSeatUpdateType(other.getPlayerSeatUpdateType());
        if (!other.getPlayerUid().isEmpty()) {
          this.playerUid_=IMPlayerSeatUpdate.Message.getRawPlayerUid(other);
          onChanged();
        }
        if (other.getPlayerSeat() != 0)
          setPlayerSeat(other.getPlayerSeat());
        if (other.hasUserInfo())
          mergeUserInfo(other.getUserInfo());
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        IMPlayerSeatUpdate.Message parsedMessage = null;
        try {
          parsedMessage = (IMPlayerSeatUpdate.Message)IMPlayerSeatUpdate.Message.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (IMPlayerSeatUpdate.Message)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage);
        }
        return this;
      }

      public boolean hasPanoramicInfo() {
        return (this.panoramicInfoBuilder_ != null || this.panoramicInfo_ != null);
      }

      public GamePanoramic.PanoramicInfo getPanoramicInfo() {
        if (this.panoramicInfoBuilder_ == null)
          return (this.panoramicInfo_ == null) ? GamePanoramic.PanoramicInfo.getDefaultInstance() : this.panoramicInfo_;
        return (GamePanoramic.PanoramicInfo)this.panoramicInfoBuilder_.getMessage();
      }

      public Builder setPanoramicInfo(GamePanoramic.PanoramicInfo value) {
        if (this.panoramicInfoBuilder_ == null) {
          if (value == null)
            throw new NullPointerException();
          this.panoramicInfo_ = value;
          onChanged();
        } else {
          this.panoramicInfoBuilder_.setMessage(value);
        }
        return this;
      }

      public Builder setPanoramicInfo(GamePanoramic.PanoramicInfo.Builder builderForValue) {
        if (this.panoramicInfoBuilder_ == null) {
          this.panoramicInfo_ = builderForValue.build();
          onChanged();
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
          onChanged();
        } else {
          this.panoramicInfoBuilder_.mergeFrom(value);
        }
        return this;
      }

      public Builder clearPanoramicInfo() {
        if (this.panoramicInfoBuilder_ == null) {
          this.panoramicInfo_ = null;
          onChanged();
        } else {
          this.panoramicInfo_ = null;
          this.panoramicInfoBuilder_ = null;
        }
        return this;
      }

      public GamePanoramic.PanoramicInfo.Builder getPanoramicInfoBuilder() {
        onChanged();
        return (GamePanoramic.PanoramicInfo.Builder)getPanoramicInfoFieldBuilder().getBuilder();
      }

      public GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
        if (this.panoramicInfoBuilder_ != null)
          return (GamePanoramic.PanoramicInfoOrBuilder)this.panoramicInfoBuilder_.getMessageOrBuilder();
        return (this.panoramicInfo_ == null) ? GamePanoramic.PanoramicInfo.getDefaultInstance() : this.panoramicInfo_;
      }

      private SingleFieldBuilderV3<GamePanoramic.PanoramicInfo, GamePanoramic.PanoramicInfo.Builder, GamePanoramic.PanoramicInfoOrBuilder> getPanoramicInfoFieldBuilder() {
        if (this.panoramicInfoBuilder_ == null) {
          this.panoramicInfoBuilder_ = new SingleFieldBuilderV3<>(
              getPanoramicInfo(), getParentForChildren(), isClean());

          this.panoramicInfo_ = null;
        }
        return this.panoramicInfoBuilder_;
      }

      public int getPlayerSeatUpdateType() {
        return this.playerSeatUpdateType_;
      }

      public Builder setPlayerSeatUpdateType(int value) {
        this.playerSeatUpdateType_ = value;
        onChanged();
        return this;
      }

      public Builder clearPlayerSeatUpdateType() {
        this.playerSeatUpdateType_ = 0;
        onChanged();
        return this;
      }

      public String getPlayerUid() {
        Object ref = this.playerUid_;
        if (!(ref instanceof String)) {
          String s = ((ByteString)ref).toStringUtf8();
          this.playerUid_=s;
          return s;
        }
        return (String)ref;
      }

      public ByteString getPlayerUidBytes() {
        Object ref = this.playerUid_;
        if (ref instanceof String) {
          ByteString b=ByteString.copyFromUtf8((String)ref);
          this.playerUid_=b;
          return b;
        }
        return (ByteString)ref;
      }

      public Builder setPlayerUid(String value) {
        if (value == null)
          throw new NullPointerException();
        this.playerUid_=value;
        onChanged();
        return this;
      }

      public Builder clearPlayerUid() {
        this.playerUid_=IMPlayerSeatUpdate.Message.getDefaultInstance().getPlayerUid();
        onChanged();
        return this;
      }

      public Builder setPlayerUidBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException();
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.playerUid_=value;
        onChanged();
        return this;
      }

      public int getPlayerSeat() {
        return this.playerSeat_;
      }

      public Builder setPlayerSeat(int value) {
        this.playerSeat_ = value;
        onChanged();
        return this;
      }

      public Builder clearPlayerSeat() {
        this.playerSeat_ = 0;
        onChanged();
        return this;
      }

      public boolean hasUserInfo() {
        return (this.userInfoBuilder_ != null || this.userInfo_ != null);
      }

      public GamePanoramic.OnMicUserInfo getUserInfo() {
        if (this.userInfoBuilder_ == null)
          return (this.userInfo_ == null) ? GamePanoramic.OnMicUserInfo.getDefaultInstance() : this.userInfo_;
        return (GamePanoramic.OnMicUserInfo)this.userInfoBuilder_.getMessage();
      }

      public Builder setUserInfo(GamePanoramic.OnMicUserInfo value) {
        if (this.userInfoBuilder_ == null) {
          if (value == null)
            throw new NullPointerException();
          this.userInfo_ = value;
          onChanged();
        } else {
          this.userInfoBuilder_.setMessage(value);
        }
        return this;
      }

      public Builder setUserInfo(GamePanoramic.OnMicUserInfo.Builder builderForValue) {
        if (this.userInfoBuilder_ == null) {
          this.userInfo_ = builderForValue.build();
          onChanged();
        } else {
          this.userInfoBuilder_.setMessage(builderForValue.build());
        }
        return this;
      }

      public Builder mergeUserInfo(GamePanoramic.OnMicUserInfo value) {
        if (this.userInfoBuilder_ == null) {
          if (this.userInfo_ != null) {
            this.userInfo_ = GamePanoramic.OnMicUserInfo.newBuilder(this.userInfo_).mergeFrom(value).buildPartial();
          } else {
            this.userInfo_ = value;
          }
          onChanged();
        } else {
          this.userInfoBuilder_.mergeFrom(value);
        }
        return this;
      }

      public Builder clearUserInfo() {
        if (this.userInfoBuilder_ == null) {
          this.userInfo_ = null;
          onChanged();
        } else {
          this.userInfo_ = null;
          this.userInfoBuilder_ = null;
        }
        return this;
      }

      public GamePanoramic.OnMicUserInfo.Builder getUserInfoBuilder() {
        onChanged();
        return (GamePanoramic.OnMicUserInfo.Builder)getUserInfoFieldBuilder().getBuilder();
      }

      public GamePanoramic.OnMicUserInfoOrBuilder getUserInfoOrBuilder() {
        if (this.userInfoBuilder_ != null)
          return (GamePanoramic.OnMicUserInfoOrBuilder)this.userInfoBuilder_.getMessageOrBuilder();
        return (this.userInfo_ == null) ? GamePanoramic.OnMicUserInfo.getDefaultInstance() : this.userInfo_;
      }

      private SingleFieldBuilderV3<GamePanoramic.OnMicUserInfo, GamePanoramic.OnMicUserInfo.Builder, GamePanoramic.OnMicUserInfoOrBuilder> getUserInfoFieldBuilder() {
        if (this.userInfoBuilder_ == null) {
          this.userInfoBuilder_ = new SingleFieldBuilderV3<>(
              getUserInfo(), getParentForChildren(), isClean());

          this.userInfo_ = null;
        }
        return this.userInfoBuilder_;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.mergeUnknownFields(unknownFields);
      }
    }
  }
}
