/*
 * Defines a twelve-field record: numeric ids, type and status codes, a status-change time, several
 * UTF-8 text fields and one raw byte field, read from and written to the protocol buffer binary
 * format. Incoming bytes go through the static parseFrom and parseDelimitedFrom methods, all of
 * which reach PARSER and then the stream-reading constructor. Outgoing bytes come from writeTo,
 * and getSerializedSize reports how many bytes writeTo will produce. A message has no setters:
 * values are assembled in Builder and copied into a new message by buildPartial, while toBuilder
 * and mergeFrom copy values back into a builder. The static block at the end sets the descriptors
 * that getDescriptor and both field accessor tables read.
 */
package com.obteto.liveroom.proto.common;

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

/**
 * Holder for the file descriptor and the single message type; the private constructor keeps it
 * from being instantiated.
 */
public final class RoomBaseInfoOuterClass {
  private RoomBaseInfoOuterClass() {}
  /**
   * The body is empty because this file declares no extensions, so registering it changes nothing
   * in the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast makes the call resolve to the lite overload above; without it this method would
    // call itself forever.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the message and its Builder, so code that only reads fields can
   * accept either. Each text field is offered both as a String and as its UTF-8 ByteString.
   */
  public interface RoomBaseInfoOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>int64 id = 1;</code>
     */
    long getId();

    /**
     * <code>string roomId = 2;</code>
     */
    java.lang.String getRoomId();
    /**
     * <code>string roomId = 2;</code>
     */
    ByteString
        getRoomIdBytes();

    /**
     * <pre>
     *房间名
     * </pre>
     *
     * <code>string name = 3;</code>
     */
    java.lang.String getName();
    /**
     * <pre>
     *房间名
     * </pre>
     *
     * <code>string name = 3;</code>
     */
    ByteString
        getNameBytes();

    /**
     * <code>string roomOwner = 4;</code>
     */
    java.lang.String getRoomOwner();
    /**
     * <code>string roomOwner = 4;</code>
     */
    ByteString
        getRoomOwnerBytes();

    /**
     * <pre>
     *房间类型
     * </pre>
     *
     * <code>int32 roomType = 5;</code>
     */
    int getRoomType();

    /**
     * <code>int32 roomBizType = 6;</code>
     */
    int getRoomBizType();

    /**
     * <code>int32 roomStatus = 7;</code>
     */
    int getRoomStatus();

    /**
     * <pre>
     *状态发生变更的时间
     * </pre>
     *
     * <code>int64 roomStatusTime = 8;</code>
     */
    long getRoomStatusTime();

    /**
     * <pre>
     *IM群的id
     * </pre>
     *
     * <code>string imGroupId = 9;</code>
     */
    java.lang.String getImGroupId();
    /**
     * <pre>
     *IM群的id
     * </pre>
     *
     * <code>string imGroupId = 9;</code>
     */
    ByteString
        getImGroupIdBytes();

    /**
     * <code>bytes remark = 10;</code>
     */
    ByteString getRemark();

    /**
     * <pre>
     *gameId
     * </pre>
     *
     * <code>int32 gameId = 11;</code>
     */
    int getGameId();

    /**
     * <pre>
     *showId
     * </pre>
     *
     * <code>string showId = 12;</code>
     */
    java.lang.String getShowId();
    /**
     * <pre>
     *showId
     * </pre>
     *
     * <code>string showId = 12;</code>
     */
    ByteString
        getShowIdBytes();
  }
  /**
   * Protobuf type {@code obteto.liveroom.protobuf.RoomBaseInfo}
   */
  public  static final class RoomBaseInfo extends
      GeneratedMessageV3 implements
      RoomBaseInfoOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use RoomBaseInfo.newBuilder() to construct.
    private RoomBaseInfo(GeneratedMessageV3.Builder<?> builder) {
      // The superclass constructor takes over the builder's unknown fields; buildPartial then
      // copies the twelve declared fields itself.
      super(builder);
    }
    /**
     * Sets the defaults: zero numbers, empty strings and ByteString.EMPTY. Both DEFAULT_INSTANCE
     * and the start of every parse use this state, so a field absent from the input keeps these
     * values.
     */
    private RoomBaseInfo() {
      id_ = 0L;
      roomId_ = "";
      name_ = "";
      roomOwner_ = "";
      roomType_ = 0;
      roomBizType_ = 0;
      roomStatus_ = 0;
      roomStatusTime_ = 0L;
      imGroupId_ = "";
      remark_ = ByteString.EMPTY;
      gameId_ = 0;
      showId_ = "";
    }

    /**
     * Lets the protobuf runtime create an empty instance without reflection on private
     * constructors; the parameter only selects this overload.
     */
    @Override
    public Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new RoomBaseInfo();
    }

    /**
     * Holds fields whose tags this type does not recognise, gathered while parsing or taken from a
     * builder; writeTo writes them back out.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one message from the stream field by field until the input ends. A field that appears
     * twice keeps its last value, because each case simply overwrites.
     */
    private RoomBaseInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected up front even though no extensions exist, because
      // parseUnknownField would otherwise receive it.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Unknown fields collect in a local builder and become immutable only in the finally block,
      // whether parsing succeeds or not.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input or at the current limit, which case 0 treats as the
          // end of the message.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField keeps the field in unknownFields and returns false only for an
              // end-group tag, which also ends this message.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Each tag is the field number times 8 plus the wire type: field 1 as a varint gives
            // 1×8+0 = 8.
            case 8: {

              // readInt64 accepts any varint, including the ten-byte form used for negative
              // numbers.
              id_ = input.readInt64();
              break;
            }
            case 18: {
              // Tag 18 is field 2 with wire type 2 (length-delimited): 2×8+2.
              // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8, so
              // the text fields only ever hold valid text.
              java.lang.String s = input.readStringRequireUtf8();

              roomId_ = s;
              break;
            }
            case 26: {
              java.lang.String s = input.readStringRequireUtf8();

              name_ = s;
              break;
            }
            case 34: {
              java.lang.String s = input.readStringRequireUtf8();

              roomOwner_ = s;
              break;
            }
            case 40: {

              // Tag 40 is field 5 as a varint. readInt32 keeps the low 32 bits, so a negative
              // roomType sent as ten bytes reads back unchanged.
              roomType_ = input.readInt32();
              break;
            }
            case 48: {

              roomBizType_ = input.readInt32();
              break;
            }
            case 56: {

              roomStatus_ = input.readInt32();
              break;
            }
            case 64: {

              roomStatusTime_ = input.readInt64();
              break;
            }
            case 74: {
              java.lang.String s = input.readStringRequireUtf8();

              imGroupId_ = s;
              break;
            }
            case 82: {

              // remark is stored as raw bytes with no UTF-8 check, unlike the string fields.
              remark_ = input.readBytes();
              break;
            }
            case 88: {

              gameId_ = input.readInt32();
              break;
            }
            case 98: {
              java.lang.String s = input.readStringRequireUtf8();

              showId_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception so Builder.mergeFrom can still merge
        // the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is wrapped so that the constructor throws only
        // InvalidProtocolBufferException, still carrying the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on failure as well, so the unfinished message also carries the unknown fields seen
        // up to the error.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor set by the outer class's static block; loading the outer class runs
     * that block before this field can be read.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return RoomBaseInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomBaseInfo_descriptor;
    }

    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the table to this class and Builder on first
      // reflective use and returns the same table afterwards.
      return RoomBaseInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomBaseInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RoomBaseInfo.class, RoomBaseInfo.Builder.class);
    }

    /**
     * Field numbers that match the parser's tags (tag = number × 8 + wire type); writeTo,
     * getSerializedSize and hashCode use them.
     */
    public static final int ID_FIELD_NUMBER = 1;
    private long id_;
    /**
     * <code>int64 id = 1;</code>
     */
    public long getId() {
      return id_;
    }

    public static final int ROOMID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or its UTF-8 ByteString, depending on which getter ran last. volatile
     * makes a cached conversion stored by one thread visible whole to others; both forms represent
     * the same text.
     */
    private volatile Object roomId_;
    /**
     * <code>string roomId = 2;</code>
     */
    public java.lang.String getRoomId() {
      // The field is read once into ref so the type test and the cast see the same object even if
      // another thread swaps the cached form in between.
      Object ref = roomId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        // Decodes once and caches the String, so later calls return it without decoding again.
        java.lang.String s = bs.toStringUtf8();
        roomId_ = s;
        return s;
      }
    }
    /**
     * <code>string roomId = 2;</code>
     */
    public ByteString
        getRoomIdBytes() {
      // The reverse of getRoomId: encodes the String once and caches the bytes, which writeTo and
      // getSerializedSize then reuse.
      Object ref = roomId_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        roomId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int NAME_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString caching as roomId_.
     */
    private volatile Object name_;
    /**
     * <pre>
     *房间名
     * </pre>
     *
     * <code>string name = 3;</code>
     */
    public java.lang.String getName() {
      Object ref = name_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        name_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *房间名
     * </pre>
     *
     * <code>string name = 3;</code>
     */
    public ByteString
        getNameBytes() {
      Object ref = name_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ROOMOWNER_FIELD_NUMBER = 4;
    /**
     * Same String-or-ByteString caching as roomId_.
     */
    private volatile Object roomOwner_;
    /**
     * <code>string roomOwner = 4;</code>
     */
    public java.lang.String getRoomOwner() {
      Object ref = roomOwner_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        roomOwner_ = s;
        return s;
      }
    }
    /**
     * <code>string roomOwner = 4;</code>
     */
    public ByteString
        getRoomOwnerBytes() {
      Object ref = roomOwner_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        roomOwner_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ROOMTYPE_FIELD_NUMBER = 5;
    private int roomType_;
    /**
     * <pre>
     *房间类型
     * </pre>
     *
     * <code>int32 roomType = 5;</code>
     */
    public int getRoomType() {
      return roomType_;
    }

    public static final int ROOMBIZTYPE_FIELD_NUMBER = 6;
    private int roomBizType_;
    /**
     * <code>int32 roomBizType = 6;</code>
     */
    public int getRoomBizType() {
      return roomBizType_;
    }

    public static final int ROOMSTATUS_FIELD_NUMBER = 7;
    private int roomStatus_;
    /**
     * <code>int32 roomStatus = 7;</code>
     */
    public int getRoomStatus() {
      return roomStatus_;
    }

    public static final int ROOMSTATUSTIME_FIELD_NUMBER = 8;
    private long roomStatusTime_;
    /**
     * <pre>
     *状态发生变更的时间
     * </pre>
     *
     * <code>int64 roomStatusTime = 8;</code>
     */
    public long getRoomStatusTime() {
      return roomStatusTime_;
    }

    public static final int IMGROUPID_FIELD_NUMBER = 9;
    /**
     * Same String-or-ByteString caching as roomId_.
     */
    private volatile Object imGroupId_;
    /**
     * <pre>
     *IM群的id
     * </pre>
     *
     * <code>string imGroupId = 9;</code>
     */
    public java.lang.String getImGroupId() {
      Object ref = imGroupId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        imGroupId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *IM群的id
     * </pre>
     *
     * <code>string imGroupId = 9;</code>
     */
    public ByteString
        getImGroupIdBytes() {
      Object ref = imGroupId_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        imGroupId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int REMARK_FIELD_NUMBER = 10;
    /**
     * Always a ByteString and never decoded, so any byte sequence is allowed here.
     */
    private ByteString remark_;
    /**
     * <code>bytes remark = 10;</code>
     */
    public ByteString getRemark() {
      return remark_;
    }

    public static final int GAMEID_FIELD_NUMBER = 11;
    private int gameId_;
    /**
     * <pre>
     *gameId
     * </pre>
     *
     * <code>int32 gameId = 11;</code>
     */
    public int getGameId() {
      return gameId_;
    }

    public static final int SHOWID_FIELD_NUMBER = 12;
    /**
     * Same String-or-ByteString caching as roomId_.
     */
    private volatile Object showId_;
    /**
     * <pre>
     *showId
     * </pre>
     *
     * <code>string showId = 12;</code>
     */
    public java.lang.String getShowId() {
      Object ref = showId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        showId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *showId
     * </pre>
     *
     * <code>string showId = 12;</code>
     */
    public ByteString
        getShowIdBytes() {
      Object ref = showId_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        showId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Caches the initialization check: -1 means not yet checked, 1 means initialized, 0 means not.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The type has no required fields, so the first check stores 1 and returns true; nothing in
      // this class ever stores 0.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each field in ascending field-number order, but only if it differs from its default.
     * A field explicitly set to 0 or "" is therefore written exactly like an unset one and reads
     * back as the default.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (id_ != 0L) {
        output.writeInt64(1, id_);
      }
      // The emptiness test also caches the ByteString form in roomId_, so writeString on the next
      // line usually receives bytes it does not need to encode again.
      if (!getRoomIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, roomId_);
      }
      if (!getNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, name_);
      }
      if (!getRoomOwnerBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, roomOwner_);
      }
      if (roomType_ != 0) {
        output.writeInt32(5, roomType_);
      }
      if (roomBizType_ != 0) {
        output.writeInt32(6, roomBizType_);
      }
      if (roomStatus_ != 0) {
        output.writeInt32(7, roomStatus_);
      }
      if (roomStatusTime_ != 0L) {
        output.writeInt64(8, roomStatusTime_);
      }
      if (!getImGroupIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 9, imGroupId_);
      }
      // remark is tested directly because it is always a ByteString.
      if (!remark_.isEmpty()) {
        output.writeBytes(10, remark_);
      }
      if (gameId_ != 0) {
        output.writeInt32(11, gameId_);
      }
      if (!getShowIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 12, showId_);
      }
      // Unknown fields go out last, so fields this type does not recognise survive a
      // read-and-write round trip.
      unknownFields.writeTo(output);
    }

    /**
     * Sums the same per-field sizes that writeTo writes. memoizedSize is -1 until the first call
     * and cached afterwards, which holds because field contents never change after construction.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Size counts the tag byte plus the varint bytes. For example, id = 150 takes 1 + 2 = 3
      // bytes, and id = -1 takes 1 + 10 = 11.
      if (id_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, id_);
      }
      // computeStringSize accepts either cached form of the field.
      if (!getRoomIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, roomId_);
      }
      if (!getNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, name_);
      }
      if (!getRoomOwnerBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, roomOwner_);
      }
      if (roomType_ != 0) {
        // An int32 is widened to 64 bits before varint encoding, so roomType = -1 costs 1 + 10 =
        // 11 bytes, while roomType = 5 costs 1 + 1 = 2.
        size += CodedOutputStream
          .computeInt32Size(5, roomType_);
      }
      if (roomBizType_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(6, roomBizType_);
      }
      if (roomStatus_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(7, roomStatus_);
      }
      if (roomStatusTime_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(8, roomStatusTime_);
      }
      if (!getImGroupIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(9, imGroupId_);
      }
      if (!remark_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(10, remark_);
      }
      if (gameId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(11, gameId_);
      }
      if (!getShowIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(12, showId_);
      }
      // The conditions above must mirror writeTo exactly; otherwise length-prefixed output would
      // announce the wrong number of bytes.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof RoomBaseInfo)) {
        // Any other object goes to the base class comparison rather than being rejected outright.
        return super.equals(obj);
      }
      RoomBaseInfo other = (RoomBaseInfo) obj;

      if (getId()
          != other.getId()) return false;
      if (!getRoomId()
          .equals(other.getRoomId())) return false;
      if (!getName()
          .equals(other.getName())) return false;
      if (!getRoomOwner()
          .equals(other.getRoomOwner())) return false;
      if (getRoomType()
          != other.getRoomType()) return false;
      if (getRoomBizType()
          != other.getRoomBizType()) return false;
      if (getRoomStatus()
          != other.getRoomStatus()) return false;
      if (getRoomStatusTime()
          != other.getRoomStatusTime()) return false;
      if (!getImGroupId()
          .equals(other.getImGroupId())) return false;
      if (!getRemark()
          .equals(other.getRemark())) return false;
      if (getGameId()
          != other.getGameId()) return false;
      if (!getShowId()
          .equals(other.getShowId())) return false;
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
      hash = (37 * hash) + ID_FIELD_NUMBER;
      // Internal.hashLong folds the 64-bit value into an int by XOR-ing its high and low halves;
      // for example, id = 1 contributes 1.
      hash = (53 * hash) + Internal.hashLong(
          getId());
      hash = (37 * hash) + ROOMID_FIELD_NUMBER;
      hash = (53 * hash) + getRoomId().hashCode();
      hash = (37 * hash) + NAME_FIELD_NUMBER;
      hash = (53 * hash) + getName().hashCode();
      hash = (37 * hash) + ROOMOWNER_FIELD_NUMBER;
      hash = (53 * hash) + getRoomOwner().hashCode();
      hash = (37 * hash) + ROOMTYPE_FIELD_NUMBER;
      hash = (53 * hash) + getRoomType();
      hash = (37 * hash) + ROOMBIZTYPE_FIELD_NUMBER;
      hash = (53 * hash) + getRoomBizType();
      hash = (37 * hash) + ROOMSTATUS_FIELD_NUMBER;
      hash = (53 * hash) + getRoomStatus();
      hash = (37 * hash) + ROOMSTATUSTIME_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getRoomStatusTime());
      hash = (37 * hash) + IMGROUPID_FIELD_NUMBER;
      hash = (53 * hash) + getImGroupId().hashCode();
      hash = (37 * hash) + REMARK_FIELD_NUMBER;
      hash = (53 * hash) + getRemark().hashCode();
      hash = (37 * hash) + GAMEID_FIELD_NUMBER;
      hash = (53 * hash) + getGameId();
      hash = (37 * hash) + SHOWID_FIELD_NUMBER;
      hash = (53 * hash) + getShowId().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each parseFrom overload hands the input to PARSER, which throws
     * InvalidProtocolBufferException on malformed bytes or invalid UTF-8 in a string field.
     */
    public static RoomBaseInfo parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RoomBaseInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RoomBaseInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RoomBaseInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RoomBaseInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RoomBaseInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RoomBaseInfo parseFrom(InputStream input)
        throws IOException {
      // The InputStream forms read to the end of the stream, and parseWithIOException rethrows a
      // plain IOException from the stream unwrapped.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static RoomBaseInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static RoomBaseInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix first and then exactly that many bytes, so several messages
      // can follow one another in one stream; it returns null if the stream is already at its end.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static RoomBaseInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static RoomBaseInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      // Reads until the end of the CodedInputStream or its current limit.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static RoomBaseInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // toBuilder on DEFAULT_INSTANCE takes its shortcut and yields a fresh, empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RoomBaseInfo prototype) {
      // The builder starts empty and mergeFrom copies only non-default fields, so the result
      // matches the prototype's fields and unknown fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // The default instance has nothing to merge, so a plain new Builder is enough.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // A builder created with a parent reports its changes to that parent through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code obteto.liveroom.protobuf.RoomBaseInfo}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        RoomBaseInfoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Builder keeps its own copies of the twelve fields with the same defaults as the message,
        // and answers descriptor queries from the same outer static field.
        return RoomBaseInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomBaseInfo_descriptor;
      }

      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return RoomBaseInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomBaseInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RoomBaseInfo.class, RoomBaseInfo.Builder.class);
      }

      // Construct using RoomBaseInfoOuterClass.RoomBaseInfo.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * The condition has an empty body, so this prepares nothing: every field is a number, a
       * string or bytes, and none needs a nested field builder.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      public Builder clear() {
        // super.clear drops the builder's unknown fields; the lines below restore the same
        // defaults as the message's no-argument constructor.
        super.clear();
        id_ = 0L;

        roomId_ = "";

        name_ = "";

        roomOwner_ = "";

        roomType_ = 0;

        roomBizType_ = 0;

        roomStatus_ = 0;

        roomStatusTime_ = 0L;

        imGroupId_ = "";

        remark_ = ByteString.EMPTY;

        gameId_ = 0;

        showId_ = "";

        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return RoomBaseInfoOuterClass.internal_static_obteto_liveroom_protobuf_RoomBaseInfo_descriptor;
      }

      public RoomBaseInfo getDefaultInstanceForType() {
        return RoomBaseInfo.getDefaultInstance();
      }

      /**
       * Builder.isInitialized and the message's isInitialized both end true for this type, so the
       * exception branch is not reached.
       */
      public RoomBaseInfo build() {
        RoomBaseInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public RoomBaseInfo buildPartial() {
        // Copies the field references into a new message. String and ByteString are immutable, and
        // the builder's setters replace references rather than altering objects, so later builder
        // changes leave the built message untouched.
        RoomBaseInfo result = new RoomBaseInfo(this);
        result.id_ = id_;
        result.roomId_ = roomId_;
        result.name_ = name_;
        result.roomOwner_ = roomOwner_;
        result.roomType_ = roomType_;
        result.roomBizType_ = roomBizType_;
        result.roomStatus_ = roomStatus_;
        result.roomStatusTime_ = roomStatusTime_;
        result.imGroupId_ = imGroupId_;
        result.remark_ = remark_;
        result.gameId_ = gameId_;
        result.showId_ = showId_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        // Each override here only narrows the return type to Builder so that calls can be chained;
        // the work is done in the base class.
        return (Builder) super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(Message other) {
        // A message of the same type takes the typed merge below; any other message goes to the
        // base class's descriptor-driven merge.
        if (other instanceof RoomBaseInfo) {
          return mergeFrom((RoomBaseInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies only the fields of other that differ from their defaults, following proto3 rules.
       * For example, if the builder holds roomType 3 and other holds 0, roomType stays 3, so
       * merging cannot clear a field.
       */
      public Builder mergeFrom(RoomBaseInfo other) {
        // Merging the default instance changes nothing, so the method returns early without
        // calling onChanged.
        if (other == RoomBaseInfo.getDefaultInstance()) return this;
        if (other.getId() != 0L) {
          setId(other.getId());
        }
        if (!other.getRoomId().isEmpty()) {
          // The raw field is copied in whichever form it is cached, which avoids re-encoding; the
          // test on the line above may decode and cache the String inside other.
          roomId_ = other.roomId_;
          onChanged();
        }
        if (!other.getName().isEmpty()) {
          name_ = other.name_;
          onChanged();
        }
        if (!other.getRoomOwner().isEmpty()) {
          roomOwner_ = other.roomOwner_;
          onChanged();
        }
        if (other.getRoomType() != 0) {
          setRoomType(other.getRoomType());
        }
        if (other.getRoomBizType() != 0) {
          setRoomBizType(other.getRoomBizType());
        }
        if (other.getRoomStatus() != 0) {
          setRoomStatus(other.getRoomStatus());
        }
        if (other.getRoomStatusTime() != 0L) {
          setRoomStatusTime(other.getRoomStatusTime());
        }
        if (!other.getImGroupId().isEmpty()) {
          imGroupId_ = other.imGroupId_;
          onChanged();
        }
        if (other.getRemark() != ByteString.EMPTY) {
          setRemark(other.getRemark());
        }
        if (other.getGameId() != 0) {
          setGameId(other.getGameId());
        }
        if (!other.getShowId().isEmpty()) {
          showId_ = other.showId_;
          onChanged();
        }
        // Unknown fields are merged as well, not replaced, and the final onChanged notifies a
        // parent builder once more.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RoomBaseInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message that the parsing constructor attached to the exception.
          parsedMessage = (RoomBaseInfo) e.getUnfinishedMessage();
          // If the failure began as a plain IOException, that exception is thrown instead of the
          // wrapper.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder copy of id; any long is accepted, and 0 is the same as unset on the wire.
       */
      private long id_ ;
      /**
       * <code>int64 id = 1;</code>
       */
      public long getId() {
        return id_;
      }
      /**
       * <code>int64 id = 1;</code>
       */
      public Builder setId(long value) {
        
        id_ = value;
        // onChanged lets a parent builder, if any, know that this one changed.
        onChanged();
        return this;
      }
      /**
       * <code>int64 id = 1;</code>
       */
      public Builder clearId() {
        
        id_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Same String-or-ByteString caching as the message field, held in a plain field here.
       */
      private Object roomId_ = "";
      /**
       * <code>string roomId = 2;</code>
       */
      public java.lang.String getRoomId() {
        Object ref = roomId_;
        if (!(ref instanceof java.lang.String)) {
          ByteString bs = (ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          roomId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>string roomId = 2;</code>
       */
      public ByteString
          getRoomIdBytes() {
        Object ref = roomId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          roomId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string roomId = 2;</code>
       */
      public Builder setRoomId(
          java.lang.String value) {
        // Null is rejected; use clearRoomId to return the field to its default.
        if (value == null) {
    throw new NullPointerException();
  }
  
        roomId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string roomId = 2;</code>
       */
      public Builder clearRoomId() {
        
        // Restores the default instance's value, the empty string.
        roomId_ = getDefaultInstance().getRoomId();
        onChanged();
        return this;
      }
      /**
       * <code>string roomId = 2;</code>
       */
      public Builder setRoomIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8, matching the parser's requirement, so the String
  // getter can always decode the field.
  checkByteStringIsUtf8(value);
        
        roomId_ = value;
        onChanged();
        return this;
      }

      /**
       * Same caching and setter rules as roomId_.
       */
      private Object name_ = "";
      /**
       * <pre>
       *房间名
       * </pre>
       *
       * <code>string name = 3;</code>
       */
      public java.lang.String getName() {
        Object ref = name_;
        if (!(ref instanceof java.lang.String)) {
          ByteString bs = (ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          name_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <pre>
       *房间名
       * </pre>
       *
       * <code>string name = 3;</code>
       */
      public ByteString
          getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *房间名
       * </pre>
       *
       * <code>string name = 3;</code>
       */
      public Builder setName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        name_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *房间名
       * </pre>
       *
       * <code>string name = 3;</code>
       */
      public Builder clearName() {
        
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *房间名
       * </pre>
       *
       * <code>string name = 3;</code>
       */
      public Builder setNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        name_ = value;
        onChanged();
        return this;
      }

      /**
       * Same caching and setter rules as roomId_.
       */
      private Object roomOwner_ = "";
      /**
       * <code>string roomOwner = 4;</code>
       */
      public java.lang.String getRoomOwner() {
        Object ref = roomOwner_;
        if (!(ref instanceof java.lang.String)) {
          ByteString bs = (ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          roomOwner_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>string roomOwner = 4;</code>
       */
      public ByteString
          getRoomOwnerBytes() {
        Object ref = roomOwner_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          roomOwner_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string roomOwner = 4;</code>
       */
      public Builder setRoomOwner(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        roomOwner_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string roomOwner = 4;</code>
       */
      public Builder clearRoomOwner() {
        
        roomOwner_ = getDefaultInstance().getRoomOwner();
        onChanged();
        return this;
      }
      /**
       * <code>string roomOwner = 4;</code>
       */
      public Builder setRoomOwnerBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        roomOwner_ = value;
        onChanged();
        return this;
      }

      private int roomType_ ;
      /**
       * <pre>
       *房间类型
       * </pre>
       *
       * <code>int32 roomType = 5;</code>
       */
      public int getRoomType() {
        return roomType_;
      }
      /**
       * <pre>
       *房间类型
       * </pre>
       *
       * <code>int32 roomType = 5;</code>
       */
      public Builder setRoomType(int value) {
        
        roomType_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *房间类型
       * </pre>
       *
       * <code>int32 roomType = 5;</code>
       */
      public Builder clearRoomType() {
        
        roomType_ = 0;
        onChanged();
        return this;
      }

      private int roomBizType_ ;
      /**
       * <code>int32 roomBizType = 6;</code>
       */
      public int getRoomBizType() {
        return roomBizType_;
      }
      /**
       * <code>int32 roomBizType = 6;</code>
       */
      public Builder setRoomBizType(int value) {
        
        roomBizType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 roomBizType = 6;</code>
       */
      public Builder clearRoomBizType() {
        
        roomBizType_ = 0;
        onChanged();
        return this;
      }

      private int roomStatus_ ;
      /**
       * <code>int32 roomStatus = 7;</code>
       */
      public int getRoomStatus() {
        return roomStatus_;
      }
      /**
       * <code>int32 roomStatus = 7;</code>
       */
      public Builder setRoomStatus(int value) {
        
        roomStatus_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 roomStatus = 7;</code>
       */
      public Builder clearRoomStatus() {
        
        roomStatus_ = 0;
        onChanged();
        return this;
      }

      private long roomStatusTime_ ;
      /**
       * <pre>
       *状态发生变更的时间
       * </pre>
       *
       * <code>int64 roomStatusTime = 8;</code>
       */
      public long getRoomStatusTime() {
        return roomStatusTime_;
      }
      /**
       * <pre>
       *状态发生变更的时间
       * </pre>
       *
       * <code>int64 roomStatusTime = 8;</code>
       */
      public Builder setRoomStatusTime(long value) {
        
        roomStatusTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *状态发生变更的时间
       * </pre>
       *
       * <code>int64 roomStatusTime = 8;</code>
       */
      public Builder clearRoomStatusTime() {
        
        roomStatusTime_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Same caching and setter rules as roomId_.
       */
      private Object imGroupId_ = "";
      /**
       * <pre>
       *IM群的id
       * </pre>
       *
       * <code>string imGroupId = 9;</code>
       */
      public java.lang.String getImGroupId() {
        Object ref = imGroupId_;
        if (!(ref instanceof java.lang.String)) {
          ByteString bs = (ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          imGroupId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <pre>
       *IM群的id
       * </pre>
       *
       * <code>string imGroupId = 9;</code>
       */
      public ByteString
          getImGroupIdBytes() {
        Object ref = imGroupId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          imGroupId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *IM群的id
       * </pre>
       *
       * <code>string imGroupId = 9;</code>
       */
      public Builder setImGroupId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        imGroupId_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *IM群的id
       * </pre>
       *
       * <code>string imGroupId = 9;</code>
       */
      public Builder clearImGroupId() {
        
        imGroupId_ = getDefaultInstance().getImGroupId();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *IM群的id
       * </pre>
       *
       * <code>string imGroupId = 9;</code>
       */
      public Builder setImGroupIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        imGroupId_ = value;
        onChanged();
        return this;
      }

      private ByteString remark_ = ByteString.EMPTY;
      /**
       * <code>bytes remark = 10;</code>
       */
      public ByteString getRemark() {
        return remark_;
      }
      /**
       * <code>bytes remark = 10;</code>
       */
      public Builder setRemark(ByteString value) {
        // Only null is rejected; any byte content, including invalid UTF-8, is accepted for this
        // bytes field.
        if (value == null) {
    throw new NullPointerException();
  }
  
        remark_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>bytes remark = 10;</code>
       */
      public Builder clearRemark() {
        
        remark_ = getDefaultInstance().getRemark();
        onChanged();
        return this;
      }

      private int gameId_ ;
      /**
       * <pre>
       *gameId
       * </pre>
       *
       * <code>int32 gameId = 11;</code>
       */
      public int getGameId() {
        return gameId_;
      }
      /**
       * <pre>
       *gameId
       * </pre>
       *
       * <code>int32 gameId = 11;</code>
       */
      public Builder setGameId(int value) {
        
        gameId_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *gameId
       * </pre>
       *
       * <code>int32 gameId = 11;</code>
       */
      public Builder clearGameId() {
        
        gameId_ = 0;
        onChanged();
        return this;
      }

      /**
       * Same caching and setter rules as roomId_.
       */
      private Object showId_ = "";
      /**
       * <pre>
       *showId
       * </pre>
       *
       * <code>string showId = 12;</code>
       */
      public java.lang.String getShowId() {
        Object ref = showId_;
        if (!(ref instanceof java.lang.String)) {
          ByteString bs = (ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          showId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <pre>
       *showId
       * </pre>
       *
       * <code>string showId = 12;</code>
       */
      public ByteString
          getShowIdBytes() {
        Object ref = showId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          showId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *showId
       * </pre>
       *
       * <code>string showId = 12;</code>
       */
      public Builder setShowId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        showId_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *showId
       * </pre>
       *
       * <code>string showId = 12;</code>
       */
      public Builder clearShowId() {
        
        showId_ = getDefaultInstance().getShowId();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *showId
       * </pre>
       *
       * <code>string showId = 12;</code>
       */
      public Builder setShowIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        showId_ = value;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Replaces the builder's unknown fields outright, while mergeUnknownFields below combines
        // them with those already held.
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * The shared all-defaults message, created once when the class loads. newBuilder, the clear
     * methods and mergeFrom's early return all depend on it.
     */
    private static final RoomBaseInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RoomBaseInfo();
    }

    public static RoomBaseInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<RoomBaseInfo>
        PARSER = new AbstractParser<RoomBaseInfo>() {
      public RoomBaseInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RoomBaseInfo(input, extensionRegistry);
      }
    };

    public static Parser<RoomBaseInfo> parser() {
      return PARSER;
    }

    @Override
    public Parser<RoomBaseInfo> getParserForType() {
      return PARSER;
    }

    public RoomBaseInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Set once by the static block below and read by both getDescriptor methods and
   * internalGetFieldAccessorTable.
   */
  private static final Descriptors.Descriptor
    internal_static_obteto_liveroom_protobuf_RoomBaseInfo_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_obteto_liveroom_protobuf_RoomBaseInfo_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, but assigned only in the static block below.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // A serialized file descriptor split across string literals; the runtime parses it back into
    // descriptors.
    String[] descriptorData = {
      "\n1liveroom-pb/proto-party/common/RoomBas" +
      "eInfo.proto\022\030obteto.liveroom.protobuf\"\341" +
      "\001\n\014RoomBaseInfo\022\n\n\002id\030\001 \001(\003\022\016\n\006roomId\030\002 " +
      "\001(\t\022\014\n\004name\030\003 \001(\t\022\021\n\troomOwner\030\004 \001(\t\022\020\n\b" +
      "roomType\030\005 \001(\005\022\023\n\013roomBizType\030\006 \001(\005\022\022\n\nr" +
      "oomStatus\030\007 \001(\005\022\026\n\016roomStatusTime\030\010 \001(\003\022" +
      "\021\n\timGroupId\030\t \001(\t\022\016\n\006remark\030\n \001(\014\022\016\n\006ga" +
      "meId\030\013 \001(\005\022\016\n\006showId\030\014 \001(\tB\"\n com.obteto" +
      ".liveroom.proto.commonb\006proto3"
    };
    // The file depends on no other descriptor files, hence the empty dependency array.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Index 0 is the file's only message type.
    internal_static_obteto_liveroom_protobuf_RoomBaseInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // These CamelCase names let the table find the getX, setX and clearX methods on the message
    // and Builder by reflection. Their order must follow the descriptor's field order, and
    // renaming an accessor would break reflective access on first use.
    internal_static_obteto_liveroom_protobuf_RoomBaseInfo_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_obteto_liveroom_protobuf_RoomBaseInfo_descriptor,
        new String[] { "Id", "RoomId", "Name", "RoomOwner", "RoomType", "RoomBizType", "RoomStatus", "RoomStatusTime", "ImGroupId", "Remark", "GameId", "ShowId", });
  }

}
