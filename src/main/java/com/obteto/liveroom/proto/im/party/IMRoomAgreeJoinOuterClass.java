/*
 * Defines a protocol buffers message with two fields, a nested RoomStreamInfo message as field 1
 * and an int32 seat as field 2, along with its Builder and a read-only interface shared by both. A
 * static block builds the file descriptor from embedded serialized descriptor data, linked to the
 * RoomStreamInfo file's descriptor, then derives the message descriptor and reflection accessor
 * table that the message and Builder both fetch through the outer class. Bytes come in through
 * PARSER, which runs the private stream-reading constructor, and go out through writeTo, sized by
 * getSerializedSize. Builders collect field values and copy them into a new message in
 * buildPartial.
 */
package com.obteto.liveroom.proto.im.party;

import com.obteto.liveroom.proto.common.RoomStreamInfoOuterClass;
import com.google.protobuf.AbstractParser;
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

public final class IMRoomAgreeJoinOuterClass {
  /**
   * Descriptor of the single message type, taken from the file descriptor once the static block
   * has run.
   */
  private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_IMRoomAgreeJoin_IMRoomAgreeJoin_descriptor;
  /**
   * Reflection table that maps field descriptors to the accessor methods of the message and
   * Builder classes.
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_IMRoomAgreeJoin_IMRoomAgreeJoin_fieldAccessorTable;

  private static Descriptors.FileDescriptor descriptor;

  static {
    // Serialized form of the file descriptor; it is parsed as binary data and is not meant to be
    // read as text.
    String[] descriptorData = {
        "\n0liveroom-pb/proto-party/im/IMRoomAgreeJoin.proto\022("
          + "obteto.liveroom.protobuf.IMRoomAgreeJoin\0323liveroo"
          + "m-pb/proto-party/common/RoomStreamInfo.proto\"]\n"
          + "\017IMRoomAgreeJoin\022<\n\nstreamInfo\030\001 \001(\0132"
          + "(.obteto.liveroom.protobuf.RoomStreamInfo\022\f"
          + "\n\004seat\030\002 \001(\005B6\n\"com.obteto.liveroom.proto"
          + ".im.party\242\002\017IMRoomAgreeJoinb\006proto3"
    };
    // The dependency array must hold RoomStreamInfo's file descriptor, because field 1 refers to
    // that type and cannot be resolved without it.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          RoomStreamInfoOuterClass.getDescriptor(),
        });
    // Index 0 selects the first message type declared in the file.
    internal_static_obteto_liveroom_protobuf_IMRoomAgreeJoin_IMRoomAgreeJoin_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are accessor stems in field order, so "Seat" is looked up as getSeat, setSeat and
    // so on. Renaming an accessor without updating this array breaks reflective access.
    internal_static_obteto_liveroom_protobuf_IMRoomAgreeJoin_IMRoomAgreeJoin_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_obteto_liveroom_protobuf_IMRoomAgreeJoin_IMRoomAgreeJoin_descriptor,
      new String[] {
        "StreamInfo", "Seat",
      });
    // The returned descriptor is discarded; the call only makes sure the dependency's class has
    // been initialized.
    RoomStreamInfoOuterClass.getDescriptor();
  }

  private IMRoomAgreeJoinOuterClass() {}

  /**
   * There are no extensions to add, so the registry is left unchanged.
   */
  public static void registerAllExtensions(
    ExtensionRegistryLite registry) {
  }

  /**
   * Delegates to the lite overload, since a full ExtensionRegistry is also an
   * ExtensionRegistryLite.
   */
  public static void registerAllExtensions(
    ExtensionRegistry registry) {
    registerAllExtensions(
      (ExtensionRegistryLite) registry);
  }

  public static Descriptors.Descriptor
    getInternalDescriptor() {
    return internal_static_obteto_liveroom_protobuf_IMRoomAgreeJoin_IMRoomAgreeJoin_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable
    getInternalFieldAccessorTable() {
    return internal_static_obteto_liveroom_protobuf_IMRoomAgreeJoin_IMRoomAgreeJoin_fieldAccessorTable;
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Protobuf type {@code IMRoomAgreeJoin}
   */
  public static final class IMRoomAgreeJoin extends
      GeneratedMessageV3 implements
      IMRoomAgreeJoinOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use IMRoomAgreeJoin.newBuilder() to construct.
    private IMRoomAgreeJoin(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private IMRoomAgreeJoin() {
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new IMRoomAgreeJoin();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads fields until the stream ends. Each tag is (field number << 3) | wire type, so 10 = (1
     * << 3) | 2 is streamInfo as a length-delimited value, 16 = (2 << 3) | 0 is seat as a varint,
     * and 0 means no more input.
     */
    private IMRoomAgreeJoin(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected at once rather than failing later inside a nested read.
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
            case 10: {
              // If streamInfo appears more than once in the stream, each later occurrence is
              // merged into the earlier value instead of replacing it, which follows the protobuf
              // rule for singular message fields.
              RoomStreamInfoOuterClass.RoomStreamInfo.Builder subBuilder = null;
              if (streamInfo_ != null) {
                subBuilder = streamInfo_.toBuilder();
              }
              streamInfo_ = input.readMessage(RoomStreamInfoOuterClass.RoomStreamInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(streamInfo_);
                streamInfo_ = subBuilder.buildPartial();
              }

              break;
            }
            case 16: {
              // For repeated occurrences of seat, the last value read wins.
              seat_ = input.readInt32();

              break;
            }
            default: {
              // Unrecognized tags are kept in unknownFields so they survive a round trip. A false
              // return ends the loop, for example on an end-group tag.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception so a caller can still get at the
        // fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        // Runs even when parsing fails, so an unfinished message still holds a built unknown-field
        // set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return IMRoomAgreeJoinOuterClass.getInternalDescriptor();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the shared accessor table to these classes on first use; later calls return the same
      // table.
      return IMRoomAgreeJoinOuterClass.getInternalFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              IMRoomAgreeJoin.class, IMRoomAgreeJoin.Builder.class);
    }

    public static final int STREAMINFO_FIELD_NUMBER = 1;
    private RoomStreamInfoOuterClass.RoomStreamInfo streamInfo_;
    /**
     * <code>RoomStreamInfo streamInfo = 1;</code>
     * @return whether the streamInfo field is set.
     */
    public boolean hasStreamInfo() {
      // Presence is tracked by null, so a streamInfo read from the wire counts as set even when
      // all of its own fields are defaults.
      return streamInfo_ != null;
    }
    /**
     * <code>RoomStreamInfo streamInfo = 1;</code>
     * @return the streamInfo.
     */
    public RoomStreamInfoOuterClass.RoomStreamInfo getStreamInfo() {
      // Returns the RoomStreamInfo default instance instead of null when the field is unset, so
      // callers never receive null.
      return streamInfo_ == null ? RoomStreamInfoOuterClass.RoomStreamInfo.getDefaultInstance() : streamInfo_;
    }
    /**
     * <code>RoomStreamInfo streamInfo = 1;</code>
     */
    public RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder getStreamInfoOrBuilder() {
      return getStreamInfo();
    }

    public static final int SEAT_FIELD_NUMBER = 2;
    private int seat_;
    /**
     * <code>int32 seat = 2;</code>
     * @return The seat.
     */
    public int getSeat() {
      return seat_;
    }

    /**
     * Caches the initialization check: -1 means not yet computed, 1 true, 0 false. Nothing here
     * sets it to 0, so the first call stores 1.
     */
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
      // An unset streamInfo writes nothing at all.
      if (streamInfo_ != null) {
        output.writeMessage(1, getStreamInfo());
      }
      // A seat of 0 is not written, so a message with seat 0 parses back with seat 0 and the two
      // cannot be told apart.
      if (seat_ != 0) {
        output.writeInt32(2, seat_);
      }
      // Unknown fields are written after the known ones, so data this class does not understand is
      // passed through unchanged.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1 and is stored on the first call. Reusing it is valid because a
      // message's fields do not change after construction.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (streamInfo_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getStreamInfo());
      }
      // Example: seat = 5 adds 2 bytes, one tag byte (16) and one varint byte. A negative seat is
      // sign-extended to a 10-byte varint, which makes 11 bytes.
      if (seat_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(2, seat_);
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
      // Objects of any other class are passed to the superclass comparison.
      if (!(obj instanceof IMRoomAgreeJoin)) {
        return super.equals(obj);
      }
      IMRoomAgreeJoin other = (IMRoomAgreeJoin) obj;

      // Presence is compared first, so an unset streamInfo and one explicitly set to its default
      // are not equal.
      if (hasStreamInfo() != other.hasStreamInfo()) return false;
      if (hasStreamInfo()) {
        if (!getStreamInfo()
            .equals(other.getStreamInfo())) return false;
      }
      if (getSeat()
          != other.getSeat()) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A stored 0 means the hash has not been computed yet. A hash that really comes out as 0 is
      // therefore recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes the descriptor hash with the field numbers and values using fixed multipliers.
      // streamInfo counts only when present, while seat is always mixed in, even when it is 0.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasStreamInfo()) {
        hash = (37 * hash) + STREAMINFO_FIELD_NUMBER;
        hash = (53 * hash) + getStreamInfo().hashCode();
      }
      hash = (37 * hash) + SEAT_FIELD_NUMBER;
      hash = (53 * hash) + getSeat();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The byte-array, ByteBuffer and ByteString overloads all delegate to PARSER and report
     * malformed input as InvalidProtocolBufferException.
     */
    public static IMRoomAgreeJoin parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IMRoomAgreeJoin parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IMRoomAgreeJoin parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IMRoomAgreeJoin parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IMRoomAgreeJoin parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IMRoomAgreeJoin parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The InputStream and CodedInputStream overloads go through parseWithIOException, so read
     * errors reach the caller as a plain IOException.
     */
    public static IMRoomAgreeJoin parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static IMRoomAgreeJoin parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can be
     * read in turn from one stream.
     */
    public static IMRoomAgreeJoin parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static IMRoomAgreeJoin parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static IMRoomAgreeJoin parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static IMRoomAgreeJoin parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // toBuilder on the default instance returns a fresh, empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(IMRoomAgreeJoin prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // For the default instance the merge is skipped, because there is nothing to copy.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is notified when this nested builder changes, so the builder that encloses it
      // stays up to date.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code IMRoomAgreeJoin}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        IMRoomAgreeJoinOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return IMRoomAgreeJoinOuterClass.getInternalDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return IMRoomAgreeJoinOuterClass.getInternalFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                IMRoomAgreeJoin.class, IMRoomAgreeJoin.Builder.class);
      }

      // Construct using IMRoomAgreeJoin.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // The branch is empty, so no field builder is created ahead of time.
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Both representations of streamInfo are dropped, so hasStreamInfo returns false
        // afterwards.
        super.clear();
        if (streamInfoBuilder_ == null) {
          streamInfo_ = null;
        } else {
          streamInfo_ = null;
          streamInfoBuilder_ = null;
        }
        seat_ = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return IMRoomAgreeJoinOuterClass.getInternalDescriptor();
      }

      @Override
      public IMRoomAgreeJoin getDefaultInstanceForType() {
        return IMRoomAgreeJoin.getDefaultInstance();
      }

      @Override
      public IMRoomAgreeJoin build() {
        IMRoomAgreeJoin result = buildPartial();
        // isInitialized is always true for this type, so this check never throws and build behaves
        // like buildPartial.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public IMRoomAgreeJoin buildPartial() {
        IMRoomAgreeJoin result = new IMRoomAgreeJoin(this);
        // When a nested field builder is active, it holds the current value, because streamInfo_
        // was set to null when it was created. That builder's message is used instead.
        if (streamInfoBuilder_ == null) {
          result.streamInfo_ = streamInfo_;
        } else {
          result.streamInfo_ = streamInfoBuilder_.build();
        }
        result.seat_ = seat_;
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
        // A message of the same type takes the typed field-by-field merge; any other message goes
        // through the reflective merge in the superclass.
        if (other instanceof IMRoomAgreeJoin) {
          return mergeFrom((IMRoomAgreeJoin)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merging the default instance changes nothing, so it returns at once.
       */
      public Builder mergeFrom(IMRoomAgreeJoin other) {
        if (other == IMRoomAgreeJoin.getDefaultInstance()) return this;
        // streamInfo is merged rather than replaced, so fields the other message leaves at their
        // defaults keep their current values here.
        if (other.hasStreamInfo()) {
          mergeStreamInfo(other.getStreamInfo());
        }
        // A seat of 0 is skipped. Example: this seat = 3 merged with other seat = 0 stays 3, while
        // other seat = 7 makes it 7.
        if (other.getSeat() != 0) {
          setSeat(other.getSeat());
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
        // Whatever was parsed before a failure is still merged in the finally block, and then the
        // original exception is rethrown, unwrapped to its underlying IOException where there is
        // one.
        IMRoomAgreeJoin parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (IMRoomAgreeJoin) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * streamInfo is held either as a plain message here or inside streamInfoBuilder_, never in
       * both at once.
       */
      private RoomStreamInfoOuterClass.RoomStreamInfo streamInfo_;
      private SingleFieldBuilderV3<
          RoomStreamInfoOuterClass.RoomStreamInfo, RoomStreamInfoOuterClass.RoomStreamInfo.Builder, RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder> streamInfoBuilder_;
      /**
       * <code>RoomStreamInfo streamInfo = 1;</code>
       * @return whether the streamInfo field is set.
       */
      public boolean hasStreamInfo() {
        // Either form counts as set, because creating the field builder clears streamInfo_.
        return streamInfoBuilder_ != null || streamInfo_ != null;
      }
      /**
       * <code>RoomStreamInfo streamInfo = 1;</code>
       * @return the streamInfo.
       */
      public RoomStreamInfoOuterClass.RoomStreamInfo getStreamInfo() {
        if (streamInfoBuilder_ == null) {
          return streamInfo_ == null ? RoomStreamInfoOuterClass.RoomStreamInfo.getDefaultInstance() : streamInfo_;
        } else {
          return streamInfoBuilder_.getMessage();
        }
      }
      /**
       * <code>RoomStreamInfo streamInfo = 1;</code>
       */
      public Builder setStreamInfo(RoomStreamInfoOuterClass.RoomStreamInfo value) {
        // In plain mode a null value throws NullPointerException before any state changes.
        if (streamInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          streamInfo_ = value;
          onChanged();
        } else {
          streamInfoBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>RoomStreamInfo streamInfo = 1;</code>
       */
      public Builder setStreamInfo(
          RoomStreamInfoOuterClass.RoomStreamInfo.Builder builderForValue) {
        if (streamInfoBuilder_ == null) {
          // The given builder is built right away, so later changes to it are not reflected here.
          streamInfo_ = builderForValue.build();
          onChanged();
        } else {
          streamInfoBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>RoomStreamInfo streamInfo = 1;</code>
       */
      public Builder mergeStreamInfo(RoomStreamInfoOuterClass.RoomStreamInfo value) {
        // With an existing value, value is merged into a copy of it. Without one, value is adopted
        // as is. Example: an existing value with fields A and B merged with a value setting only B
        // gives A unchanged and B from value.
        if (streamInfoBuilder_ == null) {
          if (streamInfo_ != null) {
            streamInfo_ =
              RoomStreamInfoOuterClass.RoomStreamInfo.newBuilder(streamInfo_).mergeFrom(value).buildPartial();
          } else {
            streamInfo_ = value;
          }
          onChanged();
        } else {
          streamInfoBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>RoomStreamInfo streamInfo = 1;</code>
       */
      public Builder clearStreamInfo() {
        // In field-builder mode the builder is discarded entirely, so the next
        // getStreamInfoBuilder starts again from the default.
        if (streamInfoBuilder_ == null) {
          streamInfo_ = null;
          onChanged();
        } else {
          streamInfo_ = null;
          streamInfoBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>RoomStreamInfo streamInfo = 1;</code>
       */
      public RoomStreamInfoOuterClass.RoomStreamInfo.Builder getStreamInfoBuilder() {
        
        // Marks the builder changed and switches to field-builder mode. Edits made through the
        // returned builder become part of this builder's streamInfo.
        onChanged();
        return getStreamInfoFieldBuilder().getBuilder();
      }
      /**
       * <code>RoomStreamInfo streamInfo = 1;</code>
       */
      public RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder getStreamInfoOrBuilder() {
        if (streamInfoBuilder_ != null) {
          return streamInfoBuilder_.getMessageOrBuilder();
        } else {
          return streamInfo_ == null ?
              RoomStreamInfoOuterClass.RoomStreamInfo.getDefaultInstance() : streamInfo_;
        }
      }
      /**
       * <code>RoomStreamInfo streamInfo = 1;</code>
       */
      private SingleFieldBuilderV3<
          RoomStreamInfoOuterClass.RoomStreamInfo, RoomStreamInfoOuterClass.RoomStreamInfo.Builder, RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder>
          getStreamInfoFieldBuilder() {
        // Created lazily and seeded with the current value, which is the default when unset.
        // streamInfo_ is then set to null so the value lives in only one place.
        if (streamInfoBuilder_ == null) {
          streamInfoBuilder_ = new SingleFieldBuilderV3<
              RoomStreamInfoOuterClass.RoomStreamInfo, RoomStreamInfoOuterClass.RoomStreamInfo.Builder, RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder>(
                  getStreamInfo(),
                  getParentForChildren(),
                  isClean());
          streamInfo_ = null;
        }
        return streamInfoBuilder_;
      }

      /**
       * Holds 0 until a value is set, matching the proto3 default.
       */
      private int seat_ ;
      /**
       * <code>int32 seat = 2;</code>
       * @return The seat.
       */
      public int getSeat() {
        return seat_;
      }
      /**
       * <code>int32 seat = 2;</code>
       * @param value The seat to set.
       * @return This builder for chaining.
       */
      public Builder setSeat(int value) {
        
        // Setting 0 is allowed and serializes the same as clearing the field.
        seat_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 seat = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSeat() {
        
        seat_ = 0;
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

    }

    /**
     * Shared empty instance with streamInfo unset and seat 0; builders and parsers start from it.
     */
    private static final IMRoomAgreeJoin DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new IMRoomAgreeJoin();
    }

    public static IMRoomAgreeJoin getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The only parser for this type. Each parse runs the stream-reading constructor, which returns
     * a partial message without an initialization check.
     */
    private static final Parser<IMRoomAgreeJoin>
        PARSER = new AbstractParser<IMRoomAgreeJoin>() {
      @Override
      public IMRoomAgreeJoin parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new IMRoomAgreeJoin(input, extensionRegistry);
      }
    };

    public static Parser<IMRoomAgreeJoin> parser() {
      return PARSER;
    }

    @Override
    public Parser<IMRoomAgreeJoin> getParserForType() {
      return PARSER;
    }

    @Override
    public IMRoomAgreeJoin getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read access shared by the message and its Builder, so code can read either one without knowing
   * which it holds.
   */
  public interface IMRoomAgreeJoinOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>RoomStreamInfo streamInfo = 1;</code>
     * @return whether the streamInfo field is set.
     */
    boolean hasStreamInfo();
    /**
     * <code>RoomStreamInfo streamInfo = 1;</code>
     * @return the streamInfo.
     */
    RoomStreamInfoOuterClass.RoomStreamInfo getStreamInfo();
    /**
     * <code>RoomStreamInfo streamInfo = 1;</code>
     */
    RoomStreamInfoOuterClass.RoomStreamInfoOrBuilder getStreamInfoOrBuilder();

    /**
     * <code>int32 seat = 2;</code>
     * @return The seat.
     */
    int getSeat();
  }
}
