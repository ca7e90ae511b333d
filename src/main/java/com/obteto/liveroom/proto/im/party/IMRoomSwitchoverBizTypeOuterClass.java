package com.obteto.liveroom.proto.im.party;

import com.obteto.liveroom.proto.common.RoomBaseInfoOuterClass;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IMRoomSwitchoverBizTypeOuterClass {
  private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_IMRoomSwitchoverBizType_IMRoomSwitchoverBizType_descriptor;

  private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_IMRoomSwitchoverBizType_IMRoomSwitchoverBizType_fieldAccessorTable;

  private static Descriptors.FileDescriptor descriptor;

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private IMRoomSwitchoverBizTypeOuterClass() {
  }

  static {
    String[] descriptorData = {"\n8liveroom-pb/proto-party/im/IMRoomSwitchoverBizType.proto\u00120obteto.liveroom.protobuf.IMRoomSwitchoverBizType\u001a1liveroom-pb/proto-party/common/RoomBaseInfo.proto\"\u00c9\u0001\n\u0017IMRoomSwitchoverBizType\u0012\u0015\n\rminAppVersion\u0018\u0001 \u0001(\u0003\u0012\u0011\n\tcheckArea\u0018\u0002 \u0001(\b\u0012\u0012\n\nanchorArea\u0018\u0003 \u0001(\t\u0012\u0010\n\broomType\u0018\u0004 \u0001(\u0005\u0012\u0013\n\u000broomBizType\u0018\u0005 \u0001(\u0005\u00128\n\broomInfo\u0018\u0006 \u0001(\u000b2&.obteto.liveroom.protobuf.RoomBaseInfo\u0012\u000f\n\u0007bizName\u0018\u0007 \u0001(\tB>\n\"com.obteto.liveroom.proto.im.party\u00a2\u0002\u0017IMRoomSwitchoverBizTypeb\u0006proto3"};
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {RoomBaseInfoOuterClass.getDescriptor() });
    internal_static_obteto_liveroom_protobuf_IMRoomSwitchoverBizType_IMRoomSwitchoverBizType_descriptor = getDescriptor().getMessageTypes().get(0);
    internal_static_obteto_liveroom_protobuf_IMRoomSwitchoverBizType_IMRoomSwitchoverBizType_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_IMRoomSwitchoverBizType_IMRoomSwitchoverBizType_descriptor, new String[] {"MinAppVersion","CheckArea","AnchorArea","RoomType","RoomBizType","RoomInfo","BizName"});
    RoomBaseInfoOuterClass.getDescriptor();
  }

  public static final class IMRoomSwitchoverBizType extends GeneratedMessageV3 implements IMRoomSwitchoverBizTypeOrBuilder {
    /**
     * 最小版本号
     */
    public static final int MINAPPVERSION_FIELD_NUMBER = 1;

    /**
     * 是否判断端地理位置
     */
    public static final int CHECKAREA_FIELD_NUMBER = 2;

    /**
     * 主播所在端地理位置
     */
    public static final int ANCHORAREA_FIELD_NUMBER = 3;

    /**
     * 房间类型
     */
    public static final int ROOMTYPE_FIELD_NUMBER = 4;

    /**
     * 房间业务子类型
     */
    public static final int ROOMBIZTYPE_FIELD_NUMBER = 5;

    /**
     * 切换业务的房间信息
     */
    public static final int ROOMINFO_FIELD_NUMBER = 6;

    /**
     * 业务名称
     */
    public static final int BIZNAME_FIELD_NUMBER = 7;

    private static final long serialVersionUID = 0L;

    private int roomType_;

    private volatile Object anchorArea_;

    private long minAppVersion_;

    private int roomBizType_;

    private RoomBaseInfoOuterClass.RoomBaseInfo roomInfo_;

    private boolean checkArea_;

    private volatile Object bizName_;

    private byte memoizedIsInitialized = -1;

    private IMRoomSwitchoverBizType(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private IMRoomSwitchoverBizType() {
      this.anchorArea_ = "";
      this.bizName_ = "";
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new IMRoomSwitchoverBizType();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private IMRoomSwitchoverBizType(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      } else {
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                this.minAppVersion_ = input.readInt64();
                break;
              case 16:
                this.checkArea_ = input.readBool();
                break;
              case 26:
                String s = input.readStringRequireUtf8();
                this.anchorArea_ = s;
                break;
              case 32:
                this.roomType_ = input.readInt32();
                break;
              case 40:
                this.roomBizType_ = input.readInt32();
                break;
              case 50:
                RoomBaseInfoOuterClass.RoomBaseInfo.Builder subBuilder = null;
                if (this.roomInfo_ != null) {
                  subBuilder = this.roomInfo_.toBuilder();
                }
                this.roomInfo_ = input.readMessage(RoomBaseInfoOuterClass.RoomBaseInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.roomInfo_);
                  this.roomInfo_ = subBuilder.buildPartial();
                }
                break;
              case 58:
                String s1 = input.readStringRequireUtf8();
                this.bizName_ = s1;
                break;
              default:
                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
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
      return IMRoomSwitchoverBizTypeOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomSwitchoverBizType_IMRoomSwitchoverBizType_descriptor;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
      return IMRoomSwitchoverBizTypeOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomSwitchoverBizType_IMRoomSwitchoverBizType_fieldAccessorTable.ensureFieldAccessorsInitialized(IMRoomSwitchoverBizType.class, IMRoomSwitchoverBizType.Builder.class);
    }

    /**
     * 最小版本号
     */
    @Override
    public long getMinAppVersion() {
      return this.minAppVersion_;
    }

    /**
     * 是否判断端地理位置
     */
    @Override
    public boolean getCheckArea() {
      return this.checkArea_;
    }

    /**
     * 主播所在端地理位置
     */
    @Override
    public String getAnchorArea() {
      Object ref = this.anchorArea_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.anchorArea_ = s;
        return s;
      }
    }

    /**
     * 主播所在端地理位置
     */
    @Override
    public ByteString getAnchorAreaBytes() {
      Object ref = this.anchorArea_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.anchorArea_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * 房间类型
     */
    @Override
    public int getRoomType() {
      return this.roomType_;
    }

    /**
     * 房间业务子类型
     */
    @Override
    public int getRoomBizType() {
      return this.roomBizType_;
    }

    /**
     * 切换业务的房间信息
     */
    @Override
    public boolean hasRoomInfo() {
      return this.roomInfo_ != null;
    }

    /**
     * 切换业务的房间信息
     */
    @Override
    public RoomBaseInfoOuterClass.RoomBaseInfo getRoomInfo() {
      return this.roomInfo_ == null ? RoomBaseInfoOuterClass.RoomBaseInfo.getDefaultInstance() : this.roomInfo_;
    }

    /**
     * 切换业务的房间信息
     */
    @Override
    public RoomBaseInfoOuterClass.RoomBaseInfoOrBuilder getRoomInfoOrBuilder() {
      return getRoomInfo();
    }

    /**
     * 业务名称
     */
    @Override
    public String getBizName() {
      Object ref = this.bizName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.bizName_ = s;
        return s;
      }
    }

    /**
     * 业务名称
     */
    @Override
    public ByteString getBizNameBytes() {
      Object ref = this.bizName_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.bizName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (this.minAppVersion_ != 0L) {
        output.writeInt64(1, this.minAppVersion_);
      }
      if (this.checkArea_) {
        output.writeBool(2, this.checkArea_);
      }
      if (!this.getAnchorAreaBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, this.anchorArea_);
      }
      if (this.roomType_ != 0) {
        output.writeInt32(4, this.roomType_);
      }
      if (this.roomBizType_ != 0) {
        output.writeInt32(5, this.roomBizType_);
      }
      if (this.roomInfo_ != null) {
        output.writeMessage(6, this.getRoomInfo());
      }
      if (!this.getBizNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, this.bizName_);
      }
      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if (this.minAppVersion_ != 0L) {
          size += CodedOutputStream.computeInt64Size(1, this.minAppVersion_);
        }
        if (this.checkArea_) {
          size += CodedOutputStream.computeBoolSize(2, this.checkArea_);
        }
        if (!this.getAnchorAreaBytes().isEmpty()) {
          size += GeneratedMessageV3.computeStringSize(3, this.anchorArea_);
        }
        if (this.roomType_ != 0) {
          size += CodedOutputStream.computeInt32Size(4, this.roomType_);
        }
        if (this.roomBizType_ != 0) {
          size += CodedOutputStream.computeInt32Size(5, this.roomBizType_);
        }
        if (this.roomInfo_ != null) {
          size += CodedOutputStream.computeMessageSize(6, this.getRoomInfo());
        }
        if (!this.getBizNameBytes().isEmpty()) {
          size += GeneratedMessageV3.computeStringSize(7, this.bizName_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof IMRoomSwitchoverBizType)) {
        return super.equals(obj);
      } else {
        IMRoomSwitchoverBizType other = (IMRoomSwitchoverBizType) obj;
        if (this.getMinAppVersion() != other.getMinAppVersion()) {
          return false;
        } else if (this.getCheckArea() != other.getCheckArea()) {
          return false;
        } else if (!this.getAnchorArea().equals(other.getAnchorArea())) {
          return false;
        } else if (this.getRoomType() != other.getRoomType()) {
          return false;
        } else if (this.getRoomBizType() != other.getRoomBizType()) {
          return false;
        } else if (this.hasRoomInfo() != other.hasRoomInfo()) {
          return false;
        } else if (this.hasRoomInfo() && !this.getRoomInfo().equals(other.getRoomInfo())) {
          return false;
        } else if (!this.getBizName().equals(other.getBizName())) {
          return false;
        } else {
          return this.unknownFields.equals(other.unknownFields);
        }
      }
    }

    @Override
    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      } else {
        int hash = 41;
        hash = 19 * hash + getDescriptor().hashCode();
        hash = 37 * hash + 1;
        hash = 53 * hash + Internal.hashLong(this.getMinAppVersion());
        hash = 37 * hash + 2;
        hash = 53 * hash + Internal.hashBoolean(this.getCheckArea());
        hash = 37 * hash + 3;
        hash = 53 * hash + this.getAnchorArea().hashCode();
        hash = 37 * hash + 4;
        hash = 53 * hash + this.getRoomType();
        hash = 37 * hash + 5;
        hash = 53 * hash + this.getRoomBizType();
        if (this.hasRoomInfo()) {
          hash = 37 * hash + 6;
          hash = 53 * hash + this.getRoomInfo().hashCode();
        }
        hash = 37 * hash + 7;
        hash = 53 * hash + this.getBizName().hashCode();
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(final IMRoomSwitchoverBizType prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    public Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }

    public static IMRoomSwitchoverBizType parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static IMRoomSwitchoverBizType parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IMRoomSwitchoverBizType parseFrom(final ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static IMRoomSwitchoverBizType parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IMRoomSwitchoverBizType parseFrom(final byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static IMRoomSwitchoverBizType parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IMRoomSwitchoverBizType parseFrom(final InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static IMRoomSwitchoverBizType parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static IMRoomSwitchoverBizType parseDelimitedFrom(final InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static IMRoomSwitchoverBizType parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static IMRoomSwitchoverBizType parseFrom(final CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static IMRoomSwitchoverBizType parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static IMRoomSwitchoverBizType getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<IMRoomSwitchoverBizType> parser() {
      return PARSER;
    }

    @Override
    public Parser<IMRoomSwitchoverBizType> getParserForType() {
      return PARSER;
    }

    @Override
    public IMRoomSwitchoverBizType getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    private static final IMRoomSwitchoverBizType DEFAULT_INSTANCE = new IMRoomSwitchoverBizType();

    private static final Parser<IMRoomSwitchoverBizType> PARSER = new AbstractParser<IMRoomSwitchoverBizType>() {
      @Override
      public IMRoomSwitchoverBizType parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new IMRoomSwitchoverBizType(input, extensionRegistry);
      }
    };
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements IMRoomSwitchoverBizTypeOrBuilder {
      private int roomType_;

      private Object anchorArea_ = "";

      private long minAppVersion_;

      private int roomBizType_;

      private RoomBaseInfoOuterClass.RoomBaseInfo roomInfo_;

      private SingleFieldBuilderV3<RoomBaseInfoOuterClass.RoomBaseInfo, RoomBaseInfoOuterClass.RoomBaseInfo.Builder, RoomBaseInfoOuterClass.RoomBaseInfoOrBuilder> roomInfoBuilder_;

      private boolean checkArea_;

      private Object bizName_ = "";

      public static final Descriptors.Descriptor getDescriptor() {
        return IMRoomSwitchoverBizTypeOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomSwitchoverBizType_IMRoomSwitchoverBizType_descriptor;
      }

      @Override
      public FieldAccessorTable internalGetFieldAccessorTable() {
        return IMRoomSwitchoverBizTypeOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomSwitchoverBizType_IMRoomSwitchoverBizType_fieldAccessorTable.ensureFieldAccessorsInitialized(IMRoomSwitchoverBizType.class, IMRoomSwitchoverBizType.Builder.class);
      }

      private Builder() {
        this.maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (IMRoomSwitchoverBizType.alwaysUseFieldBuilders) {
        }

      }

      @Override
      public Builder clear() {
        super.clear();
        this.minAppVersion_ = 0L;

        this.checkArea_ = false;

        this.anchorArea_ = "";

        this.roomType_ = 0;

        this.roomBizType_ = 0;

        if (this.roomInfoBuilder_ == null) {
          this.roomInfo_ = null;
        } else {
          this.roomInfo_ = null;
          this.roomInfoBuilder_ = null;
        }
        this.bizName_ = "";

        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return IMRoomSwitchoverBizTypeOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomSwitchoverBizType_IMRoomSwitchoverBizType_descriptor;
      }

      @Override
      public IMRoomSwitchoverBizType getDefaultInstanceForType() {
        return IMRoomSwitchoverBizType.getDefaultInstance();
      }

      @Override
      public IMRoomSwitchoverBizType build() {
        IMRoomSwitchoverBizType result = this.buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public IMRoomSwitchoverBizType buildPartial() {
        IMRoomSwitchoverBizType result = new IMRoomSwitchoverBizType(this);
        result.minAppVersion_ = this.minAppVersion_;
        result.checkArea_ = this.checkArea_;
        result.anchorArea_ = this.anchorArea_;
        result.roomType_ = this.roomType_;
        result.roomBizType_ = this.roomBizType_;
        if (this.roomInfoBuilder_ == null) {
          result.roomInfo_ = this.roomInfo_;
        } else {
          result.roomInfo_ = this.roomInfoBuilder_.build();
        }
        result.bizName_ = this.bizName_;
        this.onBuilt();
        return result;
      }

      /**
       * 切换业务的房间信息
       */
      public Builder setRoomInfo(RoomBaseInfoOuterClass.RoomBaseInfo value) {
        if (this.roomInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          this.roomInfo_ = value;
          this.onChanged();
        } else {
          this.roomInfoBuilder_.setMessage(value);
        }

        return this;
      }

      /**
       * 切换业务的房间信息
       */
      public Builder setRoomInfo(final RoomBaseInfoOuterClass.RoomBaseInfo.Builder builderForValue) {
        if (this.roomInfoBuilder_ == null) {
          this.roomInfo_ = builderForValue.build();
          this.onChanged();
        } else {
          this.roomInfoBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }

      @Override
      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      @Override
      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof IMRoomSwitchoverBizType) {
          return this.mergeFrom((IMRoomSwitchoverBizType)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(IMRoomSwitchoverBizType other) {
        if (other == IMRoomSwitchoverBizType.getDefaultInstance()) {
          return this;
        } else {
          if (other.getMinAppVersion() != 0L) {
            this.setMinAppVersion(other.getMinAppVersion());
          }
          if (other.getCheckArea()) {
            this.setCheckArea(other.getCheckArea());
          }
          if (!other.getAnchorArea().isEmpty()) {
            this.anchorArea_ = other.anchorArea_;
            this.onChanged();
          }
          if (other.getRoomType() != 0) {
            this.setRoomType(other.getRoomType());
          }
          if (other.getRoomBizType() != 0) {
            this.setRoomBizType(other.getRoomBizType());
          }
          if (other.hasRoomInfo()) {
            this.mergeRoomInfo(other.getRoomInfo());
          }
          if (!other.getBizName().isEmpty()) {
            this.bizName_ = other.bizName_;
            this.onChanged();
          }
          this.mergeUnknownFields(other.unknownFields);
          this.onChanged();
          return this;
        }
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        IMRoomSwitchoverBizType parsedMessage = null;
        try {
          parsedMessage = IMRoomSwitchoverBizType.parser().parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (IMRoomSwitchoverBizType) e.getUnfinishedMessage();
          throw e.unwrapIOException();
          } finally {
          if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }
        }

        return this;
      }

      /**
       * 最小版本号
       */
      @Override
      public long getMinAppVersion() {
        return this.minAppVersion_;
      }

      /**
       * 最小版本号
       */
      public Builder setMinAppVersion(long value) {
        this.minAppVersion_ = value;
        this.onChanged();
        return this;
      }

      /**
       * 最小版本号
       */
      public Builder clearMinAppVersion() {
        this.minAppVersion_ = 0L;
        this.onChanged();
        return this;
      }

      /**
       * 是否判断端地理位置
       */
      @Override
      public boolean getCheckArea() {
        return this.checkArea_;
      }

      /**
       * 是否判断端地理位置
       */
      public Builder setCheckArea(boolean value) {
        this.checkArea_ = value;
        this.onChanged();
        return this;
      }

      /**
       * 是否判断端地理位置
       */
      public Builder clearCheckArea() {
        this.checkArea_ = false;
        this.onChanged();
        return this;
      }

      /**
       * 主播所在端地理位置
       */
      @Override
      public String getAnchorArea() {
        Object ref = this.anchorArea_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          this.anchorArea_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * 主播所在端地理位置
       */
      @Override
      public ByteString getAnchorAreaBytes() {
        Object ref = this.anchorArea_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          this.anchorArea_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * 主播所在端地理位置
       */
      public Builder setAnchorArea(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.anchorArea_ = value;

        this.onChanged();
        return this;
      }

      /**
       * 主播所在端地理位置
       */
      public Builder setAnchorAreaBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        this.anchorArea_ = value;

        this.onChanged();
        return this;
      }

      /**
       * 主播所在端地理位置
       */
      public Builder clearAnchorArea() {
        this.anchorArea_ = getDefaultInstance().getAnchorArea();
        this.onChanged();
        return this;
      }

      /**
       * 房间类型
       */
      @Override
      public int getRoomType() {
        return this.roomType_;
      }

      /**
       * 房间类型
       */
      public Builder setRoomType(int value) {
        this.roomType_ = value;
        this.onChanged();
        return this;
      }

      /**
       * 房间类型
       */
      public Builder clearRoomType() {
        this.roomType_ = 0;
        this.onChanged();
        return this;
      }

      /**
       * 房间业务子类型
       */
      @Override
      public int getRoomBizType() {
        return this.roomBizType_;
      }

      /**
       * 房间业务子类型
       */
      public Builder setRoomBizType(int value) {
        this.roomBizType_ = value;
        this.onChanged();
        return this;
      }

      /**
       * 房间业务子类型
       */
      public Builder clearRoomBizType() {
        this.roomBizType_ = 0;
        this.onChanged();
        return this;
      }

      /**
       * 切换业务的房间信息
       */
      @Override
      public boolean hasRoomInfo() {
        return this.roomInfoBuilder_ != null || this.roomInfo_ != null;
      }

      /**
       * 切换业务的房间信息
       */
      @Override
      public RoomBaseInfoOuterClass.RoomBaseInfo getRoomInfo() {
        if (this.roomInfoBuilder_ == null) {
          return this.roomInfo_ == null ? RoomBaseInfoOuterClass.RoomBaseInfo.getDefaultInstance() : this.roomInfo_;
        } else {
          return this.roomInfoBuilder_.getMessage();
        }
      }

      /**
       * 切换业务的房间信息
       */
      public Builder mergeRoomInfo(RoomBaseInfoOuterClass.RoomBaseInfo value) {
        if (this.roomInfoBuilder_ == null) {
          if (this.roomInfo_ != null) {
            this.roomInfo_ = RoomBaseInfoOuterClass.RoomBaseInfo.newBuilder(this.roomInfo_).mergeFrom(value).buildPartial();
          } else {
            this.roomInfo_ = value;
          }
          this.onChanged();
        } else {
          this.roomInfoBuilder_.mergeFrom(value);
        }

        return this;
      }

      /**
       * 切换业务的房间信息
       */
      public Builder clearRoomInfo() {
        if (this.roomInfoBuilder_ == null) {
          this.roomInfo_ = null;
          this.onChanged();
        } else {
          this.roomInfo_ = null;
          this.roomInfoBuilder_ = null;
        }

        return this;
      }

      /**
       * 切换业务的房间信息
       */
      public RoomBaseInfoOuterClass.RoomBaseInfo.Builder getRoomInfoBuilder() {
        this.onChanged();
        return (RoomBaseInfoOuterClass.RoomBaseInfo.Builder) this.getRoomInfoFieldBuilder().getBuilder();
      }

      /**
       * 切换业务的房间信息
       */
      @Override
      public RoomBaseInfoOuterClass.RoomBaseInfoOrBuilder getRoomInfoOrBuilder() {
        if (this.roomInfoBuilder_ != null) {
          return this.roomInfoBuilder_.getMessageOrBuilder();
        } else {
          return this.roomInfo_ == null ? RoomBaseInfoOuterClass.RoomBaseInfo.getDefaultInstance() : this.roomInfo_;
        }
      }

      /**
       * 切换业务的房间信息
       */
      private SingleFieldBuilderV3<RoomBaseInfoOuterClass.RoomBaseInfo, RoomBaseInfoOuterClass.RoomBaseInfo.Builder, RoomBaseInfoOuterClass.RoomBaseInfoOrBuilder> getRoomInfoFieldBuilder() {
        if (this.roomInfoBuilder_ == null) {
          this.roomInfoBuilder_ = new SingleFieldBuilderV3<RoomBaseInfoOuterClass.RoomBaseInfo, RoomBaseInfoOuterClass.RoomBaseInfo.Builder, RoomBaseInfoOuterClass.RoomBaseInfoOrBuilder>(this.getRoomInfo(), this.getParentForChildren(), this.isClean());
          this.roomInfo_ = null;
        }

        return this.roomInfoBuilder_;
      }

      /**
       * 业务名称
       */
      @Override
      public String getBizName() {
        Object ref = this.bizName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          this.bizName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * 业务名称
       */
      @Override
      public ByteString getBizNameBytes() {
        Object ref = this.bizName_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          this.bizName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * 业务名称
       */
      public Builder setBizName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bizName_ = value;

        this.onChanged();
        return this;
      }

      /**
       * 业务名称
       */
      public Builder setBizNameBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        this.bizName_ = value;

        this.onChanged();
        return this;
      }

      /**
       * 业务名称
       */
      public Builder clearBizName() {
        this.bizName_ = getDefaultInstance().getBizName();
        this.onChanged();
        return this;
      }

      @Override
      public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
  }

  public interface IMRoomSwitchoverBizTypeOrBuilder extends MessageOrBuilder {
    long getMinAppVersion();

    boolean getCheckArea();

    String getAnchorArea();

    ByteString getAnchorAreaBytes();

    int getRoomType();

    int getRoomBizType();

    boolean hasRoomInfo();

    RoomBaseInfoOuterClass.RoomBaseInfo getRoomInfo();

    RoomBaseInfoOuterClass.RoomBaseInfoOrBuilder getRoomInfoOrBuilder();

    String getBizName();

    ByteString getBizNameBytes();
  }
}
