/*
 * Defines two Protocol Buffers messages and the descriptor state they share. Request carries np,
 * type, roomId and showId. Response carries np, two repeated lists of RoomUser records (multiUsers
 * and onlineUsers) and onlineNum. Each message is immutable once built: callers set fields on a
 * nested Builder, and buildPartial copies that state into a new message through static raw-field
 * setters. Parsing goes through one shared PARSER per message, which runs a private constructor
 * that reads the stream. The static block at the end builds the file descriptor, and both message
 * classes take their descriptor and reflection table from it.
 */
package com.obteto.liveroom.proto.api.party;

import com.obteto.liveroom.proto.common.RoomUserOuterClass;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder class with a private constructor, so it is never instantiated; it only groups the two
 * message types and the descriptor fields they read.
 */
public final class ApiRoomOnlineUsers {
  private ApiRoomOnlineUsers() {}
  /**
   * No extensions are declared for these messages, so registering them adds nothing to the
   * registry.
   */
  public static void registerAllExtensions(
          ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
          ExtensionRegistry registry) {
    // Casts and delegates to the Lite overload; since that body is empty, the full registry is
    // left unchanged as well.
    registerAllExtensions(
            (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by Request and its Builder, so code that only reads fields can accept
   * either; each string field can be read as decoded text or as raw UTF-8 bytes.
   */
  public interface RequestOrBuilder extends
          // @@protoc_insertion_point(interface_extends:obteto.liveroom.protobuf.api.party.ApiRoomOnlineUsers.Request)
          MessageOrBuilder {

    /**
     * <code>int64 np = 1;</code>
     * @return The np.
     */
    long getNp();

    /**
     * <code>int32 type = 2;</code>
     * @return The type.
     */
    int getType();

    /**
     * <code>string roomId = 3;</code>
     * @return The roomId.
     */
    String getRoomId();
    /**
     * <code>string roomId = 3;</code>
     * @return The bytes for roomId.
     */
    ByteString
    getRoomIdBytes();

    /**
     * <code>string showId = 4;</code>
     * @return The showId.
     */
    String getShowId();
    /**
     * <code>string showId = 4;</code>
     * @return The bytes for showId.
     */
    ByteString
    getShowIdBytes();
  }
  /**
   * Protobuf type {@code obteto.liveroom.protobuf.api.party.ApiRoomOnlineUsers.Request}
   */
  public  static final class Request extends
          GeneratedMessageV3 implements
          // @@protoc_insertion_point(message_implements:obteto.liveroom.protobuf.api.party.ApiRoomOnlineUsers.Request)
          RequestOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use Request.newBuilder() to construct.
    private Request(GeneratedMessageV3.Builder<?> builder) {
      // Used by buildPartial; this path leaves roomId_ and showId_ null, so buildPartial must call
      // all four raw setters right after, or the string getters would fail when decoding.
      super(builder);
    }
    private Request() {
      // Strings start as the empty string, the proto3 default, so the default instance and every
      // parsed message hold a non-null value here.
      roomId_ = "";
      showId_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
      // Returns a fresh message with every field at its default; the parameter only limits who can
      // call this and is never read.
      return new Request();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private Request(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      // Runs the no-argument constructor first, so any field absent from the input keeps its
      // default value.
      this();
      // A null registry is rejected up front instead of failing later inside parseUnknownField.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Collects fields whose tag is not matched below, so writeTo can write them back out
      // unchanged.
      UnknownFieldSet.Builder unknownFields =
              UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs field number and wire type as (number << 3) | wireType; readTag returns
          // 0 at the end of input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is 1 << 3 | 0, field 1 sent as a varint, so this reads np as a 64-bit value.
            case 8: {

              np_ = input.readInt64();
              break;
            }
            // Tag 16 is 2 << 3 | 0, field 2 as a varint, read into the 32-bit type field.
            case 16: {

              type_ = input.readInt32();
              break;
            }
            // Tag 26 is 3 << 3 | 2, field 3 as length-delimited bytes; readStringRequireUtf8
            // rejects invalid UTF-8, so the roomId_ read here is always decodable.
            case 26: {
              String s = input.readStringRequireUtf8();

              roomId_ = s;
              break;
            }
            // Tag 34 is 4 << 3 | 2, showId, checked for UTF-8 in the same way.
            case 34: {
              String s = input.readStringRequireUtf8();

              showId_ = s;
              break;
            }
            // Any other tag, including a known field number sent with an unexpected wire type, is
            // kept in unknownFields; parseUnknownField returns false on an end-group tag, which
            // stops the loop.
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
        // Attaching this partly filled message lets callers such as Builder.mergeFrom keep the
        // fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped so the parser throws one checked exception type, still
        // carrying the partial message.
        throw new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so the partial message attached to an exception also has
        // its unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      // Reading this static field of the outer class runs the outer static block first if it has
      // not run yet, so the descriptor is filled before it is returned.
      return ApiRoomOnlineUsers.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Request_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the field names listed in the outer static block to
      // the accessor methods of this class and its Builder, doing the reflective lookup only once.
      return ApiRoomOnlineUsers.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Request_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      Request.class, Builder.class);
    }

    public static final int NP_FIELD_NUMBER = 1;
    private long np_;
    /**
     * <code>int64 np = 1;</code>
     * @return The np.
     */
    @Override
    public long getNp() {
      return np_;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    /**
     * <code>int32 type = 2;</code>
     * @return The type.
     */
    @Override
    public int getType() {
      return type_;
    }

    public static final int ROOMID_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a UTF-8 ByteString; each getter converts on demand and caches the
     * converted form back here. It is volatile so another thread sees a complete reference when
     * the form is swapped.
     */
    private volatile Object roomId_;
    /**
     * <code>string roomId = 3;</code>
     * @return The roomId.
     */
    @Override
    public String getRoomId() {
      // Reads the field once into a local, so a concurrent swap between the type check and the
      // cast cannot mix the two forms.
      Object ref = roomId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        // Decodes once and caches the String, so later calls skip decoding; parsing and
        // setRoomIdBytes both check the bytes are valid UTF-8 before they are stored.
        String s = bs.toStringUtf8();
        roomId_ = s;
        return s;
      }
    }
    /**
     * <code>string roomId = 3;</code>
     * @return The bytes for roomId.
     */
    @Override
    public ByteString
    getRoomIdBytes() {
      // The reverse of getRoomId: a String is encoded once and the bytes cached.
      Object ref = roomId_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        // writeTo and getSerializedSize both call this method, so after the first serialization
        // roomId_ holds a ByteString and later writes reuse it without encoding again.
        roomId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SHOWID_FIELD_NUMBER = 4;
    private volatile Object showId_;
    /**
     * <code>string showId = 4;</code>
     * @return The showId.
     */
    @Override
    public String getShowId() {
      // Same two-form caching as roomId_: decode on first text read, then keep the String.
      Object ref = showId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        showId_ = s;
        return s;
      }
    }
    /**
     * <code>string showId = 4;</code>
     * @return The bytes for showId.
     */
    @Override
    public ByteString
    getShowIdBytes() {
      // Encodes once and caches the bytes, in the same way as getRoomIdBytes.
      Object ref = showId_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        showId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field in this message is required, so the check always ends as true and caches 1.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      // Scalars are written only when non-zero; a zero np is left out and reads back as 0, so an
      // unset value and an explicit 0 look the same on the wire.
      if (np_ != 0L) {
        output.writeInt64(1, np_);
      }
      if (type_ != 0) {
        output.writeInt32(2, type_);
      }
      // The byte form is used for the emptiness test because it also leaves roomId_ as a
      // ByteString, which writeString then writes without a second encoding.
      if (!getRoomIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, roomId_);
      }
      if (!getShowIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, showId_);
      }
      // Unknown fields kept from parsing go last, after the known fields in field-number order.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1 in the superclass; once a size has been stored, later calls
      // return it without recounting.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Applies the same conditions as writeTo, so the size matches the bytes written; for example
      // np = 1 adds 1 tag byte plus 1 varint byte, 2 in all.
      if (np_ != 0L) {
        size += CodedOutputStream
                .computeInt64Size(1, np_);
      }
      if (type_ != 0) {
        size += CodedOutputStream
                .computeInt32Size(2, type_);
      }
      if (!getRoomIdBytes().isEmpty()) {
        // Counts tag, length prefix and UTF-8 bytes; a roomId of "abc" adds 1 + 1 + 3 = 5.
        size += GeneratedMessageV3.computeStringSize(3, roomId_);
      }
      if (!getShowIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, showId_);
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
      if (!(obj instanceof Request)) {
        // A message of another type falls back to the superclass comparison, which works through
        // descriptors and field maps.
        return super.equals(obj);
      }
      Request other = (Request) obj;

      if (getNp()
              != other.getNp()) return false;
      if (getType()
              != other.getType()) return false;
      // Strings are compared as decoded text, so one side holding a ByteString and the other a
      // String still compare equal.
      if (!getRoomId()
              .equals(other.getRoomId())) return false;
      if (!getShowId()
              .equals(other.getShowId())) return false;
      // Unknown fields take part, so two messages with the same known fields but different
      // unparsed extras are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 marks a hash not yet computed; a hash that actually comes out as 0 is simply recomputed
      // on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes the descriptor and each field number with its value using fixed multipliers; every
      // field that equals compares is included, so equal messages hash alike.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + NP_FIELD_NUMBER;
      // hashLong folds the 64-bit value into an int as (int)(v ^ (v >>> 32)); for np = 1 that
      // gives 1.
      hash = (53 * hash) + Internal.hashLong(
              getNp());
      hash = (37 * hash) + TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getType();
      hash = (37 * hash) + ROOMID_FIELD_NUMBER;
      hash = (53 * hash) + getRoomId().hashCode();
      hash = (37 * hash) + SHOWID_FIELD_NUMBER;
      hash = (53 * hash) + getShowId().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Request parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      // Each parseFrom overload wraps a different input form around the same PARSER; the buffer
      // and array forms throw InvalidProtocolBufferException on malformed input.
      return PARSER.parseFrom(data);
    }
    public static Request parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Request parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Request parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Request parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Request parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Request parseFrom(InputStream input)
            throws IOException {
      // The stream forms go through parseWithIOException, so a read failure surfaces as an
      // IOException instead of a wrapped parse exception.
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }
    public static Request parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Request parseDelimitedFrom(InputStream input)
            throws IOException {
      // Delimited parsing first reads a varint length prefix and then only that many bytes, so
      // several messages can follow one another on one stream.
      return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
    }
    public static Request parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Request parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }
    public static Request parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }

    // Raw field access used by the builder.
    public static Object getRoomIdField(Request request) {
      // Returns the stored object in whatever form it has, String or ByteString, without
      // converting; Builder.mergeFrom copies it across so nothing is decoded or encoded on the
      // way.
      return request.roomId_;
    }

    public static Object getShowIdField(Request request) {
      return request.showId_;
    }

    public static void setNpField(Request request, long np) {
      // Raw setters write straight into a message; buildPartial uses them to copy the builder
      // state into the new message.
      request.np_ = np;
    }

    public static void setRoomIdField(Request request, Object roomId) {
      // Accepts any object, but the getters cast it to String or ByteString, so only those two
      // types belong here.
      request.roomId_ = roomId;
    }

    public static void setShowIdField(Request request, Object showId) {
      request.showId_ = showId;
    }

    public static void setTypeField(Request request, int type) {
      request.type_ = type;
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Goes through the default instance, whose toBuilder returns an empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Request prototype) {
      // Starts empty and merges the prototype, so the builder holds a copy of every non-default
      // field.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to merge, so the merge step is skipped for it.
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
      // The parent passed here is told through onChanged when this builder changes, which lets it
      // be nested inside another message's builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code obteto.liveroom.protobuf.api.party.ApiRoomOnlineUsers.Request}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:obteto.liveroom.protobuf.api.party.ApiRoomOnlineUsers.Request)
            RequestOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return ApiRoomOnlineUsers.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Request_descriptor;
      }

      @Override
      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        return ApiRoomOnlineUsers.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Request_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Request.class, Builder.class);
      }

      // Construct using com.obteto.liveroom.proto.api.party.ApiRoomOnlineUsers.Request.newBuilder()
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
        // Resets the superclass state, including unknown fields, then puts each field back to its
        // proto3 default.
        super.clear();
        np_ = 0L;

        type_ = 0;

        roomId_ = "";

        showId_ = "";

        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return ApiRoomOnlineUsers.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Request_descriptor;
      }

      @Override
      public Request getDefaultInstanceForType() {
        return Request.getDefaultInstance();
      }

      @Override
      public Request build() {
        // buildPartial does the copy and build only adds the initialization check, which for this
        // message never throws because no field is required.
        Request result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Request buildPartial() {
        // The new message takes the unknown fields through the superclass constructor; the four
        // raw setters then fill every declared field.
        Request result = new Request(this);
        Request.setNpField(result, np_);
        Request.setTypeField(result, type_);
        Request.setRoomIdField(result, roomId_);
        Request.setShowIdField(result, showId_);
        // Marks the build as finished, so the next change to this builder reports to its parent
        // again.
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
        // A message of this exact type takes the field-by-field path below; any other message goes
        // through the superclass merge by descriptor.
        if (other instanceof Request) {
          return mergeFrom((Request)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Request other) {
        // Merging the shared default instance would change nothing, so it returns at once.
        if (other == Request.getDefaultInstance()) return this;
        // Only non-default values overwrite: merging a message whose np is 0 leaves this builder's
        // np as it was, because an unset 0 cannot be told apart from a set one.
        if (other.getNp() != 0L) {
          setNp(other.getNp());
        }
        if (other.getType() != 0) {
          setType(other.getType());
        }
        if (!other.getRoomId().isEmpty()) {
          // Copies the stored form directly, String or ByteString, so no conversion happens during
          // the merge.
          roomId_ = Request.getRoomIdField(other);
          onChanged();
        }
        if (!other.getShowId().isEmpty()) {
          showId_ = Request.getShowIdField(other);
          onChanged();
        }
        // Unknown fields are merged, not replaced, so extras from both sides are kept.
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
        // Parses into a whole new message and then merges it, instead of writing into this builder
        // while the stream is being read.
        Request parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error the fields read so far are still merged by the finally block before
          // the exception leaves, so the builder keeps the partial data.
          parsedMessage = (Request) e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying IOException when the stream itself failed,
          // and otherwise the parse exception.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder keeps its own copies of the fields, so later changes to the builder do not
       * reach messages already built.
       */
      private long np_ ;
      /**
       * <code>int64 np = 1;</code>
       * @return The np.
       */
      @Override
      public long getNp() {
        return np_;
      }
      /**
       * <code>int64 np = 1;</code>
       * @param value The np to set.
       * @return This builder for chaining.
       */
      public Builder setNp(long value) {
        
        // Any long is accepted; onChanged notifies a parent builder, if there is one.
        np_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 np = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearNp() {
        
        // Resets to 0, the value that writeTo leaves out of the output.
        np_ = 0L;
        onChanged();
        return this;
      }

      private int type_ ;
      /**
       * <code>int32 type = 2;</code>
       * @return The type.
       */
      @Override
      public int getType() {
        return type_;
      }
      /**
       * <code>int32 type = 2;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(int value) {
        
        type_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 type = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearType() {
        
        type_ = 0;
        onChanged();
        return this;
      }

      /**
       * Same String-or-ByteString storage as the message field, starting as the empty string.
       */
      private Object roomId_ = "";
      /**
       * <code>string roomId = 3;</code>
       * @return The roomId.
       */
      public String getRoomId() {
        // Decodes a stored ByteString once and caches the String for later reads.
        Object ref = roomId_;
        if (!(ref instanceof String)) {
          ByteString bs =
                  (ByteString) ref;
          String s = bs.toStringUtf8();
          roomId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string roomId = 3;</code>
       * @return The bytes for roomId.
       */
      public ByteString
      getRoomIdBytes() {
        Object ref = roomId_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          roomId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string roomId = 3;</code>
       * @param value The roomId to set.
       * @return This builder for chaining.
       */
      public Builder setRoomId(
              String value) {
        // Null is rejected because a proto3 string has no null state; clearRoomId resets the field
        // instead.
        if (value == null) {
          throw new NullPointerException();
        }

        roomId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string roomId = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearRoomId() {

        // Takes the default instance's value, the empty string.
        roomId_ = Request.getDefaultInstance().getRoomId();
        onChanged();
        return this;
      }
      /**
       * <code>string roomId = 3;</code>
       * @param value The bytes for roomId to set.
       * @return This builder for chaining.
       */
      public Builder setRoomIdBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Invalid UTF-8 is rejected here with an IllegalArgumentException, so either stored form
        // can later be decoded by getRoomId.
        checkByteStringIsUtf8(value);

        roomId_ = value;
        onChanged();
        return this;
      }

      private Object showId_ = "";
      /**
       * <code>string showId = 4;</code>
       * @return The showId.
       */
      public String getShowId() {
        Object ref = showId_;
        if (!(ref instanceof String)) {
          ByteString bs =
                  (ByteString) ref;
          String s = bs.toStringUtf8();
          showId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string showId = 4;</code>
       * @return The bytes for showId.
       */
      public ByteString
      getShowIdBytes() {
        Object ref = showId_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          showId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string showId = 4;</code>
       * @param value The showId to set.
       * @return This builder for chaining.
       */
      public Builder setShowId(
              String value) {
        // Null is rejected for the same reason as in setRoomId.
        if (value == null) {
          throw new NullPointerException();
        }

        showId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string showId = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearShowId() {

        // Resets showId to the default instance's value, the empty string.
        showId_ = Request.getDefaultInstance().getShowId();
        onChanged();
        return this;
      }
      /**
       * <code>string showId = 4;</code>
       * @param value The bytes for showId to set.
       * @return This builder for chaining.
       */
      public Builder setShowIdBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Checks the bytes for UTF-8 before storing, as setRoomIdBytes does.
        checkByteStringIsUtf8(value);

        showId_ = value;
        onChanged();
        return this;
      }
      /**
       * Replaces the whole unknown field set, unlike mergeUnknownFields, which combines both sets.
       */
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


      // @@protoc_insertion_point(builder_scope:obteto.liveroom.protobuf.api.party.ApiRoomOnlineUsers.Request)
    }

    // @@protoc_insertion_point(class_scope:obteto.liveroom.protobuf.api.party.ApiRoomOnlineUsers.Request)
    private static final Request DEFAULT_INSTANCE;
    static {
      // The default instance has every field at its default; newBuilder, toBuilder and mergeFrom
      // compare against it by identity.
      DEFAULT_INSTANCE = new Request();
    }

    public static Request getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * One parser shared by every caller; parsePartialFrom runs the stream constructor, and the
     * public parse methods check the result after it returns.
     */
    private static final Parser<Request>
            PARSER = new AbstractParser<Request>() {
      @Override
      public Request parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return new Request(input, extensionRegistry);
      }
    };

    public static Parser<Request> parser() {
      return PARSER;
    }

    @Override
    public Parser<Request> getParserForType() {
      return PARSER;
    }

    @Override
    public Request getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read view for Response and its Builder; each repeated list can be read as RoomUser messages or
   * as RoomUserOrBuilder views, which on the builder side may be live element builders.
   */
  public interface ResponseOrBuilder extends
          // @@protoc_insertion_point(interface_extends:obteto.liveroom.protobuf.api.party.ApiRoomOnlineUsers.Response)
          MessageOrBuilder {

    /**
     * <code>int64 np = 1;</code>
     * @return The np.
     */
    long getNp();

    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
     */
    java.util.List<RoomUserOuterClass.RoomUser>
    getMultiUsersList();
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
     */
    RoomUserOuterClass.RoomUser getMultiUsers(int index);
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
     */
    int getMultiUsersCount();
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
     */
    java.util.List<? extends RoomUserOuterClass.RoomUserOrBuilder>
    getMultiUsersOrBuilderList();
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
     */
    RoomUserOuterClass.RoomUserOrBuilder getMultiUsersOrBuilder(
            int index);

    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
     */
    java.util.List<RoomUserOuterClass.RoomUser>
    getOnlineUsersList();
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
     */
    RoomUserOuterClass.RoomUser getOnlineUsers(int index);
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
     */
    int getOnlineUsersCount();
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
     */
    java.util.List<? extends RoomUserOuterClass.RoomUserOrBuilder>
    getOnlineUsersOrBuilderList();
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
     */
    RoomUserOuterClass.RoomUserOrBuilder getOnlineUsersOrBuilder(
            int index);

    /**
     * <code>int64 onlineNum = 4;</code>
     * @return The onlineNum.
     */
    long getOnlineNum();
  }
  /**
   * Protobuf type {@code obteto.liveroom.protobuf.api.party.ApiRoomOnlineUsers.Response}
   */
  public  static final class Response extends
          GeneratedMessageV3 implements
          // @@protoc_insertion_point(message_implements:obteto.liveroom.protobuf.api.party.ApiRoomOnlineUsers.Response)
          ResponseOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use Response.newBuilder() to construct.
    private Response(GeneratedMessageV3.Builder<?> builder) {
      // Used by buildPartial, which then sets all four fields through the raw setters, so both
      // list fields are non-null afterwards.
      super(builder);
    }
    private Response() {
      // Both lists start as the shared immutable empty list, so a default or unfilled Response
      // allocates no list.
      multiUsers_ = java.util.Collections.emptyList();
      onlineUsers_ = java.util.Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
      return new Response();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private Response(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x1 records that multiUsers_ was replaced by a new ArrayList during this parse, and
      // bit 0x2 the same for onlineUsers_; this keeps the shared empty list from ever being added
      // to.
      int mutable_bitField0_ = 0;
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

              np_ = input.readInt64();
              break;
            }
            // Tag 18 is 2 << 3 | 2, one length-delimited RoomUser; each occurrence appends one
            // element, so a repeated field arrives as several tagged entries.
            case 18: {
              // The first entry swaps the shared empty list for a new ArrayList and sets the bit,
              // so later entries add to that same list.
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                multiUsers_ = new java.util.ArrayList<>();
                mutable_bitField0_ |= 0x00000001;
              }
              // The nested message is read with the RoomUser parser and limited to its own length
              // prefix.
              multiUsers_.add(
                      input.readMessage(RoomUserOuterClass.RoomUser.parser(), extensionRegistry));
              break;
            }
            // Tag 26 is 3 << 3 | 2, one onlineUsers entry, handled the same way with bit 0x2.
            case 26: {
              if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                onlineUsers_ = new java.util.ArrayList<>();
                mutable_bitField0_ |= 0x00000002;
              }
              onlineUsers_.add(
                      input.readMessage(RoomUserOuterClass.RoomUser.parser(), extensionRegistry));
              break;
            }
            // Tag 32 is 4 << 3 | 0, onlineNum sent as a varint.
            case 32: {

              onlineNum_ = input.readInt64();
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
        // Lists that were filled are wrapped read-only even when parsing fails, so the partial
        // message attached to an exception cannot be changed through them either.
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          multiUsers_ = java.util.Collections.unmodifiableList(multiUsers_);
        }
        if (((mutable_bitField0_ & 0x00000002) != 0)) {
          onlineUsers_ = java.util.Collections.unmodifiableList(onlineUsers_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return ApiRoomOnlineUsers.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Response_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      return ApiRoomOnlineUsers.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Response_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      Response.class, Builder.class);
    }

    public static final int NP_FIELD_NUMBER = 1;
    private long np_;
    /**
     * <code>int64 np = 1;</code>
     * @return The np.
     */
    @Override
    public long getNp() {
      return np_;
    }

    public static final int MULTIUSERS_FIELD_NUMBER = 2;
    /**
     * After construction this is either the shared empty list or a read-only list, so the getters
     * can hand it out directly.
     */
    private java.util.List<RoomUserOuterClass.RoomUser> multiUsers_;
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
     */
    @Override
    public java.util.List<RoomUserOuterClass.RoomUser> getMultiUsersList() {
      // Returned without copying; because it is read-only, callers cannot change the message
      // through it.
      return multiUsers_;
    }
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
     */
    @Override
    public java.util.List<? extends RoomUserOuterClass.RoomUserOrBuilder>
    getMultiUsersOrBuilderList() {
      // Same list viewed with the wider RoomUserOrBuilder element type; a built message holds only
      // RoomUser values.
      return multiUsers_;
    }
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
     */
    @Override
    public int getMultiUsersCount() {
      return multiUsers_.size();
    }
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
     */
    @Override
    public RoomUserOuterClass.RoomUser getMultiUsers(int index) {
      // An index outside 0 to count - 1 throws IndexOutOfBoundsException from the list.
      return multiUsers_.get(index);
    }
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
     */
    @Override
    public RoomUserOuterClass.RoomUserOrBuilder getMultiUsersOrBuilder(
            int index) {
      return multiUsers_.get(index);
    }

    public static final int ONLINEUSERS_FIELD_NUMBER = 3;
    /**
     * Holds the onlineUsers entries under the same rules as multiUsers_: shared empty or
     * read-only.
     */
    private java.util.List<RoomUserOuterClass.RoomUser> onlineUsers_;
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
     */
    @Override
    public java.util.List<RoomUserOuterClass.RoomUser> getOnlineUsersList() {
      return onlineUsers_;
    }
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
     */
    @Override
    public java.util.List<? extends RoomUserOuterClass.RoomUserOrBuilder>
    getOnlineUsersOrBuilderList() {
      return onlineUsers_;
    }
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
     */
    @Override
    public int getOnlineUsersCount() {
      return onlineUsers_.size();
    }
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
     */
    @Override
    public RoomUserOuterClass.RoomUser getOnlineUsers(int index) {
      return onlineUsers_.get(index);
    }
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
     */
    @Override
    public RoomUserOuterClass.RoomUserOrBuilder getOnlineUsersOrBuilder(
            int index) {
      return onlineUsers_.get(index);
    }

    public static final int ONLINENUM_FIELD_NUMBER = 4;
    private long onlineNum_;
    /**
     * <code>int64 onlineNum = 4;</code>
     * @return The onlineNum.
     */
    @Override
    public long getOnlineNum() {
      return onlineNum_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field here is required, so the check always ends as true and caches 1.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      if (np_ != 0L) {
        output.writeInt64(1, np_);
      }
      // Each element is written with its own tag 2 and length prefix, in list order; an empty list
      // writes nothing.
      for (int i = 0; i < multiUsers_.size(); i++) {
        output.writeMessage(2, multiUsers_.get(i));
      }
      for (int i = 0; i < onlineUsers_.size(); i++) {
        output.writeMessage(3, onlineUsers_.get(i));
      }
      // onlineNum is written last and only when non-zero, after both lists.
      if (onlineNum_ != 0L) {
        output.writeInt64(4, onlineNum_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (np_ != 0L) {
        size += CodedOutputStream
                .computeInt64Size(1, np_);
      }
      for (int i = 0; i < multiUsers_.size(); i++) {
        // computeMessageSize counts tag, length varint and the element's own size; an element of
        // 10 bytes adds 1 + 1 + 10 = 12.
        size += CodedOutputStream
                .computeMessageSize(2, multiUsers_.get(i));
      }
      for (int i = 0; i < onlineUsers_.size(); i++) {
        size += CodedOutputStream
                .computeMessageSize(3, onlineUsers_.get(i));
      }
      if (onlineNum_ != 0L) {
        size += CodedOutputStream
                .computeInt64Size(4, onlineNum_);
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
      if (!(obj instanceof Response)) {
        return super.equals(obj);
      }
      Response other = (Response) obj;

      if (getNp()
              != other.getNp()) return false;
      // Lists compare element by element in order, so the same users in another order make the
      // messages unequal.
      if (!getMultiUsersList()
              .equals(other.getMultiUsersList())) return false;
      if (!getOnlineUsersList()
              .equals(other.getOnlineUsersList())) return false;
      if (getOnlineNum()
              != other.getOnlineNum()) return false;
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
      hash = (37 * hash) + NP_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
              getNp());
      // Empty lists add nothing to the hash, while np and onlineNum are mixed in even when they
      // are 0.
      if (getMultiUsersCount() > 0) {
        hash = (37 * hash) + MULTIUSERS_FIELD_NUMBER;
        hash = (53 * hash) + getMultiUsersList().hashCode();
      }
      if (getOnlineUsersCount() > 0) {
        hash = (37 * hash) + ONLINEUSERS_FIELD_NUMBER;
        hash = (53 * hash) + getOnlineUsersList().hashCode();
      }
      hash = (37 * hash) + ONLINENUM_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
              getOnlineNum());
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Response parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Response parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Response parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Response parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Response parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Response parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Response parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }
    public static Response parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Response parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
    }
    public static Response parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Response parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }
    public static Response parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }

    // Raw field access used by the builder.
    public static java.util.List<RoomUserOuterClass.RoomUser> getMultiUsersField(Response response) {
      // Hands out the stored list itself, read-only in a built message, which Builder.mergeFrom
      // can take over without copying.
      return response.multiUsers_;
    }

    public static java.util.List<RoomUserOuterClass.RoomUser> getOnlineUsersField(Response response) {
      return response.onlineUsers_;
    }

    public static void setMultiUsersField(Response response, java.util.List<RoomUserOuterClass.RoomUser> multiUsers) {
      // Stores the given list as is; buildPartial passes either a read-only list or the list built
      // by the field builder.
      response.multiUsers_ = multiUsers;
    }

    public static void setNpField(Response response, long np) {
      response.np_ = np;
    }

    public static void setOnlineNumField(Response response, long onlineNum) {
      response.onlineNum_ = onlineNum;
    }

    public static void setOnlineUsersField(Response response, java.util.List<RoomUserOuterClass.RoomUser> onlineUsers) {
      response.onlineUsers_ = onlineUsers;
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Response prototype) {
      // Starts empty and merges the prototype, so both lists begin by sharing the prototype's
      // read-only lists.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to merge, so it gets a plain empty Builder.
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
     * Protobuf type {@code obteto.liveroom.protobuf.api.party.ApiRoomOnlineUsers.Response}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:obteto.liveroom.protobuf.api.party.ApiRoomOnlineUsers.Response)
            ResponseOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return ApiRoomOnlineUsers.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Response_descriptor;
      }

      @Override
      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        return ApiRoomOnlineUsers.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Response_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Response.class, Builder.class);
      }

      // Construct using com.obteto.liveroom.proto.api.party.ApiRoomOnlineUsers.Response.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
              BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the library flag is set, both repeated fields switch to field builders right away
        // instead of on first request for an element builder.
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getMultiUsersFieldBuilder();
          getOnlineUsersFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        np_ = 0L;

        // Without a field builder the list becomes the shared empty list and its ownership bit is
        // cleared; with one, the field builder empties itself.
        if (multiUsersBuilder_ == null) {
          multiUsers_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          multiUsersBuilder_.clear();
        }
        if (onlineUsersBuilder_ == null) {
          onlineUsers_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          onlineUsersBuilder_.clear();
        }
        onlineNum_ = 0L;

        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return ApiRoomOnlineUsers.internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Response_descriptor;
      }

      @Override
      public Response getDefaultInstanceForType() {
        return Response.getDefaultInstance();
      }

      @Override
      public Response build() {
        // buildPartial does the copy; the check after it never throws here, since no field is
        // required.
        Response result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Response buildPartial() {
        Response result = new Response(this);
        Response.setNpField(result, np_);
        // With a field builder, its build returns a read-only list of built elements.
        if (multiUsersBuilder_ != null) {
          Response.setMultiUsersField(result, multiUsersBuilder_.build());
        } else {
          // If this builder owns a mutable list, it is wrapped read-only and the bit cleared,
          // handing the list to the message; a later edit through this builder then copies first
          // in ensureMultiUsersIsMutable, so the built message does not change.
          if (((bitField0_ & 0x00000001) != 0)) {
            multiUsers_ = java.util.Collections.unmodifiableList(multiUsers_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          Response.setMultiUsersField(result, multiUsers_);
        }
        if (onlineUsersBuilder_ != null) {
          Response.setOnlineUsersField(result, onlineUsersBuilder_.build());
        } else {
          // Same hand-over for onlineUsers, with bit 0x2.
          if (((bitField0_ & 0x00000002) != 0)) {
            onlineUsers_ = java.util.Collections.unmodifiableList(onlineUsers_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          Response.setOnlineUsersField(result, onlineUsers_);
        }
        Response.setOnlineNumField(result, onlineNum_);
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
        if (other instanceof Response) {
          return mergeFrom((Response)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Response other) {
        // Merging the shared default instance would change nothing, so it returns at once.
        if (other == Response.getDefaultInstance()) return this;
        if (other.getNp() != 0L) {
          setNp(other.getNp());
        }
        // Plain list path: when this builder's list is empty it takes over other's list without
        // copying, clearing the bit so any later edit copies first.
        if (multiUsersBuilder_ == null) {
          if (!Response.getMultiUsersField(other).isEmpty()) {
            if (multiUsers_.isEmpty()) {
              multiUsers_ = Response.getMultiUsersField(other);
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // Otherwise both lists are joined, with other's elements after this builder's.
              ensureMultiUsersIsMutable();
              multiUsers_.addAll(Response.getMultiUsersField(other));
            }
            onChanged();
          }
        } else {
          if (!Response.getMultiUsersField(other).isEmpty()) {
            // An empty field builder is disposed and replaced by other's list directly, and a new
            // field builder is created only when the library flag demands one.
            if (multiUsersBuilder_.isEmpty()) {
              multiUsersBuilder_.dispose();
              multiUsersBuilder_ = null;
              multiUsers_ = Response.getMultiUsersField(other);
              bitField0_ = (bitField0_ & ~0x00000001);
              multiUsersBuilder_ =
                      GeneratedMessageV3.alwaysUseFieldBuilders ?
                              getMultiUsersFieldBuilder() : null;
            } else {
              // A non-empty field builder gets other's elements appended after its own.
              multiUsersBuilder_.addAllMessages(Response.getMultiUsersField(other));
            }
          }
        }
        // onlineUsers follows the same merge rules, using bit 0x2.
        if (onlineUsersBuilder_ == null) {
          if (!Response.getOnlineUsersField(other).isEmpty()) {
            if (onlineUsers_.isEmpty()) {
              onlineUsers_ = Response.getOnlineUsersField(other);
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureOnlineUsersIsMutable();
              onlineUsers_.addAll(Response.getOnlineUsersField(other));
            }
            onChanged();
          }
        } else {
          if (!Response.getOnlineUsersField(other).isEmpty()) {
            if (onlineUsersBuilder_.isEmpty()) {
              onlineUsersBuilder_.dispose();
              onlineUsersBuilder_ = null;
              onlineUsers_ = Response.getOnlineUsersField(other);
              bitField0_ = (bitField0_ & ~0x00000002);
              onlineUsersBuilder_ =
                      GeneratedMessageV3.alwaysUseFieldBuilders ?
                              getOnlineUsersFieldBuilder() : null;
            } else {
              onlineUsersBuilder_.addAllMessages(Response.getOnlineUsersField(other));
            }
          }
        }
        // onlineNum overwrites only when non-zero, like np.
        if (other.getOnlineNum() != 0L) {
          setOnlineNum(other.getOnlineNum());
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
        // Parses into a new message and then merges it, so a failed parse still merges what was
        // read, in the finally block.
        Response parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Response) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Ownership bits for the builder's lists: 0x1 set means multiUsers_ is an ArrayList this
       * builder may change in place, 0x2 the same for onlineUsers_; a clear bit means the list may
       * be shared and must be copied before any change.
       */
      private int bitField0_;

      private long np_ ;
      /**
       * <code>int64 np = 1;</code>
       * @return The np.
       */
      @Override
      public long getNp() {
        return np_;
      }
      /**
       * <code>int64 np = 1;</code>
       * @param value The np to set.
       * @return This builder for chaining.
       */
      public Builder setNp(long value) {
        
        np_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 np = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearNp() {
        
        np_ = 0L;
        onChanged();
        return this;
      }

      private java.util.List<RoomUserOuterClass.RoomUser> multiUsers_ =
              java.util.Collections.emptyList();
      /**
       * Copy-on-write: the first change after the list was shared or built copies it into a new
       * ArrayList; after buildPartial, adding one user copies the earlier elements and then
       * appends.
       */
      private void ensureMultiUsersIsMutable() {
        if ((bitField0_ & 0x00000001) == 0) {
          multiUsers_ = new java.util.ArrayList<>(multiUsers_);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * Null until an element builder is requested; once created it owns the elements and
       * multiUsers_ is set to null, so every list method checks this field first.
       */
      private RepeatedFieldBuilderV3<
              RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> multiUsersBuilder_;

      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public java.util.List<RoomUserOuterClass.RoomUser> getMultiUsersList() {
        if (multiUsersBuilder_ == null) {
          // Wrapped read-only so callers cannot change the list without going through the
          // ownership bit.
          return java.util.Collections.unmodifiableList(multiUsers_);
        } else {
          return multiUsersBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public int getMultiUsersCount() {
        if (multiUsersBuilder_ == null) {
          return multiUsers_.size();
        } else {
          return multiUsersBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public RoomUserOuterClass.RoomUser getMultiUsers(int index) {
        if (multiUsersBuilder_ == null) {
          return multiUsers_.get(index);
        } else {
          return multiUsersBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public Builder setMultiUsers(
              int index, RoomUserOuterClass.RoomUser value) {
        if (multiUsersBuilder_ == null) {
          // On the plain list path a null element is rejected here, before the list is touched.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMultiUsersIsMutable();
          multiUsers_.set(index, value);
          onChanged();
        } else {
          multiUsersBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public Builder setMultiUsers(
              int index, RoomUserOuterClass.RoomUser.Builder builderForValue) {
        if (multiUsersBuilder_ == null) {
          ensureMultiUsersIsMutable();
          // The element builder is built at once, so later changes to it do not affect the stored
          // element.
          multiUsers_.set(index, builderForValue.build());
          onChanged();
        } else {
          multiUsersBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public Builder addMultiUsers(RoomUserOuterClass.RoomUser value) {
        if (multiUsersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMultiUsersIsMutable();
          multiUsers_.add(value);
          onChanged();
        } else {
          multiUsersBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public Builder addMultiUsers(
              int index, RoomUserOuterClass.RoomUser value) {
        if (multiUsersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMultiUsersIsMutable();
          multiUsers_.add(index, value);
          onChanged();
        } else {
          multiUsersBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public Builder addMultiUsers(
              RoomUserOuterClass.RoomUser.Builder builderForValue) {
        if (multiUsersBuilder_ == null) {
          ensureMultiUsersIsMutable();
          multiUsers_.add(builderForValue.build());
          onChanged();
        } else {
          multiUsersBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public Builder addMultiUsers(
              int index, RoomUserOuterClass.RoomUser.Builder builderForValue) {
        if (multiUsersBuilder_ == null) {
          ensureMultiUsersIsMutable();
          multiUsers_.add(index, builderForValue.build());
          onChanged();
        } else {
          multiUsersBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public Builder addAllMultiUsers(
              Iterable<? extends RoomUserOuterClass.RoomUser> values) {
        if (multiUsersBuilder_ == null) {
          ensureMultiUsersIsMutable();
          // Appends every element of values in iteration order, rejecting null elements.
          AbstractMessageLite.Builder.addAll(
                  values, multiUsers_);
          onChanged();
        } else {
          multiUsersBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public Builder clearMultiUsers() {
        if (multiUsersBuilder_ == null) {
          // Swaps in the shared empty list and clears the bit, so the next add allocates a fresh
          // list.
          multiUsers_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          multiUsersBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public Builder removeMultiUsers(int index) {
        if (multiUsersBuilder_ == null) {
          ensureMultiUsersIsMutable();
          // Removes by position, shifting later elements down by one.
          multiUsers_.remove(index);
          onChanged();
        } else {
          multiUsersBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public RoomUserOuterClass.RoomUser.Builder getMultiUsersBuilder(
              int index) {
        // Asking for an element builder switches this field to the field-builder form for the rest
        // of this builder's life.
        return getMultiUsersFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public RoomUserOuterClass.RoomUserOrBuilder getMultiUsersOrBuilder(
              int index) {
        if (multiUsersBuilder_ == null) {
          return multiUsers_.get(index);  } else {
          return multiUsersBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public java.util.List<? extends RoomUserOuterClass.RoomUserOrBuilder>
      getMultiUsersOrBuilderList() {
        if (multiUsersBuilder_ != null) {
          return multiUsersBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(multiUsers_);
        }
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public RoomUserOuterClass.RoomUser.Builder addMultiUsersBuilder() {
        // Appends a new element that starts from the default RoomUser and returns its builder;
        // edits to it appear in the list and in the next build.
        return getMultiUsersFieldBuilder().addBuilder(
                RoomUserOuterClass.RoomUser.getDefaultInstance());
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public RoomUserOuterClass.RoomUser.Builder addMultiUsersBuilder(
              int index) {
        return getMultiUsersFieldBuilder().addBuilder(
                index, RoomUserOuterClass.RoomUser.getDefaultInstance());
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser multiUsers = 2;</code>
       */
      public java.util.List<RoomUserOuterClass.RoomUser.Builder>
      getMultiUsersBuilderList() {
        return getMultiUsersFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
              RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder>
      getMultiUsersFieldBuilder() {
        if (multiUsersBuilder_ == null) {
          // The field builder takes over the current list, told by the bit whether it may change
          // that list in place, and is linked to this builder so nested edits call onChanged.
          multiUsersBuilder_ = new RepeatedFieldBuilderV3<>(
                  multiUsers_, ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(), isClean());
          // Nulled so the plain list path, which every method skips once the field builder exists,
          // cannot read stale elements.
          multiUsers_ = null;
        }
        return multiUsersBuilder_;
      }

      private java.util.List<RoomUserOuterClass.RoomUser> onlineUsers_ =
              java.util.Collections.emptyList();
      /**
       * Copy-on-write for onlineUsers_, keyed on bit 0x2, in the same way as
       * ensureMultiUsersIsMutable.
       */
      private void ensureOnlineUsersIsMutable() {
        if ((bitField0_ & 0x00000002) == 0) {
          onlineUsers_ = new java.util.ArrayList<>(onlineUsers_);
          bitField0_ |= 0x00000002;
        }
      }

      /**
       * Null until an element builder is requested for onlineUsers; once it is set, onlineUsers_
       * is null.
       */
      private RepeatedFieldBuilderV3<
              RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> onlineUsersBuilder_;

      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public java.util.List<RoomUserOuterClass.RoomUser> getOnlineUsersList() {
        if (onlineUsersBuilder_ == null) {
          return java.util.Collections.unmodifiableList(onlineUsers_);
        } else {
          return onlineUsersBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public int getOnlineUsersCount() {
        if (onlineUsersBuilder_ == null) {
          return onlineUsers_.size();
        } else {
          return onlineUsersBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public RoomUserOuterClass.RoomUser getOnlineUsers(int index) {
        if (onlineUsersBuilder_ == null) {
          return onlineUsers_.get(index);
        } else {
          return onlineUsersBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public Builder setOnlineUsers(
              int index, RoomUserOuterClass.RoomUser value) {
        if (onlineUsersBuilder_ == null) {
          // On the plain list path a null element is rejected before the list is touched.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureOnlineUsersIsMutable();
          onlineUsers_.set(index, value);
          onChanged();
        } else {
          onlineUsersBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public Builder setOnlineUsers(
              int index, RoomUserOuterClass.RoomUser.Builder builderForValue) {
        if (onlineUsersBuilder_ == null) {
          ensureOnlineUsersIsMutable();
          onlineUsers_.set(index, builderForValue.build());
          onChanged();
        } else {
          onlineUsersBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public Builder addOnlineUsers(RoomUserOuterClass.RoomUser value) {
        if (onlineUsersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureOnlineUsersIsMutable();
          onlineUsers_.add(value);
          onChanged();
        } else {
          onlineUsersBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public Builder addOnlineUsers(
              int index, RoomUserOuterClass.RoomUser value) {
        if (onlineUsersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureOnlineUsersIsMutable();
          onlineUsers_.add(index, value);
          onChanged();
        } else {
          onlineUsersBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public Builder addOnlineUsers(
              RoomUserOuterClass.RoomUser.Builder builderForValue) {
        if (onlineUsersBuilder_ == null) {
          ensureOnlineUsersIsMutable();
          onlineUsers_.add(builderForValue.build());
          onChanged();
        } else {
          onlineUsersBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public Builder addOnlineUsers(
              int index, RoomUserOuterClass.RoomUser.Builder builderForValue) {
        if (onlineUsersBuilder_ == null) {
          ensureOnlineUsersIsMutable();
          onlineUsers_.add(index, builderForValue.build());
          onChanged();
        } else {
          onlineUsersBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public Builder addAllOnlineUsers(
              Iterable<? extends RoomUserOuterClass.RoomUser> values) {
        if (onlineUsersBuilder_ == null) {
          ensureOnlineUsersIsMutable();
          // Appends every element of values in iteration order, rejecting null elements.
          AbstractMessageLite.Builder.addAll(
                  values, onlineUsers_);
          onChanged();
        } else {
          onlineUsersBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public Builder clearOnlineUsers() {
        if (onlineUsersBuilder_ == null) {
          // Swaps in the shared empty list and clears bit 0x2.
          onlineUsers_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          onlineUsersBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public Builder removeOnlineUsers(int index) {
        if (onlineUsersBuilder_ == null) {
          ensureOnlineUsersIsMutable();
          onlineUsers_.remove(index);
          onChanged();
        } else {
          onlineUsersBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public RoomUserOuterClass.RoomUser.Builder getOnlineUsersBuilder(
              int index) {
        // Switches onlineUsers to the field-builder form for the rest of this builder's life.
        return getOnlineUsersFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public RoomUserOuterClass.RoomUserOrBuilder getOnlineUsersOrBuilder(
              int index) {
        if (onlineUsersBuilder_ == null) {
          return onlineUsers_.get(index);  } else {
          return onlineUsersBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public java.util.List<? extends RoomUserOuterClass.RoomUserOrBuilder>
      getOnlineUsersOrBuilderList() {
        if (onlineUsersBuilder_ != null) {
          return onlineUsersBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(onlineUsers_);
        }
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public RoomUserOuterClass.RoomUser.Builder addOnlineUsersBuilder() {
        return getOnlineUsersFieldBuilder().addBuilder(
                RoomUserOuterClass.RoomUser.getDefaultInstance());
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public RoomUserOuterClass.RoomUser.Builder addOnlineUsersBuilder(
              int index) {
        return getOnlineUsersFieldBuilder().addBuilder(
                index, RoomUserOuterClass.RoomUser.getDefaultInstance());
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 3;</code>
       */
      public java.util.List<RoomUserOuterClass.RoomUser.Builder>
      getOnlineUsersBuilderList() {
        return getOnlineUsersFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
              RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder>
      getOnlineUsersFieldBuilder() {
        if (onlineUsersBuilder_ == null) {
          // Hands the current list and its ownership bit to a new field builder linked to this
          // builder, then nulls the plain list.
          onlineUsersBuilder_ = new RepeatedFieldBuilderV3<>(
                  onlineUsers_, ((bitField0_ & 0x00000002) != 0),
                  getParentForChildren(), isClean());
          onlineUsers_ = null;
        }
        return onlineUsersBuilder_;
      }

      private long onlineNum_ ;
      /**
       * <code>int64 onlineNum = 4;</code>
       * @return The onlineNum.
       */
      @Override
      public long getOnlineNum() {
        return onlineNum_;
      }
      /**
       * <code>int64 onlineNum = 4;</code>
       * @param value The onlineNum to set.
       * @return This builder for chaining.
       */
      public Builder setOnlineNum(long value) {
        
        // Any long is accepted; a value of 0 is left out when the message is written.
        onlineNum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 onlineNum = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearOnlineNum() {
        
        onlineNum_ = 0L;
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


      // @@protoc_insertion_point(builder_scope:obteto.liveroom.protobuf.api.party.ApiRoomOnlineUsers.Response)
    }

    // @@protoc_insertion_point(class_scope:obteto.liveroom.protobuf.api.party.ApiRoomOnlineUsers.Response)
    private static final Response DEFAULT_INSTANCE;
    static {
      // Every field of the default instance is at its default, and its lists are the shared empty
      // list.
      DEFAULT_INSTANCE = new Response();
    }

    public static Response getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * One parser shared by every caller; parsePartialFrom runs the stream constructor, which reads
     * both repeated lists.
     */
    private static final Parser<Response>
            PARSER = new AbstractParser<Response>() {
      @Override
      public Response parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return new Response(input, extensionRegistry);
      }
    };

    public static Parser<Response> parser() {
      return PARSER;
    }

    @Override
    public Parser<Response> getParserForType() {
      return PARSER;
    }

    @Override
    public Response getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptor and reflection table for Request, assigned once in the static block below.
   */
  private static final Descriptors.Descriptor
          internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Request_descriptor;
  private static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Request_fieldAccessorTable;
  /**
   * Descriptor and reflection table for Response, assigned in the same static block.
   */
  private static final Descriptors.Descriptor
          internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Response_descriptor;
  private static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Response_fieldAccessorTable;

  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because the static block assigns it after the build; getDescriptor returns it.
   */
  private static  Descriptors.FileDescriptor
          descriptor;
  static {
    // Serialized form of the schema file, split into string pieces; it is passed as is to the
    // library and not read by this code.
    String[] descriptorData = {
            "\n4liveroom-pb/proto-party/api/ApiRoomOnl" +
                    "ineUsers.proto\0225obteto.liveroom.protobuf" +
                    ".api.party.ApiRoomOnlineUsers\032-liveroom-" +
                    "pb/proto-party/common/RoomUser.proto\"C\n\007" +
                    "Request\022\n\n\002np\030\001 \001(\003\022\014\n\004type\030\002 \001(\005\022\016\n\006r" +
                    "oomId\030\003 \001(\t\022\016\n\006showId\030\004 \001(\t\"\232\001\n\010Respons" +
                    "e\022\n\n\002np\030\001 \001(\003\0226\n\nmultiUsers\030\002 \003(\0132\".obt" +
                    "eto.liveroom.protobuf.RoomUser\0227\n\013online" +
                    "Users\030\003 \003(\0132\".obteto.liveroom.protobuf.R" +
                    "oomUser\022\021\n\tonlineNum\030\004 \001(\003B:\n#com.obteto" +
                    ".liveroom.proto.api.party\242\002\022ApiRoomOnlin" +
                    "eUsersb\006proto3"
    };
    // Builds the file descriptor and resolves the RoomUser type used by both repeated fields
    // against the dependency descriptor given in the array.
    descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                    new Descriptors.FileDescriptor[] {
                            RoomUserOuterClass.getDescriptor(),
                    });
    // Message types are taken by position, index 0 for Request and 1 for Response, so this order
    // must match the order in the serialized schema.
    internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Request_descriptor =
            getDescriptor().getMessageTypes().get(0);
    // These names are used to find accessor methods such as getNp and setNp by reflection; their
    // order follows the field order in the descriptor.
    internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Request_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Request_descriptor,
            new String[] { "Np", "Type", "RoomId", "ShowId", });
    internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Response_descriptor =
            getDescriptor().getMessageTypes().get(1);
    // Response's field names, in field-number order, for the same reflective accessor lookup.
    internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Response_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_obteto_liveroom_protobuf_api_party_ApiRoomOnlineUsers_Response_descriptor,
            new String[] { "Np", "MultiUsers", "OnlineUsers", "OnlineNum", });
    // Reads the dependency's descriptor so that its class is initialized along with this one.
    RoomUserOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
