package com.obteto.bonshow.proto.im;

import com.obteto.bonshow.proto.base.GamePanoramic;
import com.obteto.bonshow.proto.base.GamePanoramic.PanoramicInfo;
import com.obteto.bonshow.proto.base.GamePanoramic.PanoramicInfoOrBuilder;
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

public final class IMTurnPlayerLikeDisLike {
  private static final Descriptor internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_BeDisLikeCountEntry_descriptor;
  private static final FieldAccessorTable internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_BeDisLikeCountEntry_fieldAccessorTable;
  private static final Descriptor internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_BeLikeCountEntry_descriptor;
  private static final FieldAccessorTable internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_BeLikeCountEntry_fieldAccessorTable;
  private static final Descriptor internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_descriptor;
  private static final FieldAccessorTable internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

  static {
    String[] descriptorData = { "\n6bonshow-game-pb/proto/im/IMTurnPlayerLikeDisLike.proto\u0012/obteto.bonshow.protobuf.IMTurnPlayerLikeDisLike\u001a.bonshow-game-pb/proto/base/GamePanoramic.proto\"\u0082\u0004\n\u0007Message\u0012K\n\rpanoramicInfo\u0018\u0001 \u0001(\u000b24.obteto.bonshow.protobuf.GamePanoramic.PanoramicInfo\u0012\u001a\n\u0012turnPlayerLikeMode\u0018\u0002 \u0001(\u0005\u0012\u0017\n\u000factionPlayerUid\u0018\u0003 \u0001(\t\u0012\u0019\n\u0011beActionPlayerUid\u0018\u0004 \u0001(\t\u0012\u0012\n\nmyLikeUids\u0018\u0005 \u0003(\t\u0012\u0015\n\rmyDisLikeUids\u0018\u0006 \u0003(\t\u0012^\n\u000bbeLikeCount\u0018\u0007 \u0003(\u000b2I.obteto.bonshow.protobuf.IMTurnPlayerLikeDisLike.Message.BeLikeCountEntry\u0012d\n\u000ebeDisLikeCount\u0018\b \u0003(\u000b2L.obteto.bonshow.protobuf.IMTurnPlayerLikeDisLike.Message.BeDisLikeCountEntry\u001a2\n\u0010BeLikeCountEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\u0005\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0005:\u00028\u0001\u001a5\n\u0013BeDisLikeCountEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\u0005\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0005:\u00028\u0001B7\n\u001bcom.obteto.bonshow.proto.im\u00a2\u0002\u0017IMTurnPlayerLikeDisLikeb\u0006proto3" };
    descriptor = FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[] { GamePanoramic.getDescriptor() });
    internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_descriptor = getDescriptor().getMessageTypes().get(0);
    internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_fieldAccessorTable = new FieldAccessorTable(internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_descriptor, new String[] { "PanoramicInfo", "TurnPlayerLikeMode", "ActionPlayerUid", "BeActionPlayerUid", "MyLikeUids", "MyDisLikeUids", "BeLikeCount", "BeDisLikeCount" });
    internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_BeLikeCountEntry_descriptor = internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_descriptor.getNestedTypes().get(0);
    internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_BeLikeCountEntry_fieldAccessorTable = new FieldAccessorTable(internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_BeLikeCountEntry_descriptor, new String[] { "Key", "Value" });
    internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_BeDisLikeCountEntry_descriptor = internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_descriptor.getNestedTypes().get(1);
    internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_BeDisLikeCountEntry_fieldAccessorTable = new FieldAccessorTable(internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_BeDisLikeCountEntry_descriptor, new String[] { "Key", "Value" });
    GamePanoramic.getDescriptor();
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static Descriptor getBeDisLikeCountEntryDescriptor() {
    return internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_BeDisLikeCountEntry_descriptor;
  }

  public static Descriptor getBeLikeCountEntryDescriptor() {
    return internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_BeLikeCountEntry_descriptor;
  }

  public static Descriptor getMessageDescriptor() {
    return internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_descriptor;
  }

  public static FieldAccessorTable getFieldAccessorTable() {
    return internal_static_obteto_bonshow_protobuf_IMTurnPlayerLikeDisLike_Message_fieldAccessorTable;
  }

  public static FileDescriptor getDescriptor() {
    return descriptor;
  }

  private IMTurnPlayerLikeDisLike() {
  }

  public interface MessageOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasPanoramicInfo();

    PanoramicInfo getPanoramicInfo();

    PanoramicInfoOrBuilder getPanoramicInfoOrBuilder();

    int getTurnPlayerLikeMode();

    String getActionPlayerUid();

    ByteString getActionPlayerUidBytes();

    String getBeActionPlayerUid();

    ByteString getBeActionPlayerUidBytes();

    List<String> getMyLikeUidsList();

    int getMyLikeUidsCount();

    String getMyLikeUids(int index);

    ByteString getMyLikeUidsBytes(int index);

    List<String> getMyDisLikeUidsList();

    int getMyDisLikeUidsCount();

    String getMyDisLikeUids(int index);

    ByteString getMyDisLikeUidsBytes(int index);

    int getBeLikeCountCount();

    boolean containsBeLikeCount(int key);

    @Deprecated
    Map<Integer, Integer> getBeLikeCount();

    Map<Integer, Integer> getBeLikeCountMap();

    int getBeLikeCountOrDefault(int key, int defaultValue);

    int getBeLikeCountOrThrow(int key);

    int getBeDisLikeCountCount();

    boolean containsBeDisLikeCount(int key);

    @Deprecated
    Map<Integer, Integer> getBeDisLikeCount();

    Map<Integer, Integer> getBeDisLikeCountMap();

    int getBeDisLikeCountOrDefault(int key, int defaultValue);

    int getBeDisLikeCountOrThrow(int key);
  }

  public static final class Message extends GeneratedMessageV3 implements MessageOrBuilder {
    public static final int PANORAMICINFO_FIELD_NUMBER = 1;
    public static final int TURNPLAYERLIKEMODE_FIELD_NUMBER = 2;
    public static final int ACTIONPLAYERUID_FIELD_NUMBER = 3;
    public static final int BEACTIONPLAYERUID_FIELD_NUMBER = 4;
    public static final int MYLIKEUIDS_FIELD_NUMBER = 5;
    public static final int MYDISLIKEUIDS_FIELD_NUMBER = 6;
    public static final int BELIKECOUNT_FIELD_NUMBER = 7;
    public static final int BEDISLIKECOUNT_FIELD_NUMBER = 8;
    private static final long serialVersionUID = 0L;
    private static final Message DEFAULT_INSTANCE = new Message();
    private static final Parser<Message> PARSER = new AbstractParser<Message>() {
      @Override
      public Message parsePartialFrom(CodedInputStream input,
              ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Message(input, extensionRegistry);
      }
    };
    private volatile Object actionPlayerUid_;
    private volatile Object beActionPlayerUid_;
    private LazyStringList myLikeUids_;
    private LazyStringList myDisLikeUids_;
    private MapField<Integer, Integer> beLikeCount_;
    private MapField<Integer, Integer> beDisLikeCount_;
    private byte memoizedIsInitialized = (byte)(-1);
    private int turnPlayerLikeMode_;
    private PanoramicInfo panoramicInfo_;

    private Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      } else {
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while(!done) {
            int tag = input.readTag();
            switch(tag) {
              case 0:
                done = true;
                break;
              case 10: {
                PanoramicInfo.Builder subBuilder = null;
                if (this.panoramicInfo_ != null) {
                  subBuilder = this.panoramicInfo_.toBuilder();
                }

                this.panoramicInfo_ = input.readMessage(PanoramicInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.panoramicInfo_);
                  this.panoramicInfo_ = subBuilder.buildPartial();
                }
                break;
              }
              case 16:
                this.turnPlayerLikeMode_ = input.readInt32();
                break;
              case 26:
                this.actionPlayerUid_ = input.readStringRequireUtf8();
                break;
              case 34:
                this.beActionPlayerUid_ = input.readStringRequireUtf8();
                break;
              case 42: {
                String s = input.readStringRequireUtf8();
                if ((mutable_bitField0_ & 1) == 0) {
                  this.myLikeUids_ = new LazyStringArrayList();
                  mutable_bitField0_ |= 1;
                }

                this.myLikeUids_.add(s);
                break;
              }
              case 50: {
                String s = input.readStringRequireUtf8();
                if ((mutable_bitField0_ & 2) == 0) {
                  this.myDisLikeUids_ = new LazyStringArrayList();
                  mutable_bitField0_ |= 2;
                }

                this.myDisLikeUids_.add(s);
                break;
              }
              case 58: {
                if ((mutable_bitField0_ & 4) == 0) {
                  this.beLikeCount_ = MapField.newMapField(BeLikeCountDefaultEntryHolder.defaultEntry);
                  mutable_bitField0_ |= 4;
                }

                MapEntry<Integer, Integer> beLikeCount__ = input.readMessage(BeLikeCountDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                this.beLikeCount_.getMutableMap().put((Integer)beLikeCount__.getKey(), (Integer)beLikeCount__.getValue());
                break;
              }
              case 66: {
                if ((mutable_bitField0_ & 8) == 0) {
                  this.beDisLikeCount_ = MapField.newMapField(BeDisLikeCountDefaultEntryHolder.defaultEntry);
                  mutable_bitField0_ |= 8;
                }

                MapEntry<Integer, Integer> beDisLikeCount__ = input.readMessage(BeDisLikeCountDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                this.beDisLikeCount_.getMutableMap().put((Integer)beDisLikeCount__.getKey(), (Integer)beDisLikeCount__.getValue());
                break;
              }
              default:
                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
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
          if ((mutable_bitField0_ & 1) != 0) {
            this.myLikeUids_ = this.myLikeUids_.getUnmodifiableView();
          }

          if ((mutable_bitField0_ & 2) != 0) {
            this.myDisLikeUids_ = this.myDisLikeUids_.getUnmodifiableView();
          }

          this.unknownFields = unknownFields.build();
          this.makeExtensionsImmutable();
        }
      }
    }

    private Message(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private Message() {
      this.actionPlayerUid_ = "";
      this.beActionPlayerUid_ = "";
      this.myLikeUids_ = LazyStringArrayList.EMPTY;
      this.myDisLikeUids_ = LazyStringArrayList.EMPTY;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new Message();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public static final Descriptor getDescriptor() {
      return IMTurnPlayerLikeDisLike.getMessageDescriptor();
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
      return IMTurnPlayerLikeDisLike.getFieldAccessorTable().ensureFieldAccessorsInitialized(Message.class, Builder.class);
    }

    @Override
    public MapField internalGetMapField(int number) {
      switch(number) {
        case 7:
          return this.internalGetBeLikeCount();
        case 8:
          return this.internalGetBeDisLikeCount();
        default:
          throw new RuntimeException("Invalid map field number: " + number);
      }
    }

    @Override
    public boolean hasPanoramicInfo() {
      return this.panoramicInfo_ != null;
    }

    @Override
    public PanoramicInfo getPanoramicInfo() {
      return this.panoramicInfo_ == null ? PanoramicInfo.getDefaultInstance() : this.panoramicInfo_;
    }

    @Override
    public PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
      return this.getPanoramicInfo();
    }

    @Override
    public int getTurnPlayerLikeMode() {
      return this.turnPlayerLikeMode_;
    }

    @Override
    public String getActionPlayerUid() {
      Object ref = this.actionPlayerUid_;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        this.actionPlayerUid_ = s;
        return s;
      }
    }

    @Override
    public ByteString getActionPlayerUidBytes() {
      Object ref = this.actionPlayerUid_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.actionPlayerUid_ = b;
        return b;
      } else {
        return (ByteString)ref;
      }
    }

    @Override
    public String getBeActionPlayerUid() {
      Object ref = this.beActionPlayerUid_;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        this.beActionPlayerUid_ = s;
        return s;
      }
    }

    @Override
    public ByteString getBeActionPlayerUidBytes() {
      Object ref = this.beActionPlayerUid_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.beActionPlayerUid_ = b;
        return b;
      } else {
        return (ByteString)ref;
      }
    }

    @Override
    public ProtocolStringList getMyLikeUidsList() {
      return this.myLikeUids_;
    }

    @Override
    public int getMyLikeUidsCount() {
      return this.myLikeUids_.size();
    }

    @Override
    public String getMyLikeUids(int index) {
      return (String)this.myLikeUids_.get(index);
    }

    @Override
    public ByteString getMyLikeUidsBytes(int index) {
      return this.myLikeUids_.getByteString(index);
    }

    @Override
    public ProtocolStringList getMyDisLikeUidsList() {
      return this.myDisLikeUids_;
    }

    @Override
    public int getMyDisLikeUidsCount() {
      return this.myDisLikeUids_.size();
    }

    @Override
    public String getMyDisLikeUids(int index) {
      return (String)this.myDisLikeUids_.get(index);
    }

    @Override
    public ByteString getMyDisLikeUidsBytes(int index) {
      return this.myDisLikeUids_.getByteString(index);
    }

    private MapField<Integer, Integer> internalGetBeLikeCount() {
      return this.beLikeCount_ == null ? MapField.emptyMapField(BeLikeCountDefaultEntryHolder.defaultEntry) : this.beLikeCount_;
    }

    @Override
    public int getBeLikeCountCount() {
      return this.internalGetBeLikeCount().getMap().size();
    }

    @Override
    public boolean containsBeLikeCount(int key) {
      return this.internalGetBeLikeCount().getMap().containsKey(key);
    }

    @Override
    @Deprecated
    public Map<Integer, Integer> getBeLikeCount() {
      return this.getBeLikeCountMap();
    }

    @Override
    public Map<Integer, Integer> getBeLikeCountMap() {
      return this.internalGetBeLikeCount().getMap();
    }

    @Override
    public int getBeLikeCountOrDefault(int key, int defaultValue) {
      Map<Integer, Integer> map = this.internalGetBeLikeCount().getMap();
      return map.containsKey(key) ? (Integer) map.get(key) : defaultValue;
    }

    @Override
    public int getBeLikeCountOrThrow(int key) {
      Map<Integer, Integer> map = this.internalGetBeLikeCount().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      } else {
        return (Integer) map.get(key);
      }
    }

    private MapField<Integer, Integer> internalGetBeDisLikeCount() {
      return this.beDisLikeCount_ == null ? MapField.emptyMapField(BeDisLikeCountDefaultEntryHolder.defaultEntry) : this.beDisLikeCount_;
    }

    @Override
    public int getBeDisLikeCountCount() {
      return this.internalGetBeDisLikeCount().getMap().size();
    }

    @Override
    public boolean containsBeDisLikeCount(int key) {
      return this.internalGetBeDisLikeCount().getMap().containsKey(key);
    }

    @Override
    @Deprecated
    public Map<Integer, Integer> getBeDisLikeCount() {
      return this.getBeDisLikeCountMap();
    }

    @Override
    public Map<Integer, Integer> getBeDisLikeCountMap() {
      return this.internalGetBeDisLikeCount().getMap();
    }

    @Override
    public int getBeDisLikeCountOrDefault(int key, int defaultValue) {
      Map<Integer, Integer> map = this.internalGetBeDisLikeCount().getMap();
      return map.containsKey(key) ? (Integer) map.get(key) : defaultValue;
    }

    @Override
    public int getBeDisLikeCountOrThrow(int key) {
      Map<Integer, Integer> map = this.internalGetBeDisLikeCount().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      } else {
        return (Integer) map.get(key);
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
        this.memoizedIsInitialized = (byte)1;
        return true;
      }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (this.panoramicInfo_ != null) {
        output.writeMessage(1, this.getPanoramicInfo());
      }

      if (this.turnPlayerLikeMode_ != 0) {
        output.writeInt32(2, this.turnPlayerLikeMode_);
      }

      if (!this.getActionPlayerUidBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, this.actionPlayerUid_);
      }

      if (!this.getBeActionPlayerUidBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, this.beActionPlayerUid_);
      }

      int i;
      for(i = 0; i < this.myLikeUids_.size(); ++i) {
        GeneratedMessageV3.writeString(output, 5, this.myLikeUids_.getRaw(i));
      }

      for(i = 0; i < this.myDisLikeUids_.size(); ++i) {
        GeneratedMessageV3.writeString(output, 6, this.myDisLikeUids_.getRaw(i));
      }

      GeneratedMessageV3.serializeIntegerMapTo(output, this.internalGetBeLikeCount(), BeLikeCountDefaultEntryHolder.defaultEntry, 7);
      GeneratedMessageV3.serializeIntegerMapTo(output, this.internalGetBeDisLikeCount(), BeDisLikeCountDefaultEntryHolder.defaultEntry, 8);
      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if (this.panoramicInfo_ != null) {
          size += CodedOutputStream.computeMessageSize(1, this.getPanoramicInfo());
        }

        if (this.turnPlayerLikeMode_ != 0) {
          size += CodedOutputStream.computeInt32Size(2, this.turnPlayerLikeMode_);
        }

        if (!this.getActionPlayerUidBytes().isEmpty()) {
          size += GeneratedMessageV3.computeStringSize(3, this.actionPlayerUid_);
        }

        if (!this.getBeActionPlayerUidBytes().isEmpty()) {
          size += GeneratedMessageV3.computeStringSize(4, this.beActionPlayerUid_);
        }

        int dataSize;
        int i;
        for(dataSize = 0, i = 0; i < this.myLikeUids_.size(); ++i) {
          dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.myLikeUids_.getRaw(i));
        }

        size = size + dataSize;
        size += 1 * this.getMyLikeUidsList().size();

        for(dataSize = 0, i = 0; i < this.myDisLikeUids_.size(); ++i) {
          dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.myDisLikeUids_.getRaw(i));
        }

        size = size + dataSize;
        size += 1 * this.getMyDisLikeUidsList().size();

        for (Map.Entry<Integer, Integer> entry : this.internalGetBeLikeCount().getMap().entrySet()) {
          MapEntry<Integer, Integer> beLikeCount__ = BeLikeCountDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
          size += CodedOutputStream.computeMessageSize(7, beLikeCount__);
        }

        for (Map.Entry<Integer, Integer> entry : this.internalGetBeDisLikeCount().getMap().entrySet()) {
          MapEntry<Integer, Integer> beDisLikeCount__ = BeDisLikeCountDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
          size += CodedOutputStream.computeMessageSize(8, beDisLikeCount__);
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof Message)) {
        return super.equals(obj);
      } else {
        Message other = (Message)obj;
        if (this.hasPanoramicInfo() != other.hasPanoramicInfo()) {
          return false;
        } else if (this.hasPanoramicInfo() && !this.getPanoramicInfo().equals(other.getPanoramicInfo())) {
          return false;
        } else if (this.getTurnPlayerLikeMode() != other.getTurnPlayerLikeMode()) {
          return false;
        } else if (!this.getActionPlayerUid().equals(other.getActionPlayerUid())) {
          return false;
        } else if (!this.getBeActionPlayerUid().equals(other.getBeActionPlayerUid())) {
          return false;
        } else if (!this.getMyLikeUidsList().equals(other.getMyLikeUidsList())) {
          return false;
        } else if (!this.getMyDisLikeUidsList().equals(other.getMyDisLikeUidsList())) {
          return false;
        } else if (!this.internalGetBeLikeCount().equals(other.internalGetBeLikeCount())) {
          return false;
        } else if (!this.internalGetBeDisLikeCount().equals(other.internalGetBeDisLikeCount())) {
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
        if (this.hasPanoramicInfo()) {
          hash = 37 * hash + 1;
          hash = 53 * hash + this.getPanoramicInfo().hashCode();
        }

        hash = 37 * hash + 2;
        hash = 53 * hash + this.getTurnPlayerLikeMode();
        hash = 37 * hash + 3;
        hash = 53 * hash + this.getActionPlayerUid().hashCode();
        hash = 37 * hash + 4;
        hash = 53 * hash + this.getBeActionPlayerUid().hashCode();
        if (this.getMyLikeUidsCount() > 0) {
          hash = 37 * hash + 5;
          hash = 53 * hash + this.getMyLikeUidsList().hashCode();
        }

        if (this.getMyDisLikeUidsCount() > 0) {
          hash = 37 * hash + 6;
          hash = 53 * hash + this.getMyDisLikeUidsList().hashCode();
        }

        if (!this.internalGetBeLikeCount().getMap().isEmpty()) {
          hash = 37 * hash + 7;
          hash = 53 * hash + this.internalGetBeLikeCount().hashCode();
        }

        if (!this.internalGetBeDisLikeCount().getMap().isEmpty()) {
          hash = 37 * hash + 8;
          hash = 53 * hash + this.internalGetBeDisLikeCount().hashCode();
        }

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

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Message prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    public Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static Message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<Message> parser() {
      return PARSER;
    }

    @Override
    public Parser<Message> getParserForType() {
      return PARSER;
    }

    public static final class BeDisLikeCountDefaultEntryHolder {
      static final MapEntry<Integer, Integer> defaultEntry;

      static {
        defaultEntry = MapEntry.newDefaultInstance(IMTurnPlayerLikeDisLike.getBeDisLikeCountEntryDescriptor(), WireFormat.FieldType.INT32, 0, WireFormat.FieldType.INT32, 0);
      }

      private BeDisLikeCountDefaultEntryHolder() {
      }
    }

    public static final class BeLikeCountDefaultEntryHolder {
      static final MapEntry<Integer, Integer> defaultEntry;

      static {
        defaultEntry = MapEntry.newDefaultInstance(IMTurnPlayerLikeDisLike.getBeLikeCountEntryDescriptor(), WireFormat.FieldType.INT32, 0, WireFormat.FieldType.INT32, 0);
      }

      private BeLikeCountDefaultEntryHolder() {
      }
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
      private int bitField0_;
      private PanoramicInfo panoramicInfo_;
      private SingleFieldBuilderV3<PanoramicInfo, PanoramicInfo.Builder, PanoramicInfoOrBuilder> panoramicInfoBuilder_;
      private int turnPlayerLikeMode_;
      private Object actionPlayerUid_;
      private Object beActionPlayerUid_;
      private LazyStringList myLikeUids_;
      private LazyStringList myDisLikeUids_;
      private MapField<Integer, Integer> beLikeCount_;
      private MapField<Integer, Integer> beDisLikeCount_;

      public static final Descriptor getDescriptor() {
        return IMTurnPlayerLikeDisLike.getMessageDescriptor();
      }

      @Override
      public FieldAccessorTable internalGetFieldAccessorTable() {
        return IMTurnPlayerLikeDisLike.getFieldAccessorTable().ensureFieldAccessorsInitialized(Message.class, Builder.class);
      }

      @Override
      public MapField internalGetMapField(int number) {
        switch(number) {
          case 7:
            return this.internalGetBeLikeCount();
          case 8:
            return this.internalGetBeDisLikeCount();
          default:
            throw new RuntimeException("Invalid map field number: " + number);
        }
      }

      @Override
      public MapField internalGetMutableMapField(int number) {
        switch(number) {
          case 7:
            return this.internalGetMutableBeLikeCount();
          case 8:
            return this.internalGetMutableBeDisLikeCount();
          default:
            throw new RuntimeException("Invalid map field number: " + number);
        }
      }

      private Builder() {
        this.actionPlayerUid_ = "";
        this.beActionPlayerUid_ = "";
        this.myLikeUids_ = LazyStringArrayList.EMPTY;
        this.myDisLikeUids_ = LazyStringArrayList.EMPTY;
        this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.actionPlayerUid_ = "";
        this.beActionPlayerUid_ = "";
        this.myLikeUids_ = LazyStringArrayList.EMPTY;
        this.myDisLikeUids_ = LazyStringArrayList.EMPTY;
        this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        // Only reads the flag; field builders are still created lazily.
        boolean useFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
      }

      @Override
      public Builder clear() {
        super.clear();
        if (this.panoramicInfoBuilder_ == null) {
          this.panoramicInfo_ = null;
        } else {
          this.panoramicInfo_ = null;
          this.panoramicInfoBuilder_ = null;
        }

        this.turnPlayerLikeMode_ = 0;
        this.actionPlayerUid_ = "";
        this.beActionPlayerUid_ = "";
        this.myLikeUids_ = LazyStringArrayList.EMPTY;
        this.bitField0_ &= -2;
        this.myDisLikeUids_ = LazyStringArrayList.EMPTY;
        this.bitField0_ &= -3;
        this.internalGetMutableBeLikeCount().clear();
        this.internalGetMutableBeDisLikeCount().clear();
        return this;
      }

      @Override
      public Descriptor getDescriptorForType() {
        return IMTurnPlayerLikeDisLike.getMessageDescriptor();
      }

      @Override
      public Message getDefaultInstanceForType() {
        return Message.getDefaultInstance();
      }

      @Override
      public Message build() {
        Message result = this.buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      @Override
      public Message buildPartial() {
        Message result = new Message(this);
        if (this.panoramicInfoBuilder_ == null) {
          result.panoramicInfo_ = this.panoramicInfo_;
        } else {
          result.panoramicInfo_ = this.panoramicInfoBuilder_.build();
        }

        result.turnPlayerLikeMode_ = this.turnPlayerLikeMode_;
        result.actionPlayerUid_ = this.actionPlayerUid_;
        result.beActionPlayerUid_ = this.beActionPlayerUid_;
        if ((this.bitField0_ & 1) != 0) {
          this.myLikeUids_ = this.myLikeUids_.getUnmodifiableView();
          this.bitField0_ &= -2;
        }

        result.myLikeUids_ = this.myLikeUids_;
        if ((this.bitField0_ & 2) != 0) {
          this.myDisLikeUids_ = this.myDisLikeUids_.getUnmodifiableView();
          this.bitField0_ &= -3;
        }

        result.myDisLikeUids_ = this.myDisLikeUids_;
        result.beLikeCount_ = this.internalGetBeLikeCount();
        result.beLikeCount_.makeImmutable();
        result.beDisLikeCount_ = this.internalGetBeDisLikeCount();
        result.beDisLikeCount_.makeImmutable();
        this.onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder)super.clone();
      }

      @Override
      public Builder setField(FieldDescriptor field, Object value) {
        return (Builder)super.setField(field, value);
      }

      @Override
      public Builder clearField(FieldDescriptor field) {
        return (Builder)super.clearField(field);
      }

      @Override
      public Builder clearOneof(OneofDescriptor oneof) {
        return (Builder)super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
        return (Builder)super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(FieldDescriptor field, Object value) {
        return (Builder)super.addRepeatedField(field, value);
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.mergeUnknownFields(unknownFields);
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Message) {
          return this.mergeFrom((Message)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Message other) {
        if (other == Message.getDefaultInstance()) {
          return this;
        } else {
          if (other.hasPanoramicInfo()) {
            this.mergePanoramicInfo(other.getPanoramicInfo());
          }

          if (other.getTurnPlayerLikeMode() != 0) {
            this.setTurnPlayerLikeMode(other.getTurnPlayerLikeMode());
          }

          if (!other.getActionPlayerUid().isEmpty()) {
            this.actionPlayerUid_ = other.actionPlayerUid_;
            this.onChanged();
          }

          if (!other.getBeActionPlayerUid().isEmpty()) {
            this.beActionPlayerUid_ = other.beActionPlayerUid_;
            this.onChanged();
          }

          if (!other.myLikeUids_.isEmpty()) {
            if (this.myLikeUids_.isEmpty()) {
              this.myLikeUids_ = other.myLikeUids_;
              this.bitField0_ &= -2;
            } else {
              this.ensureMyLikeUidsIsMutable();
              this.myLikeUids_.addAll(other.myLikeUids_);
            }

            this.onChanged();
          }

          if (!other.myDisLikeUids_.isEmpty()) {
            if (this.myDisLikeUids_.isEmpty()) {
              this.myDisLikeUids_ = other.myDisLikeUids_;
              this.bitField0_ &= -3;
            } else {
              this.ensureMyDisLikeUidsIsMutable();
              this.myDisLikeUids_.addAll(other.myDisLikeUids_);
            }

            this.onChanged();
          }

          this.internalGetMutableBeLikeCount().mergeFrom(other.internalGetBeLikeCount());
          this.internalGetMutableBeDisLikeCount().mergeFrom(other.internalGetBeDisLikeCount());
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

      @Override
      public boolean hasPanoramicInfo() {
        return this.panoramicInfoBuilder_ != null || this.panoramicInfo_ != null;
      }

      @Override
      public PanoramicInfo getPanoramicInfo() {
        if (this.panoramicInfoBuilder_ == null) {
          return this.panoramicInfo_ == null ? PanoramicInfo.getDefaultInstance() : this.panoramicInfo_;
        } else {
          return this.panoramicInfoBuilder_.getMessage();
        }
      }

      public Builder setPanoramicInfo(PanoramicInfo value) {
        if (this.panoramicInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.panoramicInfo_ = value;
          this.onChanged();
        } else {
          this.panoramicInfoBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setPanoramicInfo(PanoramicInfo.Builder builderForValue) {
        if (this.panoramicInfoBuilder_ == null) {
          this.panoramicInfo_ = builderForValue.build();
          this.onChanged();
        } else {
          this.panoramicInfoBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergePanoramicInfo(PanoramicInfo value) {
        if (this.panoramicInfoBuilder_ == null) {
          if (this.panoramicInfo_ != null) {
            this.panoramicInfo_ = PanoramicInfo.newBuilder(this.panoramicInfo_).mergeFrom(value).buildPartial();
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

      public PanoramicInfo.Builder getPanoramicInfoBuilder() {
        this.onChanged();
        return (PanoramicInfo.Builder)this.getPanoramicInfoFieldBuilder().getBuilder();
      }

      @Override
      public PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
        if (this.panoramicInfoBuilder_ != null) {
          return (PanoramicInfoOrBuilder)this.panoramicInfoBuilder_.getMessageOrBuilder();
        } else {
          return this.panoramicInfo_ == null ? PanoramicInfo.getDefaultInstance() : this.panoramicInfo_;
        }
      }

      private SingleFieldBuilderV3<PanoramicInfo, PanoramicInfo.Builder, PanoramicInfoOrBuilder> getPanoramicInfoFieldBuilder() {
        if (this.panoramicInfoBuilder_ == null) {
          this.panoramicInfoBuilder_ = new SingleFieldBuilderV3<>(this.getPanoramicInfo(), this.getParentForChildren(), this.isClean());
          this.panoramicInfo_ = null;
        }

        return this.panoramicInfoBuilder_;
      }

      @Override
      public int getTurnPlayerLikeMode() {
        return this.turnPlayerLikeMode_;
      }

      public Builder setTurnPlayerLikeMode(int value) {
        this.turnPlayerLikeMode_ = value;
        this.onChanged();
        return this;
      }

      public Builder clearTurnPlayerLikeMode() {
        this.turnPlayerLikeMode_ = 0;
        this.onChanged();
        return this;
      }

      @Override
      public String getActionPlayerUid() {
        Object ref = this.actionPlayerUid_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.actionPlayerUid_ = s;
          return s;
        } else {
          return (String)ref;
        }
      }

      @Override
      public ByteString getActionPlayerUidBytes() {
        Object ref = this.actionPlayerUid_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.actionPlayerUid_ = b;
          return b;
        } else {
          return (ByteString)ref;
        }
      }

      public Builder setActionPlayerUid(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.actionPlayerUid_ = value;
          this.onChanged();
          return this;
        }
      }

      public Builder clearActionPlayerUid() {
        this.actionPlayerUid_ = Message.getDefaultInstance().getActionPlayerUid();
        this.onChanged();
        return this;
      }

      public Builder setActionPlayerUidBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          checkByteStringIsUtf8(value);
          this.actionPlayerUid_ = value;
          this.onChanged();
          return this;
        }
      }

      @Override
      public String getBeActionPlayerUid() {
        Object ref = this.beActionPlayerUid_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.beActionPlayerUid_ = s;
          return s;
        } else {
          return (String)ref;
        }
      }

      @Override
      public ByteString getBeActionPlayerUidBytes() {
        Object ref = this.beActionPlayerUid_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.beActionPlayerUid_ = b;
          return b;
        } else {
          return (ByteString)ref;
        }
      }

      public Builder setBeActionPlayerUid(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.beActionPlayerUid_ = value;
          this.onChanged();
          return this;
        }
      }

      public Builder clearBeActionPlayerUid() {
        this.beActionPlayerUid_ = Message.getDefaultInstance().getBeActionPlayerUid();
        this.onChanged();
        return this;
      }

      public Builder setBeActionPlayerUidBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          checkByteStringIsUtf8(value);
          this.beActionPlayerUid_ = value;
          this.onChanged();
          return this;
        }
      }

      private void ensureMyLikeUidsIsMutable() {
        if ((this.bitField0_ & 1) == 0) {
          this.myLikeUids_ = new LazyStringArrayList(this.myLikeUids_);
          this.bitField0_ |= 1;
        }

      }

      @Override
      public ProtocolStringList getMyLikeUidsList() {
        return this.myLikeUids_.getUnmodifiableView();
      }

      @Override
      public int getMyLikeUidsCount() {
        return this.myLikeUids_.size();
      }

      @Override
      public String getMyLikeUids(int index) {
        return (String)this.myLikeUids_.get(index);
      }

      @Override
      public ByteString getMyLikeUidsBytes(int index) {
        return this.myLikeUids_.getByteString(index);
      }

      public Builder setMyLikeUids(int index, String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.ensureMyLikeUidsIsMutable();
          this.myLikeUids_.set(index, value);
          this.onChanged();
          return this;
        }
      }

      public Builder addMyLikeUids(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.ensureMyLikeUidsIsMutable();
          this.myLikeUids_.add(value);
          this.onChanged();
          return this;
        }
      }

      public Builder addAllMyLikeUids(Iterable<String> values) {
        this.ensureMyLikeUidsIsMutable();
        addAll(values, this.myLikeUids_);
        this.onChanged();
        return this;
      }

      public Builder clearMyLikeUids() {
        this.myLikeUids_ = LazyStringArrayList.EMPTY;
        this.bitField0_ &= -2;
        this.onChanged();
        return this;
      }

      public Builder addMyLikeUidsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          checkByteStringIsUtf8(value);
          this.ensureMyLikeUidsIsMutable();
          this.myLikeUids_.add(value);
          this.onChanged();
          return this;
        }
      }

      private void ensureMyDisLikeUidsIsMutable() {
        if ((this.bitField0_ & 2) == 0) {
          this.myDisLikeUids_ = new LazyStringArrayList(this.myDisLikeUids_);
          this.bitField0_ |= 2;
        }

      }

      @Override
      public ProtocolStringList getMyDisLikeUidsList() {
        return this.myDisLikeUids_.getUnmodifiableView();
      }

      @Override
      public int getMyDisLikeUidsCount() {
        return this.myDisLikeUids_.size();
      }

      @Override
      public String getMyDisLikeUids(int index) {
        return (String)this.myDisLikeUids_.get(index);
      }

      @Override
      public ByteString getMyDisLikeUidsBytes(int index) {
        return this.myDisLikeUids_.getByteString(index);
      }

      public Builder setMyDisLikeUids(int index, String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.ensureMyDisLikeUidsIsMutable();
          this.myDisLikeUids_.set(index, value);
          this.onChanged();
          return this;
        }
      }

      public Builder addMyDisLikeUids(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.ensureMyDisLikeUidsIsMutable();
          this.myDisLikeUids_.add(value);
          this.onChanged();
          return this;
        }
      }

      public Builder addAllMyDisLikeUids(Iterable<String> values) {
        this.ensureMyDisLikeUidsIsMutable();
        addAll(values, this.myDisLikeUids_);
        this.onChanged();
        return this;
      }

      public Builder clearMyDisLikeUids() {
        this.myDisLikeUids_ = LazyStringArrayList.EMPTY;
        this.bitField0_ &= -3;
        this.onChanged();
        return this;
      }

      public Builder addMyDisLikeUidsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          checkByteStringIsUtf8(value);
          this.ensureMyDisLikeUidsIsMutable();
          this.myDisLikeUids_.add(value);
          this.onChanged();
          return this;
        }
      }

      private MapField<Integer, Integer> internalGetBeLikeCount() {
        return this.beLikeCount_ == null ? MapField.emptyMapField(BeLikeCountDefaultEntryHolder.defaultEntry) : this.beLikeCount_;
      }

      private MapField<Integer, Integer> internalGetMutableBeLikeCount() {
        this.onChanged();
        if (this.beLikeCount_ == null) {
          this.beLikeCount_ = MapField.newMapField(BeLikeCountDefaultEntryHolder.defaultEntry);
        }

        if (!this.beLikeCount_.isMutable()) {
          this.beLikeCount_ = this.beLikeCount_.copy();
        }

        return this.beLikeCount_;
      }

      @Override
      public int getBeLikeCountCount() {
        return this.internalGetBeLikeCount().getMap().size();
      }

      @Override
      public boolean containsBeLikeCount(int key) {
        return this.internalGetBeLikeCount().getMap().containsKey(key);
      }

      @Override
      @Deprecated
      public Map<Integer, Integer> getBeLikeCount() {
        return this.getBeLikeCountMap();
      }

      @Override
      public Map<Integer, Integer> getBeLikeCountMap() {
        return this.internalGetBeLikeCount().getMap();
      }

      @Override
      public int getBeLikeCountOrDefault(int key, int defaultValue) {
        Map<Integer, Integer> map = this.internalGetBeLikeCount().getMap();
        return map.containsKey(key) ? (Integer) map.get(key) : defaultValue;
      }

      @Override
      public int getBeLikeCountOrThrow(int key) {
        Map<Integer, Integer> map = this.internalGetBeLikeCount().getMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        } else {
          return (Integer) map.get(key);
        }
      }

      public Builder clearBeLikeCount() {
        this.internalGetMutableBeLikeCount().getMutableMap().clear();
        return this;
      }

      public Builder removeBeLikeCount(int key) {
        this.internalGetMutableBeLikeCount().getMutableMap().remove(key);
        return this;
      }

      @Deprecated
      public Map<Integer, Integer> getMutableBeLikeCount() {
        return this.internalGetMutableBeLikeCount().getMutableMap();
      }

      public Builder putBeLikeCount(int key, int value) {
        this.internalGetMutableBeLikeCount().getMutableMap().put(key, value);
        return this;
      }

      public Builder putAllBeLikeCount(Map<Integer, Integer> values) {
        this.internalGetMutableBeLikeCount().getMutableMap().putAll(values);
        return this;
      }

      private MapField<Integer, Integer> internalGetBeDisLikeCount() {
        return this.beDisLikeCount_ == null ? MapField.emptyMapField(BeDisLikeCountDefaultEntryHolder.defaultEntry) : this.beDisLikeCount_;
      }

      private MapField<Integer, Integer> internalGetMutableBeDisLikeCount() {
        this.onChanged();
        if (this.beDisLikeCount_ == null) {
          this.beDisLikeCount_ = MapField.newMapField(BeDisLikeCountDefaultEntryHolder.defaultEntry);
        }

        if (!this.beDisLikeCount_.isMutable()) {
          this.beDisLikeCount_ = this.beDisLikeCount_.copy();
        }

        return this.beDisLikeCount_;
      }

      @Override
      public int getBeDisLikeCountCount() {
        return this.internalGetBeDisLikeCount().getMap().size();
      }

      @Override
      public boolean containsBeDisLikeCount(int key) {
        return this.internalGetBeDisLikeCount().getMap().containsKey(key);
      }

      @Override
      @Deprecated
      public Map<Integer, Integer> getBeDisLikeCount() {
        return this.getBeDisLikeCountMap();
      }

      @Override
      public Map<Integer, Integer> getBeDisLikeCountMap() {
        return this.internalGetBeDisLikeCount().getMap();
      }

      @Override
      public int getBeDisLikeCountOrDefault(int key, int defaultValue) {
        Map<Integer, Integer> map = this.internalGetBeDisLikeCount().getMap();
        return map.containsKey(key) ? (Integer) map.get(key) : defaultValue;
      }

      @Override
      public int getBeDisLikeCountOrThrow(int key) {
        Map<Integer, Integer> map = this.internalGetBeDisLikeCount().getMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        } else {
          return (Integer) map.get(key);
        }
      }

      public Builder clearBeDisLikeCount() {
        this.internalGetMutableBeDisLikeCount().getMutableMap().clear();
        return this;
      }

      public Builder removeBeDisLikeCount(int key) {
        this.internalGetMutableBeDisLikeCount().getMutableMap().remove(key);
        return this;
      }

      @Deprecated
      public Map<Integer, Integer> getMutableBeDisLikeCount() {
        return this.internalGetMutableBeDisLikeCount().getMutableMap();
      }

      public Builder putBeDisLikeCount(int key, int value) {
        this.internalGetMutableBeDisLikeCount().getMutableMap().put(key, value);
        return this;
      }

      public Builder putAllBeDisLikeCount(Map<Integer, Integer> values) {
        this.internalGetMutableBeDisLikeCount().getMutableMap().putAll(values);
        return this;
      }
    }
  }
}
