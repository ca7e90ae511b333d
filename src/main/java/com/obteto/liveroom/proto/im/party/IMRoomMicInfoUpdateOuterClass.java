/*
 * Defines the IMRoomMicInfoUpdate protobuf message, its Builder, its parser and the file
 * descriptor they all read. The message holds an int32-keyed map of RoomMicInfo messages as field
 * 1 and an int64 lastMs as field 2. Bytes enter through the static parseFrom methods, which hand
 * off to PARSER and the private stream constructor. New messages come from Builder.buildPartial,
 * which hands the builder's map to the message and freezes it. Reflection and map entry handling
 * use descriptors set in the outer class's static block. Both message and builder read the map
 * through internalGetMicInfoMap, which returns an empty map when none is set.
 */
package com.obteto.liveroom.proto.im.party;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

public final class IMRoomMicInfoUpdateOuterClass {
  /**
   * Only static members live here, so the private constructor keeps the holder from being
   * instantiated.
   */
  private IMRoomMicInfoUpdateOuterClass() {}

/**
 * Protobuf type {@code obteto.liveroom.protobuf.IMRoomMicInfoUpdate.IMRoomMicInfoUpdate}
 */
public static final class IMRoomMicInfoUpdate extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:obteto.liveroom.protobuf.IMRoomMicInfoUpdate.IMRoomMicInfoUpdate)
    IMRoomMicInfoUpdateOrBuilder {
private static final long serialVersionUID = 0L;
  // Use IMRoomMicInfoUpdate.newBuilder() to construct.
  private IMRoomMicInfoUpdate(GeneratedMessageV3.Builder<?> builder) {
    // Field values are not taken from the builder here; Builder.buildPartial assigns micInfoMap_
    // and lastMs_ right after this call returns.
    super(builder);
  }
  /**
   * Leaves micInfoMap_ null and lastMs_ at 0; every reader treats the null map as empty, so this
   * is the default-valued state.
   */
  private IMRoomMicInfoUpdate() {
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    // Returns a fresh message with every field at its default, not a copy of this one.
    return new IMRoomMicInfoUpdate();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  private IMRoomMicInfoUpdate(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starting from the no-arg constructor means any field absent from the input keeps its default
    // value.
    this();
    // A null registry is rejected before any byte is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0 records whether this parse has already created its own mutable MapField, so the map is
    // created once, on the first entry only.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of input, which the case 0 branch turns into loop exit.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Unrecognized tags are stored in unknownFields so writeTo can emit them again;
          // parseUnknownField returns false on an end-group tag, which also ends the loop. Placing
          // default before the other cases does not change which tags reach it.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10): each map entry arrives as its
          // own length-delimited message holding a key and a value.
          case 10: {
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              micInfoMap_ = com.google.protobuf.MapField.newMapField(
                  MicInfoMapDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000001;
            }
            com.google.protobuf.MapEntry<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo>
            micInfoMap = input.readMessage(
                MicInfoMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            // A key that appears twice keeps the value from the later entry, because put replaces
            // the earlier one.
            micInfoMap_.getMutableMap().put(
                micInfoMap.getKey(), micInfoMap.getValue());
            break;
          }
          // Tag 16 is field 2 with wire type 0 (2 << 3 | 0 = 16), a varint; if the field repeats,
          // the last value read wins.
          case 16: {

            lastMs_ = input.readInt64();
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // On malformed input the partly filled message is attached to the exception, so a caller
      // such as Builder.mergeFrom can keep what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // The finally block runs on success and on failure alike, so even an unfinished message
      // carries the unknown fields read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return IMRoomMicInfoUpdateOuterClass.getIMRoomMicInfoUpdateDescriptor();
  }

  @SuppressWarnings({"rawtypes"})
  @Override
  public com.google.protobuf.MapField internalGetMapField(
      int number) {
    // Gives reflection-based map access a way to reach field 1; any other field number throws,
    // since this message has no other map.
    switch (number) {
      case 1:
        return internalGetMicInfoMap();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return IMRoomMicInfoUpdateOuterClass.getFieldAccessorTable()
        .ensureFieldAccessorsInitialized(
            IMRoomMicInfoUpdate.class, Builder.class);
  }

  public static final int MICINFOMAP_FIELD_NUMBER = 1;
  public static final class MicInfoMapDefaultEntryHolder {
    /**
     * Template entry with int32 key default 0 and a default RoomMicInfo value; it parses, sizes
     * and serializes every map entry and reads the entry descriptor from the outer class, so that
     * class's static block must have run first.
     */
    static final com.google.protobuf.MapEntry<
        Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo> defaultEntry =
            com.google.protobuf.MapEntry
            .<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo>newDefaultInstance(
                IMRoomMicInfoUpdateOuterClass.getMicInfoMapEntryDescriptor(),
                com.google.protobuf.WireFormat.FieldType.INT32,
                0,
                com.google.protobuf.WireFormat.FieldType.MESSAGE,
                com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo.getDefaultInstance());

    private MicInfoMapDefaultEntryHolder() {}
  }
  /**
   * Null until parsing or buildPartial assigns it; a message built from a builder holds a MapField
   * that buildPartial has made immutable.
   */
  private com.google.protobuf.MapField<
      Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo> micInfoMap_;
  private com.google.protobuf.MapField<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo>
  internalGetMicInfoMap() {
    // Null means no map was ever set; an empty map field is returned in its place so no caller
    // sees null.
    if (micInfoMap_ == null) {
      return com.google.protobuf.MapField.emptyMapField(
          MicInfoMapDefaultEntryHolder.defaultEntry);
    }
    return micInfoMap_;
  }

  public int getMicInfoMapCount() {
    return internalGetMicInfoMap().getMap().size();
  }
  /**
   * <code>map&lt;int32, .obteto.liveroom.protobuf.RoomMicInfo&gt; micInfoMap = 1;</code>
   */

  @Override
  public boolean containsMicInfoMap(
      int key) {
    
    return internalGetMicInfoMap().getMap().containsKey(key);
  }
  /**
   * Use {@link #getMicInfoMapMap()} instead.
   */
  @Override
  @Deprecated
  public java.util.Map<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo> getMicInfoMap() {
    return getMicInfoMapMap();
  }
  /**
   * <code>map&lt;int32, .obteto.liveroom.protobuf.RoomMicInfo&gt; micInfoMap = 1;</code>
   */
  @Override

  public java.util.Map<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo> getMicInfoMapMap() {
    return internalGetMicInfoMap().getMap();
  }
  /**
   * <code>map&lt;int32, .obteto.liveroom.protobuf.RoomMicInfo&gt; micInfoMap = 1;</code>
   */
  @Override

  public com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo getMicInfoMapOrDefault(
      int key,
      com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo defaultValue) {
    
    java.util.Map<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo> map =
        internalGetMicInfoMap().getMap();
    // Returns defaultValue whenever the key is absent; for example, asking for key 3 in a map
    // holding only key 1 gives back the caller's defaultValue unchanged.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;int32, .obteto.liveroom.protobuf.RoomMicInfo&gt; micInfoMap = 1;</code>
   */
  @Override

  public com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo getMicInfoMapOrThrow(
      int key) {
    
    java.util.Map<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo> map =
        internalGetMicInfoMap().getMap();
    // An absent key throws IllegalArgumentException with no message instead of returning null.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  public static final int LASTMS_FIELD_NUMBER = 2;
  private long lastMs_;
  /**
   * <code>int64 lastMs = 2;</code>
   */
  @Override
  public long getLastMs() {
    return lastMs_;
  }

  /**
   * Cache of the initialization check: -1 means not yet computed, 1 means true, 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // This message has no check that can fail, so the first call stores 1 and every call returns
    // true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Each map entry is written as a field-1 length-delimited message holding key and value, with
    // defaultEntry used to build each entry.
    com.google.protobuf.GeneratedMessageV3
      .serializeIntegerMapTo(
        output,
        internalGetMicInfoMap(),
        MicInfoMapDefaultEntryHolder.defaultEntry,
        1);
    // A zero int64 is not written at all, so a message with lastMs 0 has no field 2 on the wire
    // and reads back as 0.
    if (lastMs_ != 0L) {
      output.writeInt64(2, lastMs_);
    }
    // Unknown fields kept from parsing are written last, so they survive a parse and write round
    // trip.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize of -1 means not yet computed; the message does not change after construction,
    // so a cached size stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (java.util.Map.Entry<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo> entry
         : internalGetMicInfoMap().getMap().entrySet()) {
      // Each entry is rebuilt as a MapEntry so its encoded length is measured exactly as writeTo
      // would encode it.
      com.google.protobuf.MapEntry<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo>
      micInfoMap = MicInfoMapDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, micInfoMap);
    }
    if (lastMs_ != 0L) {
      // Example: lastMs 1000 needs a 2-byte varint plus a 1-byte tag, adding 3 bytes; a negative
      // value takes 10 varint bytes plus the tag.
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, lastMs_);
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
    if (!(obj instanceof IMRoomMicInfoUpdate)) {
      // A message of another type is handed to the superclass comparison instead of being rejected
      // here.
      return super.equals(obj);
    }
    IMRoomMicInfoUpdate other = (IMRoomMicInfoUpdate) obj;

    // Two messages are equal only when their map contents, lastMs values and unknown fields all
    // match.
    if (!internalGetMicInfoMap().equals(
        other.internalGetMicInfoMap())) return false;
    if (getLastMs()
        != other.getLastMs()) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A stored value of 0 means not yet computed, so a hash that happens to equal 0 is recomputed
    // on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor keeps messages of different types with equal field values from
    // hashing alike.
    hash = (19 * hash) + getDescriptor().hashCode();
    // The map adds to the hash only when non-empty, while lastMs is mixed in on every call, even
    // when it is 0.
    if (!internalGetMicInfoMap().getMap().isEmpty()) {
      hash = (37 * hash) + MICINFOMAP_FIELD_NUMBER;
      hash = (53 * hash) + internalGetMicInfoMap().hashCode();
    }
    hash = (37 * hash) + LASTMS_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getLastMs());
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static IMRoomMicInfoUpdate parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static IMRoomMicInfoUpdate parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static IMRoomMicInfoUpdate parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static IMRoomMicInfoUpdate parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static IMRoomMicInfoUpdate parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static IMRoomMicInfoUpdate parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static IMRoomMicInfoUpdate parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream-based variants go through parseWithIOException so an IOException from the stream
    // reaches the caller as an IOException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static IMRoomMicInfoUpdate parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static IMRoomMicInfoUpdate parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The delimited form reads a varint length prefix first, so several messages can be read one
    // after another from the same stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static IMRoomMicInfoUpdate parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static IMRoomMicInfoUpdate parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static IMRoomMicInfoUpdate parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(IMRoomMicInfoUpdate prototype) {
    // Starts from an empty builder and merges the prototype into it, so every set field of the
    // prototype is carried over.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a fresh Builder is returned without a merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    // A builder with a parent reports its changes to that parent through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code obteto.liveroom.protobuf.IMRoomMicInfoUpdate.IMRoomMicInfoUpdate}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:obteto.liveroom.protobuf.IMRoomMicInfoUpdate.IMRoomMicInfoUpdate)
      IMRoomMicInfoUpdateOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return IMRoomMicInfoUpdateOuterClass.getIMRoomMicInfoUpdateDescriptor();
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    public com.google.protobuf.MapField internalGetMapField(
        int number) {
      switch (number) {
        case 1:
          return internalGetMicInfoMap();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @SuppressWarnings({"rawtypes"})
    @Override
    public com.google.protobuf.MapField internalGetMutableMapField(
        int number) {
      // Mutable counterpart for reflection writes; it goes through internalGetMutableMicInfoMap,
      // so a frozen map is copied before it is changed.
      switch (number) {
        case 1:
          return internalGetMutableMicInfoMap();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return IMRoomMicInfoUpdateOuterClass.getFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              IMRoomMicInfoUpdate.class, Builder.class);
    }

    // Construct using com.obteto.liveroom.proto.im.party.IMRoomMicInfoUpdateOuterClass.IMRoomMicInfoUpdate.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // super.clear resets unknown fields; the map is cleared through the mutable getter, so a map
      // already handed to a built message is copied and left intact rather than emptied.
      super.clear();
      internalGetMutableMicInfoMap().clear();
      lastMs_ = 0L;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return IMRoomMicInfoUpdateOuterClass.getIMRoomMicInfoUpdateDescriptor();
    }

    @Override
    public IMRoomMicInfoUpdate getDefaultInstanceForType() {
      return IMRoomMicInfoUpdate.getDefaultInstance();
    }

    @Override
    public IMRoomMicInfoUpdate build() {
      // isInitialized on this type returns true on every call, so build does not throw for missing
      // fields here.
      IMRoomMicInfoUpdate result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public IMRoomMicInfoUpdate buildPartial() {
      IMRoomMicInfoUpdate result = new IMRoomMicInfoUpdate(this);
      // The message takes the builder's own MapField and freezes it; the builder keeps the same
      // reference, and its next mutation copies it first, so the built message's map does not
      // change afterwards. A builder with no map passes an empty one.
      result.micInfoMap_ = internalGetMicInfoMap();
      result.micInfoMap_.makeImmutable();
      result.lastMs_ = lastMs_;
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
      // A message of another type is merged field by field by the superclass, using descriptors.
      if (other instanceof IMRoomMicInfoUpdate) {
        return mergeFrom((IMRoomMicInfoUpdate)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(IMRoomMicInfoUpdate other) {
      // Merging the default instance changes nothing, so it returns early without calling
      // onChanged.
      if (other == IMRoomMicInfoUpdate.getDefaultInstance()) return this;
      // Entries from other replace entries with the same key, and keys found only here stay; for
      // example {1:A, 2:B} merged with {2:C} gives {1:A, 2:C}.
      internalGetMutableMicInfoMap().mergeFrom(
          other.internalGetMicInfoMap());
      // Only a non-zero lastMs is copied, so merging a message whose lastMs is 0 keeps the
      // builder's current value.
      if (other.getLastMs() != 0L) {
        setLastMs(other.getLastMs());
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
        throws java.io.IOException {
      IMRoomMicInfoUpdate parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse failure the partial message is taken from the exception, merged in by the
        // finally block, and then the underlying exception is rethrown, so the builder keeps
        // everything read up to the error.
        parsedMessage = (IMRoomMicInfoUpdate) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    private com.google.protobuf.MapField<
        Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo> micInfoMap_;
    private com.google.protobuf.MapField<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo>
    internalGetMicInfoMap() {
      // Null means this builder has not touched the map yet; an empty map field stands in so
      // readers never see null.
      if (micInfoMap_ == null) {
        return com.google.protobuf.MapField.emptyMapField(
            MicInfoMapDefaultEntryHolder.defaultEntry);
      }
      return micInfoMap_;
    }
    private com.google.protobuf.MapField<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo>
    internalGetMutableMicInfoMap() {
      // onChanged runs on every mutable access, even when the caller ends up not changing the map.
      onChanged();;
      if (micInfoMap_ == null) {
        // The first mutation creates an empty mutable map for this builder.
        micInfoMap_ = com.google.protobuf.MapField.newMapField(
            MicInfoMapDefaultEntryHolder.defaultEntry);
      }
      // A map frozen by buildPartial is copied here, so edits made after build never reach the
      // built message.
      if (!micInfoMap_.isMutable()) {
        micInfoMap_ = micInfoMap_.copy();
      }
      return micInfoMap_;
    }

    public int getMicInfoMapCount() {
      return internalGetMicInfoMap().getMap().size();
    }
    /**
     * <code>map&lt;int32, .obteto.liveroom.protobuf.RoomMicInfo&gt; micInfoMap = 1;</code>
     */

    @Override
    public boolean containsMicInfoMap(
        int key) {
      
      return internalGetMicInfoMap().getMap().containsKey(key);
    }
    /**
     * Use {@link #getMicInfoMapMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo> getMicInfoMap() {
      return getMicInfoMapMap();
    }
    /**
     * <code>map&lt;int32, .obteto.liveroom.protobuf.RoomMicInfo&gt; micInfoMap = 1;</code>
     */
    @Override

    public java.util.Map<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo> getMicInfoMapMap() {
      return internalGetMicInfoMap().getMap();
    }
    /**
     * <code>map&lt;int32, .obteto.liveroom.protobuf.RoomMicInfo&gt; micInfoMap = 1;</code>
     */
    @Override

    public com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo getMicInfoMapOrDefault(
        int key,
        com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo defaultValue) {
      
      java.util.Map<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo> map =
          internalGetMicInfoMap().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;int32, .obteto.liveroom.protobuf.RoomMicInfo&gt; micInfoMap = 1;</code>
     */
    @Override

    public com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo getMicInfoMapOrThrow(
        int key) {
      
      java.util.Map<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo> map =
          internalGetMicInfoMap().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearMicInfoMap() {
      // Clearing goes through the mutable getter, so a map shared with a built message is copied
      // first and only the builder's copy is emptied.
      internalGetMutableMicInfoMap().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <code>map&lt;int32, .obteto.liveroom.protobuf.RoomMicInfo&gt; micInfoMap = 1;</code>
     */

    public Builder removeMicInfoMap(
        int key) {
      
      internalGetMutableMicInfoMap().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public java.util.Map<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo>
    getMutableMicInfoMap() {
      return internalGetMutableMicInfoMap().getMutableMap();
    }
    /**
     * <code>map&lt;int32, .obteto.liveroom.protobuf.RoomMicInfo&gt; micInfoMap = 1;</code>
     */
    public Builder putMicInfoMap(
        int key,
        com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo value) {

      // A null value is rejected before anything is stored, leaving the map unchanged.
      if (value == null) {
  throw new NullPointerException();
}

      // An existing key is replaced by the new value.
      internalGetMutableMicInfoMap().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <code>map&lt;int32, .obteto.liveroom.protobuf.RoomMicInfo&gt; micInfoMap = 1;</code>
     */

    public Builder putAllMicInfoMap(
        java.util.Map<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo> values) {
      internalGetMutableMicInfoMap().getMutableMap()
          .putAll(values);
      return this;
    }

    private long lastMs_ ;
    /**
     * <code>int64 lastMs = 2;</code>
     */
    @Override
    public long getLastMs() {
      return lastMs_;
    }
    /**
     * <code>int64 lastMs = 2;</code>
     */
    public Builder setLastMs(long value) {
      
      // Any value is stored, including 0, though a 0 is then left out when the message is
      // serialized.
      lastMs_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 lastMs = 2;</code>
     */
    public Builder clearLastMs() {
      
      lastMs_ = 0L;
      onChanged();
      return this;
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


    // @@protoc_insertion_point(builder_scope:obteto.liveroom.protobuf.IMRoomMicInfoUpdate.IMRoomMicInfoUpdate)
  }

  // @@protoc_insertion_point(class_scope:obteto.liveroom.protobuf.IMRoomMicInfoUpdate.IMRoomMicInfoUpdate)
  private static final IMRoomMicInfoUpdate DEFAULT_INSTANCE;
  static {
    // The shared default instance has a null map and lastMs 0; newBuilder and getDefaultInstance
    // both return or start from it.
    DEFAULT_INSTANCE = new IMRoomMicInfoUpdate();
  }

  public static IMRoomMicInfoUpdate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<IMRoomMicInfoUpdate>
      PARSER = new AbstractParser<IMRoomMicInfoUpdate>() {
    @Override
    public IMRoomMicInfoUpdate parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Every parseFrom and parseDelimitedFrom path ends here, in the stream constructor.
      return new IMRoomMicInfoUpdate(input, extensionRegistry);
    }
  };

  public static Parser<IMRoomMicInfoUpdate> parser() {
    return PARSER;
  }

  @Override
  public Parser<IMRoomMicInfoUpdate> getParserForType() {
    return PARSER;
  }

  @Override
  public IMRoomMicInfoUpdate getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

public interface IMRoomMicInfoUpdateOrBuilder extends
    // @@protoc_insertion_point(interface_extends:obteto.liveroom.protobuf.IMRoomMicInfoUpdate.IMRoomMicInfoUpdate)
    MessageOrBuilder {

  /**
   * <code>map&lt;int32, .obteto.liveroom.protobuf.RoomMicInfo&gt; micInfoMap = 1;</code>
   */
  int getMicInfoMapCount();
  /**
   * <code>map&lt;int32, .obteto.liveroom.protobuf.RoomMicInfo&gt; micInfoMap = 1;</code>
   */
  boolean containsMicInfoMap(
      int key);
  /**
   * Use {@link #getMicInfoMapMap()} instead.
   */
  @Deprecated
  java.util.Map<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo>
  getMicInfoMap();
  /**
   * <code>map&lt;int32, .obteto.liveroom.protobuf.RoomMicInfo&gt; micInfoMap = 1;</code>
   */
  java.util.Map<Integer, com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo>
  getMicInfoMapMap();
  /**
   * <code>map&lt;int32, .obteto.liveroom.protobuf.RoomMicInfo&gt; micInfoMap = 1;</code>
   */

  com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo getMicInfoMapOrDefault(
      int key,
      com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo defaultValue);
  /**
   * <code>map&lt;int32, .obteto.liveroom.protobuf.RoomMicInfo&gt; micInfoMap = 1;</code>
   */

  com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.RoomMicInfo getMicInfoMapOrThrow(
      int key);

  /**
   * <code>int64 lastMs = 2;</code>
   */
  long getLastMs();
}

  /**
   * No extensions are declared for this file, so nothing is added to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The full registry is passed as its lite base type to the overload above.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Descriptor and accessor-table fields are assigned once, in the static block below, and read
   * through the getters that follow.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_obteto_liveroom_protobuf_IMRoomMicInfoUpdate_IMRoomMicInfoUpdate_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_obteto_liveroom_protobuf_IMRoomMicInfoUpdate_IMRoomMicInfoUpdate_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_obteto_liveroom_protobuf_IMRoomMicInfoUpdate_IMRoomMicInfoUpdate_MicInfoMapEntry_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_obteto_liveroom_protobuf_IMRoomMicInfoUpdate_IMRoomMicInfoUpdate_MicInfoMapEntry_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.Descriptor
      getMicInfoMapEntryDescriptor() {
    return internal_static_obteto_liveroom_protobuf_IMRoomMicInfoUpdate_IMRoomMicInfoUpdate_MicInfoMapEntry_descriptor;
  }

  public static com.google.protobuf.Descriptors.Descriptor
      getIMRoomMicInfoUpdateDescriptor() {
    return internal_static_obteto_liveroom_protobuf_IMRoomMicInfoUpdate_IMRoomMicInfoUpdate_descriptor;
  }

  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      getFieldAccessorTable() {
    return internal_static_obteto_liveroom_protobuf_IMRoomMicInfoUpdate_IMRoomMicInfoUpdate_fieldAccessorTable;
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the .proto file, split into string pieces; it is parsed as the file
    // descriptor, and the index lookups below depend on the order of types inside it.
    String[] descriptorData = {
      "\n4liveroom-pb/proto-party/im/IMRoomMicInf" +
      "oUpdate.proto\022,obteto.liveroom.protobuf." +
      "IMRoomMicInfoUpdate\0320liveroom-pb/proto-p" +
      "arty/common/RoomMicInfo.proto\"\346\001\n\023IMRoom" +
      "MicInfoUpdate\022e\n\nmicInfoMap\030\001 \003(\0132Q.obte" +
      "to.liveroom.protobuf.IMRoomMicInfoUpdate" +
      ".IMRoomMicInfoUpdate.MicInfoMapEntry\022\016\n\006" +
      "lastMs\030\002 \001(\003\032X\n\017MicInfoMapEntry\022\013\n\003key\030\001" +
      " \001(\005\0224\n\005value\030\002 \001(\0132%.obteto.liveroom.pr" +
      "otobuf.RoomMicInfo:\0028\001B:\n\"com.obteto.liv" +
      "eroom.proto.im.party\242\002\023IMRoomMicInfoUpda" +
      "teb\006proto3"
    };
    // Built against RoomMicInfoOuterClass's descriptor because the map values refer to its
    // RoomMicInfo type.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.getDescriptor(),
        });
    // Message type 0 of the file is taken as the IMRoomMicInfoUpdate descriptor.
    internal_static_obteto_liveroom_protobuf_IMRoomMicInfoUpdate_IMRoomMicInfoUpdate_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_obteto_liveroom_protobuf_IMRoomMicInfoUpdate_IMRoomMicInfoUpdate_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_obteto_liveroom_protobuf_IMRoomMicInfoUpdate_IMRoomMicInfoUpdate_descriptor,
        new String[] { "MicInfoMap", "LastMs", });
    internal_static_obteto_liveroom_protobuf_IMRoomMicInfoUpdate_IMRoomMicInfoUpdate_MicInfoMapEntry_descriptor =
      internal_static_obteto_liveroom_protobuf_IMRoomMicInfoUpdate_IMRoomMicInfoUpdate_descriptor.getNestedTypes().get(0);
    internal_static_obteto_liveroom_protobuf_IMRoomMicInfoUpdate_IMRoomMicInfoUpdate_MicInfoMapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_obteto_liveroom_protobuf_IMRoomMicInfoUpdate_IMRoomMicInfoUpdate_MicInfoMapEntry_descriptor,
        new String[] { "Key", "Value", });
    // Calling the dependency's getDescriptor forces that class to finish its own static
    // initialization.
    com.obteto.liveroom.proto.common.RoomMicInfoOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
