package com.obteto.liveroom.proto.common;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RoomStreamInfoOuterClass {
  private static final Descriptors.Descriptor
    internal_static_obteto_liveroom_protobuf_RoomStreamInfo_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
    internal_static_obteto_liveroom_protobuf_RoomStreamInfo_fieldAccessorTable;

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n3liveroom-pb/proto-party/common/RoomStreamInfo.proto\u0012\u0018obteto.liveroom.protobuf\u001a.liveroom-pb/proto-party/enums/StreamType.proto\u001a.liveroom-pb/proto-party/enums/StreamRole.proto\u001a9liveroom-pb/proto-party/common/RoomStreamPusherInfo.proto\u001a9liveroom-pb/proto-party/common/RoomStreamViewerInfo.proto\"\u0094\u0002\n\u000eRoomStreamInfo\u00125\n\u0007sdkType\u0018\u0001 \u0001(\u000e2$.obteto.liveroom.protobuf.StreamType\u00122\n\u0004role\u0018\u0002 \u0001(\u000e2$.obteto.liveroom.protobuf.StreamRole\u0012D\n\npusherInfo\u0018\u0003 \u0001(\u000b2..obteto.liveroom.protobuf.RoomStreamPusherInfoH\0\u0012D\n\nviewerInfo\u0018\u0004 \u0001(\u000b2..obteto.liveroom.protobuf.RoomStreamViewerInfoH\0B\u000b\n\tsdkDetailB\"\n com.obteto.liveroom.proto.commonb\u0006proto3"
    };
    descriptor =Descriptors. FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,  new Descriptors.FileDescriptor[]{
       com.obteto.liveroom.proto.enums.StreamTypeOuterClass.getDescriptor(),
       com.obteto.liveroom.proto.enums.StreamRoleOuterClass.getDescriptor(),
       com.obteto.liveroom.proto.common.RoomStreamPusherInfoOuterClass.getDescriptor(),
      com.obteto.liveroom.proto.common.RoomStreamViewerInfoOuterClass.getDescriptor(),
    });
    internal_static_obteto_liveroom_protobuf_RoomStreamInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_obteto_liveroom_protobuf_RoomStreamInfo_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_RoomStreamInfo_descriptor,  new String[]{  "SdkType",
     "Role",  "PusherInfo",  "ViewerInfo",  "SdkDetail",});
    com.obteto.liveroom.proto.enums.StreamTypeOuterClass.getDescriptor();
    com.obteto.liveroom.proto.enums.StreamRoleOuterClass.getDescriptor();
    com.obteto.liveroom.proto.common.RoomStreamPusherInfoOuterClass.getDescriptor();
    com.obteto.liveroom.proto.common.RoomStreamViewerInfoOuterClass.getDescriptor();
  }

  private RoomStreamInfoOuterClass() {}
   public interface RoomStreamInfoOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>StreamType sdkType = 1;</code>
     * @return The enum numeric value on the wire for sdkType.
     */
     int
getSdkTypeValue();
    /**
     * <code>StreamType sdkType = 1;</code>
     * @return The sdkType.
     */
     com.obteto.liveroom.proto.enums.StreamTypeOuterClass.StreamType
getSdkType();

    /**
     * <code>StreamRole role = 2;</code>
     * @return The enum numeric value on the wire for role.
     */
     int
getRoleValue();
    /**
     * <code>StreamRole role = 2;</code>
     * @return The role.
     */
     com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole
getRole();

    /**
     * <code>RoomStreamPusherInfo pusherInfo = 3;</code>
     * @return Whether the pusherInfo field is set.
     */
     boolean
hasPusherInfo();
    /**
     * <code>RoomStreamPusherInfo pusherInfo = 3;</code>
     * @return The pusherInfo.
     */
     RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo
getPusherInfo();
    /**
     * <code>RoomStreamPusherInfo pusherInfo = 3;</code>
     */
     RoomStreamPusherInfoOuterClass.RoomStreamPusherInfoOrBuilder
getPusherInfoOrBuilder();

    /**
     * <code>RoomStreamViewerInfo viewerInfo = 4;</code>
     * @return Whether the viewerInfo field is set.
     */
     boolean
hasViewerInfo();
    /**
     * <code>RoomStreamViewerInfo viewerInfo = 4;</code>
     * @return The viewerInfo.
     */
     RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo
getViewerInfo();
    /**
     * <code>RoomStreamViewerInfo viewerInfo = 4;</code>
     */
     RoomStreamViewerInfoOuterClass.RoomStreamViewerInfoOrBuilder
getViewerInfoOrBuilder();

     RoomStreamInfo.SdkDetailCase
getSdkDetailCase();
  }
  /**
   * Protobuf type {@code RoomStreamInfo}
   */
   public static final  class RoomStreamInfo extends
      GeneratedMessageV3 implements RoomStreamInfoOrBuilder {

    private static final long serialVersionUID = 0L;

    // Use RoomStreamInfo.newBuilder() to construct.
    private RoomStreamInfo(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private RoomStreamInfo() {
      sdkType_ = 0;
      role_ = 0;
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return  new RoomStreamInfo();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }

    // Parses the wire format; unrecognized fields are kept as unknown fields.
    private RoomStreamInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              sdkType_ = input.readEnum();
              break;
            }
            case 16: {
              role_ = input.readEnum();
              break;
            }
            case 26: {
              RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.Builder subBuilder = null;
              if (sdkDetailCase_ == 3) {
                subBuilder = ((RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo) sdkDetail_).toBuilder();
              }
              sdkDetail_ =
                  input.readMessage(RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo) sdkDetail_);
                sdkDetail_ = subBuilder.buildPartial();
              }
              sdkDetailCase_ = 3;
              break;
            }
            case 34: {
              RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo.Builder subBuilder = null;
              if (sdkDetailCase_ == 4) {
                subBuilder = ((RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo) sdkDetail_).toBuilder();
              }
              sdkDetail_ =
                  input.readMessage(RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo) sdkDetail_);
                sdkDetail_ = subBuilder.buildPartial();
              }
              sdkDetailCase_ = 4;
              break;
            }
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return RoomStreamInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomStreamInfo_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RoomStreamInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomStreamInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RoomStreamInfo.class,  RoomStreamInfo.Builder.class);
    }

     public enum SdkDetailCase
        implements com.google.protobuf.Internal.EnumLite,
            InternalOneOfEnum {
      PUSHERINFO(3),
      VIEWERINFO(4),
      SDKDETAIL_NOT_SET(0);
      private final int value;
      private SdkDetailCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static SdkDetailCase valueOf(int value) {
        return forNumber(value);
      }

      public static SdkDetailCase forNumber(int value) {
        switch (value) {
          case 3: return PUSHERINFO;
          case 4: return VIEWERINFO;
          case 0: return SDKDETAIL_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public  SdkDetailCase
    getSdkDetailCase() {
      return SdkDetailCase.forNumber(
          sdkDetailCase_);
    }

    private int sdkDetailCase_ = 0;
    private Object sdkDetail_;
    public static final int SDKTYPE_FIELD_NUMBER = 1;
    private int sdkType_;
    /**
     * <code>StreamType sdkType = 1;</code>
     * @return The enum numeric value on the wire for sdkType.
     */
    @Override public int getSdkTypeValue() {
      return sdkType_;
    }
    /**
     * <code>StreamType sdkType = 1;</code>
     * @return The sdkType.
     */
    @Override public com.obteto.liveroom.proto.enums.StreamTypeOuterClass.StreamType getSdkType() {
      @SuppressWarnings("deprecation")
      com.obteto.liveroom.proto.enums.StreamTypeOuterClass.StreamType result = com.obteto.liveroom.proto.enums.StreamTypeOuterClass.StreamType.valueOf(sdkType_);
      return result == null ? com.obteto.liveroom.proto.enums.StreamTypeOuterClass.StreamType.UNRECOGNIZED : result;
    }

    public static final int ROLE_FIELD_NUMBER = 2;
    private int role_;
    /**
     * <code>StreamRole role = 2;</code>
     * @return The enum numeric value on the wire for role.
     */
    @Override public int getRoleValue() {
      return role_;
    }
    /**
     * <code>StreamRole role = 2;</code>
     * @return The role.
     */
    @Override public com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole getRole() {
      @SuppressWarnings("deprecation")
      com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole result = com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole.valueOf(role_);
      return result == null ? com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole.UNRECOGNIZED : result;
    }

    public static final int PUSHERINFO_FIELD_NUMBER = 3;
    /**
     * <code>RoomStreamPusherInfo pusherInfo = 3;</code>
     * @return Whether the pusherInfo field is set.
     */
    @Override
    public boolean hasPusherInfo() {
      return sdkDetailCase_ == 3;
    }
    /**
     * <code>RoomStreamPusherInfo pusherInfo = 3;</code>
     * @return The pusherInfo.
     */
    @Override
    public RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo getPusherInfo() {
      if (sdkDetailCase_ == 3) {
        return (RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo) sdkDetail_;
      }
      return RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDefaultInstance();
    }
    /**
     * <code>RoomStreamPusherInfo pusherInfo = 3;</code>
     */
    @Override
    public RoomStreamPusherInfoOuterClass.RoomStreamPusherInfoOrBuilder getPusherInfoOrBuilder() {
      if (sdkDetailCase_ == 3) {
        return (RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo) sdkDetail_;
      }
      return RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDefaultInstance();
    }

    public static final int VIEWERINFO_FIELD_NUMBER = 4;
    /**
     * <code>RoomStreamViewerInfo viewerInfo = 4;</code>
     * @return Whether the viewerInfo field is set.
     */
    @Override
    public boolean hasViewerInfo() {
      return sdkDetailCase_ == 4;
    }
    /**
     * <code>RoomStreamViewerInfo viewerInfo = 4;</code>
     * @return The viewerInfo.
     */
    @Override
    public RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo getViewerInfo() {
      if (sdkDetailCase_ == 4) {
        return (RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo) sdkDetail_;
      }
      return RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo.getDefaultInstance();
    }
    /**
     * <code>RoomStreamViewerInfo viewerInfo = 4;</code>
     */
    @Override
    public RoomStreamViewerInfoOuterClass.RoomStreamViewerInfoOrBuilder getViewerInfoOrBuilder() {
      if (sdkDetailCase_ == 4) {
        return (RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo) sdkDetail_;
      }
      return RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo.getDefaultInstance();
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (sdkType_ != com.obteto.liveroom.proto.enums.StreamTypeOuterClass.StreamType.STREAM_UNKNOWN.getNumber()) {
        output.writeEnum(1, sdkType_);
      }
      if (role_ != com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole.ROLE_UNKNOWN.getNumber()) {
        output.writeEnum(2, role_);
      }
      if (sdkDetailCase_ == 3) {
        output.writeMessage(3, (RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo) sdkDetail_);
      }
      if (sdkDetailCase_ == 4) {
        output.writeMessage(4, (RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo) sdkDetail_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (sdkType_ != com.obteto.liveroom.proto.enums.StreamTypeOuterClass.StreamType.STREAM_UNKNOWN.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(1, sdkType_);
      }
      if (role_ != com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole.ROLE_UNKNOWN.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(2, role_);
      }
      if (sdkDetailCase_ == 3) {
        size += CodedOutputStream.computeMessageSize(3, (RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo) sdkDetail_);
      }
      if (sdkDetailCase_ == 4) {
        size += CodedOutputStream.computeMessageSize(4, (RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo) sdkDetail_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof RoomStreamInfo)) {
        return super.equals(obj);
      }
      RoomStreamInfo other = (RoomStreamInfo) obj;

      if (sdkType_ != other.sdkType_) return false;
      if (role_ != other.role_) return false;
      if (!getSdkDetailCase().equals(other.getSdkDetailCase())) return false;
      switch (sdkDetailCase_) {
        case 3:
          if (!getPusherInfo()
              .equals(other.getPusherInfo())) return false;
          break;
        case 4:
          if (!getViewerInfo()
              .equals(other.getViewerInfo())) return false;
          break;
        case 0:
        default:
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + SDKTYPE_FIELD_NUMBER;
      hash = (53 * hash) + sdkType_;
      hash = (37 * hash) + ROLE_FIELD_NUMBER;
      hash = (53 * hash) + role_;
      switch (sdkDetailCase_) {
        case 3:
          hash = (37 * hash) + PUSHERINFO_FIELD_NUMBER;
          hash = (53 * hash) + getPusherInfo().hashCode();
          break;
        case 4:
          hash = (37 * hash) + VIEWERINFO_FIELD_NUMBER;
          hash = (53 * hash) + getViewerInfo().hashCode();
          break;
        case 0:
        default:
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static RoomStreamInfo parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RoomStreamInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RoomStreamInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RoomStreamInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RoomStreamInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RoomStreamInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RoomStreamInfo parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static RoomStreamInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static RoomStreamInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static RoomStreamInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static RoomStreamInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static RoomStreamInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RoomStreamInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code RoomStreamInfo}
     */
     public static final  class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        RoomStreamInfoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return RoomStreamInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomStreamInfo_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return RoomStreamInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomStreamInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RoomStreamInfo.class,  RoomStreamInfo.Builder.class);
      }

      // Construct using RoomStreamInfo.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        sdkType_ = 0;

        role_ = 0;

        sdkDetailCase_ = 0;
        sdkDetail_ = null;
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return RoomStreamInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomStreamInfo_descriptor;
      }

      @Override
      public RoomStreamInfo getDefaultInstanceForType() {
        return RoomStreamInfo.getDefaultInstance();
      }

      @Override
      public RoomStreamInfo build() {
        RoomStreamInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public RoomStreamInfo buildPartial() {
        RoomStreamInfo result = new RoomStreamInfo(this);
        result.sdkType_ = sdkType_;
        result.role_ = role_;
        if (sdkDetailCase_ == 3) {
          if (pusherInfoBuilder_ == null) {
            result.sdkDetail_ = sdkDetail_;
          } else {
            result.sdkDetail_ = pusherInfoBuilder_.build();
          }
        }
        if (sdkDetailCase_ == 4) {
          if (viewerInfoBuilder_ == null) {
            result.sdkDetail_ = sdkDetail_;
          } else {
            result.sdkDetail_ = viewerInfoBuilder_.build();
          }
        }
        result.sdkDetailCase_ = sdkDetailCase_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof RoomStreamInfo) {
          return mergeFrom((RoomStreamInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(RoomStreamInfo other) {
        if (other == RoomStreamInfo.getDefaultInstance()) return this;
        if (other.sdkType_ != 0) {
          setSdkTypeValue(other.getSdkTypeValue());
        }
        if (other.role_ != 0) {
          setRoleValue(other.getRoleValue());
        }
        switch (other.getSdkDetailCase()) {
          case PUSHERINFO: {
            mergePusherInfo(other.getPusherInfo());
            break;
          }
          case VIEWERINFO: {
            mergeViewerInfo(other.getViewerInfo());
            break;
          }
          case SDKDETAIL_NOT_SET: {
            break;
          }
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RoomStreamInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RoomStreamInfo) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int sdkDetailCase_ = 0;
      private Object sdkDetail_;
      public SdkDetailCase
          getSdkDetailCase() {
        return SdkDetailCase.forNumber(
            sdkDetailCase_);
      }

      public Builder clearSdkDetail() {
        sdkDetailCase_ = 0;
        sdkDetail_ = null;
        onChanged();
        return this;
      }


      private int sdkType_ = 0;
      /**
       * <code>StreamType sdkType = 1;</code>
       * @return The enum numeric value on the wire for sdkType.
       */
      @Override public int getSdkTypeValue() {
        return sdkType_;
      }
      /**
       * <code>StreamType sdkType = 1;</code>
       * @param value The enum numeric value on the wire for sdkType to set.
       * @return This builder for chaining.
       */
      public Builder setSdkTypeValue(int value) {
        
        sdkType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>StreamType sdkType = 1;</code>
       * @return The sdkType.
       */
      @Override
      public com.obteto.liveroom.proto.enums.StreamTypeOuterClass.StreamType getSdkType() {
        @SuppressWarnings("deprecation")
        com.obteto.liveroom.proto.enums.StreamTypeOuterClass.StreamType result = com.obteto.liveroom.proto.enums.StreamTypeOuterClass.StreamType.valueOf(sdkType_);
        return result == null ? com.obteto.liveroom.proto.enums.StreamTypeOuterClass.StreamType.UNRECOGNIZED : result;
      }
      /**
       * <code>StreamType sdkType = 1;</code>
       * @param value The sdkType to set.
       * @return This builder for chaining.
       */
      public Builder setSdkType(com.obteto.liveroom.proto.enums.StreamTypeOuterClass.StreamType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        
        sdkType_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>StreamType sdkType = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSdkType() {
        
        sdkType_ = 0;
        onChanged();
        return this;
      }

      private int role_ = 0;
      /**
       * <code>StreamRole role = 2;</code>
       * @return The enum numeric value on the wire for role.
       */
      @Override public int getRoleValue() {
        return role_;
      }
      /**
       * <code>StreamRole role = 2;</code>
       * @param value The enum numeric value on the wire for role to set.
       * @return This builder for chaining.
       */
      public Builder setRoleValue(int value) {
        
        role_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>StreamRole role = 2;</code>
       * @return The role.
       */
      @Override
      public com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole getRole() {
        @SuppressWarnings("deprecation")
        com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole result = com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole.valueOf(role_);
        return result == null ? com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole.UNRECOGNIZED : result;
      }
      /**
       * <code>StreamRole role = 2;</code>
       * @param value The role to set.
       * @return This builder for chaining.
       */
      public Builder setRole(com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole value) {
        if (value == null) {
          throw new NullPointerException();
        }
        
        role_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>StreamRole role = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearRole() {
        
        role_ = 0;
        onChanged();
        return this;
      }

      private SingleFieldBuilderV3<
          RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo, RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.Builder, RoomStreamPusherInfoOuterClass.RoomStreamPusherInfoOrBuilder> pusherInfoBuilder_;
      /**
       * <code>RoomStreamPusherInfo pusherInfo = 3;</code>
       * @return Whether the pusherInfo field is set.
       */
      @Override
      public boolean hasPusherInfo() {
        return sdkDetailCase_ == 3;
      }
      /**
       * <code>RoomStreamPusherInfo pusherInfo = 3;</code>
       * @return The pusherInfo.
       */
      @Override
      public RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo getPusherInfo() {
        if (pusherInfoBuilder_ == null) {
          if (sdkDetailCase_ == 3) {
            return (RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo) sdkDetail_;
          }
          return RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDefaultInstance();
        } else {
          if (sdkDetailCase_ == 3) {
            return pusherInfoBuilder_.getMessage();
          }
          return RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDefaultInstance();
        }
      }
      /**
       * <code>RoomStreamPusherInfo pusherInfo = 3;</code>
       */
      public Builder setPusherInfo(RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo value) {
        if (pusherInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          sdkDetail_ = value;
          onChanged();
        } else {
          pusherInfoBuilder_.setMessage(value);
        }
        sdkDetailCase_ = 3;
        return this;
      }
      /**
       * <code>RoomStreamPusherInfo pusherInfo = 3;</code>
       */
      public Builder setPusherInfo(
          RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.Builder builderForValue) {
        if (pusherInfoBuilder_ == null) {
          sdkDetail_ = builderForValue.build();
          onChanged();
        } else {
          pusherInfoBuilder_.setMessage(builderForValue.build());
        }
        sdkDetailCase_ = 3;
        return this;
      }
      /**
       * <code>RoomStreamPusherInfo pusherInfo = 3;</code>
       */
      public Builder mergePusherInfo(RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo value) {
        if (pusherInfoBuilder_ == null) {
          if (sdkDetailCase_ == 3 &&
              sdkDetail_ != RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDefaultInstance()) {
            sdkDetail_ = RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.newBuilder((RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo) sdkDetail_)
                .mergeFrom(value).buildPartial();
          } else {
            sdkDetail_ = value;
          }
          onChanged();
        } else {
          if (sdkDetailCase_ == 3) {
            pusherInfoBuilder_.mergeFrom(value);
          }
          pusherInfoBuilder_.setMessage(value);
        }
        sdkDetailCase_ = 3;
        return this;
      }
      /**
       * <code>RoomStreamPusherInfo pusherInfo = 3;</code>
       */
      public Builder clearPusherInfo() {
        if (pusherInfoBuilder_ == null) {
          if (sdkDetailCase_ == 3) {
            sdkDetailCase_ = 0;
            sdkDetail_ = null;
            onChanged();
          }
        } else {
          if (sdkDetailCase_ == 3) {
            sdkDetailCase_ = 0;
            sdkDetail_ = null;
          }
          pusherInfoBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>RoomStreamPusherInfo pusherInfo = 3;</code>
       */
      public RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.Builder getPusherInfoBuilder() {
        return getPusherInfoFieldBuilder().getBuilder();
      }
      /**
       * <code>RoomStreamPusherInfo pusherInfo = 3;</code>
       */
      @Override
      public RoomStreamPusherInfoOuterClass.RoomStreamPusherInfoOrBuilder getPusherInfoOrBuilder() {
        if ((sdkDetailCase_ == 3) && (pusherInfoBuilder_ != null)) {
          return pusherInfoBuilder_.getMessageOrBuilder();
        } else {
          if (sdkDetailCase_ == 3) {
            return (RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo) sdkDetail_;
          }
          return RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDefaultInstance();
        }
      }
      /**
       * <code>RoomStreamPusherInfo pusherInfo = 3;</code>
       */
      private SingleFieldBuilderV3<
          RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo, RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.Builder, RoomStreamPusherInfoOuterClass.RoomStreamPusherInfoOrBuilder> 
          getPusherInfoFieldBuilder() {
        if (pusherInfoBuilder_ == null) {
          if (!(sdkDetailCase_ == 3)) {
            sdkDetail_ = RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.getDefaultInstance();
          }
          pusherInfoBuilder_ = new SingleFieldBuilderV3<
              RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo, RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo.Builder, RoomStreamPusherInfoOuterClass.RoomStreamPusherInfoOrBuilder>(
                  (RoomStreamPusherInfoOuterClass.RoomStreamPusherInfo) sdkDetail_,
                  getParentForChildren(),
                  isClean());
          sdkDetail_ = null;
        }
        sdkDetailCase_ = 3;
        onChanged();;
        return pusherInfoBuilder_;
      }

      private SingleFieldBuilderV3<
          RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo, RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo.Builder, RoomStreamViewerInfoOuterClass.RoomStreamViewerInfoOrBuilder> viewerInfoBuilder_;
      /**
       * <code>RoomStreamViewerInfo viewerInfo = 4;</code>
       * @return Whether the viewerInfo field is set.
       */
      @Override
      public boolean hasViewerInfo() {
        return sdkDetailCase_ == 4;
      }
      /**
       * <code>RoomStreamViewerInfo viewerInfo = 4;</code>
       * @return The viewerInfo.
       */
      @Override
      public RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo getViewerInfo() {
        if (viewerInfoBuilder_ == null) {
          if (sdkDetailCase_ == 4) {
            return (RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo) sdkDetail_;
          }
          return RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo.getDefaultInstance();
        } else {
          if (sdkDetailCase_ == 4) {
            return viewerInfoBuilder_.getMessage();
          }
          return RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo.getDefaultInstance();
        }
      }
      /**
       * <code>RoomStreamViewerInfo viewerInfo = 4;</code>
       */
      public Builder setViewerInfo(RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo value) {
        if (viewerInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          sdkDetail_ = value;
          onChanged();
        } else {
          viewerInfoBuilder_.setMessage(value);
        }
        sdkDetailCase_ = 4;
        return this;
      }
      /**
       * <code>RoomStreamViewerInfo viewerInfo = 4;</code>
       */
      public Builder setViewerInfo(
          RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo.Builder builderForValue) {
        if (viewerInfoBuilder_ == null) {
          sdkDetail_ = builderForValue.build();
          onChanged();
        } else {
          viewerInfoBuilder_.setMessage(builderForValue.build());
        }
        sdkDetailCase_ = 4;
        return this;
      }
      /**
       * <code>RoomStreamViewerInfo viewerInfo = 4;</code>
       */
      public Builder mergeViewerInfo(RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo value) {
        if (viewerInfoBuilder_ == null) {
          if (sdkDetailCase_ == 4 &&
              sdkDetail_ != RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo.getDefaultInstance()) {
            sdkDetail_ = RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo.newBuilder((RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo) sdkDetail_)
                .mergeFrom(value).buildPartial();
          } else {
            sdkDetail_ = value;
          }
          onChanged();
        } else {
          if (sdkDetailCase_ == 4) {
            viewerInfoBuilder_.mergeFrom(value);
          }
          viewerInfoBuilder_.setMessage(value);
        }
        sdkDetailCase_ = 4;
        return this;
      }
      /**
       * <code>RoomStreamViewerInfo viewerInfo = 4;</code>
       */
      public Builder clearViewerInfo() {
        if (viewerInfoBuilder_ == null) {
          if (sdkDetailCase_ == 4) {
            sdkDetailCase_ = 0;
            sdkDetail_ = null;
            onChanged();
          }
        } else {
          if (sdkDetailCase_ == 4) {
            sdkDetailCase_ = 0;
            sdkDetail_ = null;
          }
          viewerInfoBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>RoomStreamViewerInfo viewerInfo = 4;</code>
       */
      public RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo.Builder getViewerInfoBuilder() {
        return getViewerInfoFieldBuilder().getBuilder();
      }
      /**
       * <code>RoomStreamViewerInfo viewerInfo = 4;</code>
       */
      @Override
      public RoomStreamViewerInfoOuterClass.RoomStreamViewerInfoOrBuilder getViewerInfoOrBuilder() {
        if ((sdkDetailCase_ == 4) && (viewerInfoBuilder_ != null)) {
          return viewerInfoBuilder_.getMessageOrBuilder();
        } else {
          if (sdkDetailCase_ == 4) {
            return (RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo) sdkDetail_;
          }
          return RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo.getDefaultInstance();
        }
      }
      /**
       * <code>RoomStreamViewerInfo viewerInfo = 4;</code>
       */
      private SingleFieldBuilderV3<
          RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo, RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo.Builder, RoomStreamViewerInfoOuterClass.RoomStreamViewerInfoOrBuilder> 
          getViewerInfoFieldBuilder() {
        if (viewerInfoBuilder_ == null) {
          if (!(sdkDetailCase_ == 4)) {
            sdkDetail_ = RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo.getDefaultInstance();
          }
          viewerInfoBuilder_ = new SingleFieldBuilderV3<
              RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo, RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo.Builder, RoomStreamViewerInfoOuterClass.RoomStreamViewerInfoOrBuilder>(
                  (RoomStreamViewerInfoOuterClass.RoomStreamViewerInfo) sdkDetail_,
                  getParentForChildren(),
                  isClean());
          sdkDetail_ = null;
        }
        sdkDetailCase_ = 4;
        onChanged();;
        return viewerInfoBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    private static final RoomStreamInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RoomStreamInfo();
    }

    public static RoomStreamInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<RoomStreamInfo>
        PARSER = new com.google.protobuf.AbstractParser<RoomStreamInfo>() {
      @Override
      public RoomStreamInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RoomStreamInfo(input, extensionRegistry);
      }
    };

    public static Parser<RoomStreamInfo> parser() {
      return PARSER;
    }

    @Override
    public Parser<RoomStreamInfo> getParserForType() {
      return PARSER;
    }

    @Override
    public RoomStreamInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }


}
