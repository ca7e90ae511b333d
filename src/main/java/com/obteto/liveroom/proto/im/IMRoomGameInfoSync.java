/*
 * Defines two protocol buffer message types and the Java code that builds, reads and writes them.
 * The outer IMRoomGameInfoSyncMsg carries an int32 code and an optional nested InfoData. InfoData
 * carries a room info, an RTC info, a first player seat number and a repeated list of members, all
 * drawn from the common package. Each message is filled through its Builder, parsed by its static
 * PARSER (which runs a tag-reading constructor), and written by writeTo and getSerializedSize,
 * which skip fields holding default values. The static blocks must first build the file descriptor
 * and then look up both message descriptors and accessor tables, which every getDescriptor and
 * internalGetFieldAccessorTable call reads.
 */
package com.obteto.liveroom.proto.im;

import com.obteto.liveroom.proto.common.RTCInfoOuterClass;
import com.obteto.liveroom.proto.common.RoomGameInfo;
import com.obteto.liveroom.proto.common.RoomInfoOuterClass;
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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class that is never instantiated. Its static state is the file descriptor plus one
 * descriptor and one reflection accessor table per message. Both message classes and their
 * builders share this state.
 */
public final class IMRoomGameInfoSync {

  /**
   * Assigned once in the first static block and returned by getDescriptor. The later static block
   * depends on it already being set when it looks up the message types by position.
   */
  private static Descriptors.FileDescriptor descriptor;

  static {
    // Serialized form of the schema file that declares both messages, kept as escaped string
    // chunks. The escapes must stay exactly as written: internalBuildGeneratedFileFrom parses
    // these bytes, and any change alters or breaks every descriptor derived from them below.
    String[] descriptorData = {
        "\n-liveroom-pb/proto/im/IMRoomGameInfoSy"
            + "nc.proto\022+obteto.liveroom.protobuf.IMR"
            + "oomGameInfoSync\032&liveroom-pb/proto/com"
            + "mon/RTCInfo.proto\032\'liveroom-pb/proto/co"
            + "mmon/RoomInfo.proto\032+liveroom-pb/proto"
            + "/common/RoomGameInfo.proto\"n\n\025IMRoomGa"
            + "meInfoSyncMsg\022\f\n\004code\030\001 \001(\005\022G\n\010infoData"
            + "\030\002 \001(\01325.obteto.liveroom.protobuf.IMRoo"
            + "mGameInfoSync.InfoData\"\277\001\n\010InfoData\0224\n\010"
            + "roomInfo\030\001 \001(\0132\".obteto.liveroom.protobu"
            + "f.RoomInfo\0222\n\007rtcInfo\030\002 \001(\0132!.obteto.liv"
            + "eroom.protobuf.RTCInfo\022\027\n\017firstPlayerSe"
            + "at\030\003 \001(\005\0220\n\006member\030\004 \003(\0132 .obteto.liver"
            + "oom.protobuf.MemberB3\n\034com.obteto.liveroom.proto.im"
            + "\242\002\022IMRoomGameInfoSyncb\006p"
            + "roto3"
    };
    // Parses the serialized schema and links it against the descriptors of the three imported
    // schema files. The dependency array must list each imported file, or resolving the nested
    // RoomInfo, RTCInfo and Member field types fails during class initialization.
    descriptor = Descriptors.
        FileDescriptor.
        internalBuildGeneratedFileFrom(
            descriptorData, new Descriptors.FileDescriptor[]{
                com.obteto.liveroom.proto.common.RTCInfoOuterClass.getDescriptor(),
                com.obteto.liveroom.proto.common.RoomInfoOuterClass.getDescriptor(),
                com.obteto.liveroom.proto.common.RoomGameInfo.getDescriptor(),
        });
  }

  /**
   * Private so the holder is used only through its static members and nested types.
   */
  private IMRoomGameInfoSync() {
  }

  /**
   * Adds nothing to the registry because this schema declares no extensions. Callers can still
   * invoke it alongside other files' registration calls.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Forwards to the lite overload. The cast is what selects that overload instead of recursing
   * into this one.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * Read-only view implemented by both the message and its Builder, so code that only reads values
   * can accept either.
   */
  public interface IMRoomGameInfoSyncMsgOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>int32 code = 1;</code>
     *
     * @return The code.
     */
    int getCode();

    /**
     * <code>.obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData infoData = 2;</code>
     *
     * @return Whether the infoData field is set.
     */
    boolean hasInfoData();

    /**
     * <code>.obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData infoData = 2;</code>
     *
     * @return The infoData.
     */
    InfoData getInfoData();

    /**
     * <code>.obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData infoData = 2;</code>
     */
    InfoDataOrBuilder getInfoDataOrBuilder();
  }

  /**
   * Protobuf type
   * {@code obteto.liveroom.protobuf.IMRoomGameInfoSync.IMRoomGameInfoSyncMsg}
   */
  public static final class IMRoomGameInfoSyncMsg extends
      GeneratedMessageV3 implements
      IMRoomGameInfoSyncMsgOrBuilder {

    /**
     * Fixed serialization version for Java serialization of the message object.
     */
    private static final long serialVersionUID = 0L;

    // Use IMRoomGameInfoSyncMsg.newBuilder() to construct.
    private IMRoomGameInfoSyncMsg(
        com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // The base constructor takes over the builder's unknown fields. buildPartial then copies the
      // declared fields onto the new instance.
      super(builder);
    }

    /**
     * Creates the empty state used for DEFAULT_INSTANCE and as the starting point of parsing.
     * code_ stays 0 and infoData_ stays null, which the getters report as defaults.
     */
    private IMRoomGameInfoSyncMsg() {
    }

    @Override
    public Object newInstance(
        UnusedPrivateParameter unused) {
      // Called reflectively by the runtime, with a marker parameter, to get a blank instance of
      // this exact type.
      return new IMRoomGameInfoSyncMsg();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Fields seen on the wire that this schema does not declare, kept so that writing the
      // message again reproduces them.
      return this.unknownFields;
    }

    /**
     * Parsing constructor, used only by PARSER. It reads tags until end of input (tag 0) or an
     * end-group tag and fills fields as each tag arrives, in whatever order they appear.
     */
    private IMRoomGameInfoSyncMsg(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is consumed, so the stream position is left
      // untouched.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left three bits, OR-ed with the wire type in the
          // low three bits.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 8 = field 1 << 3 | wire type 0 (varint), the int32 code. If the field appears more
            // than once, the last value read wins.
            case 8: {
              code_ = input.readInt32();
              break;
            }
            // 18 = field 2 << 3 | wire type 2 (length-delimited), the nested InfoData. A second
            // occurrence is merged into the first rather than replacing it. For example, one
            // record setting firstPlayerSeat to 3 followed by one adding two members yields seat 3
            // with two members.
            case 18: {
              InfoData.Builder subBuilder = null;
              if (infoData_ != null) {
                subBuilder = infoData_.toBuilder();
              }
              infoData_ = input.readMessage(InfoData.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(infoData_);
                infoData_ = subBuilder.buildPartial();
              }

              break;
            }
            // Any other tag is stored in unknownFields so it survives re-serialization.
            // parseUnknownField returns false on an end-group tag, which ends this message.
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
        // Attaches the partly filled message so callers such as Builder.mergeFrom can recover the
        // fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped, so this constructor throws only one checked exception
        // type.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even a partial message handed out through the
        // exception has its unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      // Descriptor looked up by the outer class's static block; null only if read before that
      // block has run.
      return com.obteto.liveroom.proto.im.IMRoomGameInfoSync.internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_IMRoomGameInfoSyncMsg_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      // The accessor table is linked to these classes lazily, on the first reflective access.
      return com.obteto.liveroom.proto.im.IMRoomGameInfoSync.internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_IMRoomGameInfoSyncMsg_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              IMRoomGameInfoSyncMsg.class, IMRoomGameInfoSyncMsg.Builder.class);
    }

    /**
     * Field-number constants, also mixed into hashCode to tell fields apart.
     */
    public static final int CODE_FIELD_NUMBER = 1;
    /**
     * 0 is both the default and the "unset" value, so writeTo omits it and a parsed message cannot
     * distinguish an explicit 0 from absence.
     */
    private int code_;

    /**
     * <code>int32 code = 1;</code>
     *
     * @return The code.
     */
    @Override
    public int getCode() {
      return code_;
    }

    public static final int INFODATA_FIELD_NUMBER = 2;
    /**
     * Null means absent. This lets the message distinguish a missing InfoData from a present but
     * empty one.
     */
    private InfoData infoData_;

    /**
     * <code>.obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData infoData = 2;</code>
     *
     * @return Whether the infoData field is set.
     */
    @Override
    public boolean hasInfoData() {
      // Presence test. Unlike getInfoData, it reports false when the field is absent.
      return infoData_ != null;
    }

    /**
     * <code>.obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData infoData = 2;</code>
     *
     * @return The infoData.
     */
    @Override
    public InfoData getInfoData() {
      // Never returns null: an absent field reads as the shared empty InfoData, so use hasInfoData
      // to test presence.
      return infoData_ == null ? InfoData.getDefaultInstance() : infoData_;
    }

    /**
     * <code>.obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData infoData = 2;</code>
     */
    @Override
    public InfoDataOrBuilder getInfoDataOrBuilder() {
      // A built message is its own read-only view, so the plain getter serves here.
      return getInfoData();
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // No field carries a required constraint, so every call ends here with true and caches it.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field-number order and skips defaults. The bytes written must
     * match the count from getSerializedSize, which tests the same conditions.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // For example, code 0 emits nothing, while code 150 emits tag byte 8 followed by the varint
      // bytes 0x96 0x01.
      if (code_ != 0) {
        output.writeInt32(1, code_);
      }
      if (infoData_ != null) {
        // Written whenever present, even if the nested message is empty, because presence is
        // decided by the null check and not by content. An empty InfoData becomes two bytes: tag
        // 18 and length 0.
        output.writeMessage(2, getInfoData());
      }
      // Unknown fields go last so they round-trip unchanged.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize holds -1 until the first call. The cached value stays valid because the
      // fields of a built message are not reassigned afterwards.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (code_ != 0) {
        // Counts the tag plus the varint: 3 bytes for code 150. A negative code takes 11 bytes,
        // because negative int32 values are sign-extended to ten varint bytes.
        size += CodedOutputStream
            .computeInt32Size(1, code_);
      }
      if (infoData_ != null) {
        // Includes the tag, the length prefix and the nested message's own serialized size.
        size += CodedOutputStream
            .computeMessageSize(2, getInfoData());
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
      if (!(obj instanceof IMRoomGameInfoSyncMsg)) {
        return super.equals(obj);
      }
      IMRoomGameInfoSyncMsg other = (IMRoomGameInfoSyncMsg) obj;

      if (getCode()
          != other.getCode()) {
        return false;
      }
      // Presence is compared before content, so an absent infoData differs from a present empty
      // one.
      if (hasInfoData() != other.hasInfoData()) {
        return false;
      }
      if (hasInfoData()) {
        if (!getInfoData()
            .equals(other.getInfoData())) {
          return false;
        }
      }
      // Unknown fields take part, so two messages with the same declared fields but different
      // extra wire data are unequal.
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // memoizedHashCode of 0 means not yet computed. A hash that happens to come out as 0 is
      // therefore recomputed on every call, with the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes the descriptor hash, then each field's number and value, using fixed primes and
      // wrapping int overflow. For example, if the descriptor step leaves h, a code of 5 gives h =
      // 37*h + 1 and then h = 53*h + 5.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CODE_FIELD_NUMBER;
      // Code is mixed in even when 0, matching equals, which always compares it.
      hash = (53 * hash) + getCode();
      // InfoData is mixed in only when present, so equal messages hash equally under the same
      // presence rule equals uses.
      if (hasInfoData()) {
        hash = (37 * hash) + INFODATA_FIELD_NUMBER;
        hash = (53 * hash) + getInfoData()
            .hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static IMRoomGameInfoSyncMsg parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Each byte-based parseFrom overload delegates to PARSER. Malformed data throws
      // InvalidProtocolBufferException, and the optional registry is passed through to nested
      // parsing.
      return PARSER.parseFrom(data);
    }

    public static IMRoomGameInfoSyncMsg parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IMRoomGameInfoSyncMsg parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static IMRoomGameInfoSyncMsg parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IMRoomGameInfoSyncMsg parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static IMRoomGameInfoSyncMsg parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IMRoomGameInfoSyncMsg parseFrom(InputStream input)
        throws IOException {
      // The stream variants let an IOException from the stream propagate as-is instead of wrapping
      // it as a protocol error.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static IMRoomGameInfoSyncMsg parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static IMRoomGameInfoSyncMsg parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix and then exactly that many bytes, so several messages can be
      // read one after another from one stream. Returns null if the stream is already at its end.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static IMRoomGameInfoSyncMsg parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static IMRoomGameInfoSyncMsg parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static IMRoomGameInfoSyncMsg parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      // Creates an empty builder for reflective callers; same result as newBuilder().
      return newBuilder();
    }

    public static Builder newBuilder() {
      // Starts from the default instance, whose toBuilder returns a fresh empty Builder without
      // merging anything.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(IMRoomGameInfoSyncMsg prototype) {
      // The resulting builder is prefilled by merging the prototype, so the prototype itself is
      // never modified.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      // The default instance skips the merge because it has nothing to copy.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // Used when this message is nested inside another builder. The parent is told when this
      // builder changes, so the parent's cached state is invalidated.
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Protobuf type
     * {@code obteto.liveroom.protobuf.IMRoomGameInfoSync.IMRoomGameInfoSyncMsg}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        IMRoomGameInfoSyncMsgOrBuilder {

      public static final Descriptors.Descriptor
      getDescriptor() {
        // Same descriptor the message class returns; used by the builder's reflective field
        // access.
        return com.obteto.liveroom.proto.im.IMRoomGameInfoSync.internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_IMRoomGameInfoSyncMsg_descriptor;
      }

      @Override
      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        // Same accessor table as the message class, linked to the builder class here so reflective
        // setters reach this builder's methods.
        return com.obteto.liveroom.proto.im.IMRoomGameInfoSync.internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_IMRoomGameInfoSyncMsg_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                IMRoomGameInfoSyncMsg.class,
                Builder.class);
      }

      // Construct using com.obteto.liveroom.proto.im.IMRoomGameInfoSync.IMRoomGameInfoSyncMsg.newBuilder()
      private Builder() {
        // No field builder is created up front; see maybeForceBuilderInitialization.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // Keeps the parent link so nested edits propagate upward.
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        // Empty for this type: the outer message has no repeated field to preload a field builder
        // for.
        if (alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Builder clear() {
        // Resets the code to 0 and drops any nested value or field builder, so later edits start
        // from an empty message.
        super.clear();
        code_ = 0;

        // Both branches null infoData_. The second also discards the field builder, so hasInfoData
        // reports false afterwards.
        if (infoDataBuilder_ == null) {
          infoData_ = null;
        } else {
          infoData_ = null;
          infoDataBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return com.obteto.liveroom.proto.im.IMRoomGameInfoSync.internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_IMRoomGameInfoSyncMsg_descriptor;
      }

      @Override
      public IMRoomGameInfoSyncMsg getDefaultInstanceForType() {
        return IMRoomGameInfoSyncMsg.getDefaultInstance();
      }

      @Override
      public IMRoomGameInfoSyncMsg build() {
        // Cannot throw for this type, because isInitialized always returns true.
        IMRoomGameInfoSyncMsg result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public IMRoomGameInfoSyncMsg buildPartial() {
        // Copies the current values into a new message. When a field builder is active, its
        // build() snapshot is taken, so later edits through this builder do not reach the returned
        // message.
        IMRoomGameInfoSyncMsg result = new IMRoomGameInfoSyncMsg(this);
        result.code_ = code_;
        if (infoDataBuilder_ == null) {
          result.infoData_ = infoData_;
        } else {
          result.infoData_ = infoDataBuilder_.build();
        }
        // Marks this builder clean, so the next change notifies the parent again.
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
        // These overrides only narrow the return type to this Builder for chaining. The work is
        // the base class's reflective handling through the accessor table.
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
        // A message of this same type uses the typed merge below. Any other message goes to the
        // base reflective merge, which throws IllegalArgumentException when the descriptors
        // differ.
        if (other instanceof IMRoomGameInfoSyncMsg) {
          return mergeFrom((IMRoomGameInfoSyncMsg) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(IMRoomGameInfoSyncMsg other) {
        // Merging the shared default instance is a no-op, detected by identity to skip all field
        // checks.
        if (other == IMRoomGameInfoSyncMsg.getDefaultInstance()) {
          return this;
        }
        // Scalars are copied only when non-zero, so merging can never reset code to 0. Merging
        // code 7 into a builder holding 3 gives 7, but merging code 0 keeps 3.
        if (other.getCode() != 0) {
          setCode(other.getCode());
        }
        if (other.hasInfoData()) {
          // The nested message is merged recursively rather than replaced; see mergeInfoData.
          mergeInfoData(other.getInfoData());
        }
        // Unknown fields from the other message are added to this builder's own unknown fields.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Always true, since no field has required constraints.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses a whole message and then merges it into this builder.
        IMRoomGameInfoSyncMsg parsedMessage = null;
        try {
          parsedMessage = IMRoomGameInfoSyncMsg.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error, the partly read message is recovered, and the finally block merges
          // it before the exception propagates, so the builder keeps whatever was read.
          parsedMessage = (IMRoomGameInfoSyncMsg) e.getUnfinishedMessage();
          // Rethrows the original IOException when the protocol error wrapped one; otherwise
          // rethrows this exception.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder's working copy of code, copied into the message by buildPartial.
       */
      private int code_;

      /**
       * <code>int32 code = 1;</code>
       *
       * @return The code.
       */
      @Override
      public int getCode() {
        return code_;
      }

      /**
       * <code>int32 code = 1;</code>
       *
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public Builder setCode(int value) {

        // Takes any int without a range check, negative values included.
        code_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>int32 code = 1;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearCode() {

        // Resets to 0, which writeTo then omits.
        code_ = 0;
        onChanged();
        return this;
      }

      /**
       * Exactly one of these two fields holds the nested value. infoData_ holds it while no field
       * builder exists; after getInfoDataFieldBuilder runs, infoDataBuilder_ holds it and
       * infoData_ is null.
       */
      private InfoData infoData_;
      private SingleFieldBuilderV3<
          InfoData, InfoData.Builder, InfoDataOrBuilder> infoDataBuilder_;

      /**
       * <code>.obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData infoData = 2;</code>
       *
       * @return Whether the infoData field is set.
       */
      public boolean hasInfoData() {
        // True once a field builder exists, even if nothing was set through it. For example,
        // calling getInfoDataBuilder alone makes the built message carry an empty InfoData, which
        // is written as tag 18 and length 0.
        return infoDataBuilder_ != null || infoData_ != null;
      }

      /**
       * <code>.obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData infoData = 2;</code>
       *
       * @return The infoData.
       */
      public InfoData getInfoData() {
        // Reads from whichever holder is active, falling back to the default instance, so it never
        // returns null.
        if (infoDataBuilder_ == null) {
          return infoData_ == null ? InfoData.getDefaultInstance() : infoData_;
        } else {
          return infoDataBuilder_.getMessage();
        }
      }

      /**
       * <code>.obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData infoData = 2;</code>
       */
      public Builder setInfoData(InfoData value) {
        // Replaces the value rather than merging it. A null value is rejected with
        // NullPointerException in plain mode.
        if (infoDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          infoData_ = value;
          onChanged();
        } else {
          infoDataBuilder_.setMessage(value);
        }

        return this;
      }

      /**
       * <code>.obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData infoData = 2;</code>
       */
      public Builder setInfoData(
          InfoData.Builder builderForValue) {
        if (infoDataBuilder_ == null) {
          // The given builder is built at this moment, so later changes to it are not seen here.
          infoData_ = builderForValue.build();
          onChanged();
        } else {
          infoDataBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * <code>.obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData infoData = 2;</code>
       */
      public Builder mergeInfoData(InfoData value) {
        // With an existing value, value's fields are laid over it through a temporary builder. For
        // example, existing seat 2 merged with a value holding seat 0 and one member keeps seat 2
        // and gains the member. With no existing value, value is adopted as is.
        if (infoDataBuilder_ == null) {
          if (infoData_ != null) {
            infoData_ =
                InfoData.newBuilder(infoData_).mergeFrom(value).buildPartial();
          } else {
            infoData_ = value;
          }
          onChanged();
        } else {
          infoDataBuilder_.mergeFrom(value);
        }

        return this;
      }

      /**
       * <code>.obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData infoData = 2;</code>
       */
      public Builder clearInfoData() {
        // Returns the field to absent. In field-builder mode the builder is also dropped, so
        // hasInfoData becomes false.
        if (infoDataBuilder_ == null) {
          infoData_ = null;
          onChanged();
        } else {
          infoData_ = null;
          infoDataBuilder_ = null;
        }

        return this;
      }

      /**
       * <code>.obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData infoData = 2;</code>
       */
      public InfoData.Builder getInfoDataBuilder() {

        // Marks this builder changed, then switches to field-builder mode. The returned builder
        // stays linked, so edits made through it appear in later builds of this one.
        onChanged();
        return getInfoDataFieldBuilder().getBuilder();
      }

      /**
       * <code>.obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData infoData = 2;</code>
       */
      public InfoDataOrBuilder getInfoDataOrBuilder() {
        // Returns the live nested builder's view in field-builder mode, otherwise the stored or
        // default message.
        if (infoDataBuilder_ != null) {
          return infoDataBuilder_.getMessageOrBuilder();
        } else {
          return infoData_ == null ?
              InfoData.getDefaultInstance() : infoData_;
        }
      }

      /**
       * <code>.obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData infoData = 2;</code>
       */
      private SingleFieldBuilderV3<
          InfoData, InfoData.Builder, InfoDataOrBuilder>
      getInfoDataFieldBuilder() {
        // Lazily creates the field builder, seeded with the current value or the default instance.
        // Nulling infoData_ afterwards leaves a single owner of the value, which every accessor
        // relies on by checking infoDataBuilder_ first.
        if (infoDataBuilder_ == null) {
          infoDataBuilder_ = new SingleFieldBuilderV3<
              InfoData, InfoData.Builder, InfoDataOrBuilder>(
              getInfoData(),
              getParentForChildren(),
              isClean());
          infoData_ = null;
        }
        return infoDataBuilder_;
      }

      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Final override that only narrows the return type.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Final override that only narrows the return type; the incoming set is merged with any
        // unknown fields already held.
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared empty message, returned for absent fields and used as the starting point of
     * newBuilder.
     */
    private static final IMRoomGameInfoSyncMsg DEFAULT_INSTANCE;

    static {
      // Created in a static block, so it exists before any getter or builder of this type can ask
      // for it.
      DEFAULT_INSTANCE = new IMRoomGameInfoSyncMsg();
    }

    public static IMRoomGameInfoSyncMsg getDefaultInstance() {
      // Returns the same instance on every call, which is why mergeFrom can detect it by identity.
      return DEFAULT_INSTANCE;
    }

    private static final Parser<IMRoomGameInfoSyncMsg>
        PARSER = new AbstractParser<IMRoomGameInfoSyncMsg>() {
      @Override
      public IMRoomGameInfoSyncMsg parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new IMRoomGameInfoSyncMsg(input, extensionRegistry);
      }
    };

    public static Parser<IMRoomGameInfoSyncMsg> parser() {
      // Returned for use by containing messages, such as the infoData case in the parsing
      // constructor.
      return PARSER;
    }

    @Override
    public Parser<IMRoomGameInfoSyncMsg> getParserForType() {
      return PARSER;
    }

    @Override
    public IMRoomGameInfoSyncMsg getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view of InfoData shared by the message and its Builder.
   */
  public interface InfoDataOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>.obteto.liveroom.protobuf.RoomInfo roomInfo = 1;</code>
     *
     * @return Whether the roomInfo field is set.
     */
    boolean hasRoomInfo();

    /**
     * <code>.obteto.liveroom.protobuf.RoomInfo roomInfo = 1;</code>
     *
     * @return The roomInfo.
     */
    com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo getRoomInfo();

    /**
     * <code>.obteto.liveroom.protobuf.RoomInfo roomInfo = 1;</code>
     */
    com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfoOrBuilder getRoomInfoOrBuilder();

    /**
     * <code>.obteto.liveroom.protobuf.RTCInfo rtcInfo = 2;</code>
     *
     * @return Whether the rtcInfo field is set.
     */
    boolean hasRtcInfo();

    /**
     * <code>.obteto.liveroom.protobuf.RTCInfo rtcInfo = 2;</code>
     *
     * @return The rtcInfo.
     */
    com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo getRtcInfo();

    /**
     * <code>.obteto.liveroom.protobuf.RTCInfo rtcInfo = 2;</code>
     */
    com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfoOrBuilder getRtcInfoOrBuilder();

    /**
     * <code>int32 firstPlayerSeat = 3;</code>
     *
     * @return The firstPlayerSeat.
     */
    int getFirstPlayerSeat();

    /**
     * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
     */
    List<com.obteto.liveroom.proto.common.RoomGameInfo.Member>
    getMemberList();

    /**
     * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
     */
    com.obteto.liveroom.proto.common.RoomGameInfo.Member getMember(int index);

    /**
     * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
     */
    int getMemberCount();

    /**
     * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
     */
    List<? extends com.obteto.liveroom.proto.common.RoomGameInfo.MemberOrBuilder>
    getMemberOrBuilderList();

    /**
     * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
     */
    com.obteto.liveroom.proto.common.RoomGameInfo.MemberOrBuilder getMemberOrBuilder(
        int index);
  }

  /**
   * Protobuf type
   * {@code obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData}
   */
  public static final class InfoData extends
      GeneratedMessageV3 implements
      InfoDataOrBuilder {

    /**
     * Fixed serialization version for Java serialization of the message object.
     */
    private static final long serialVersionUID = 0L;

    // Use InfoData.newBuilder() to construct.
    private InfoData(
        com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // The base constructor takes over the builder's unknown fields. buildPartial fills in the
      // rest.
      super(builder);
    }

    private InfoData() {
      // Starts with the shared immutable empty list, so an empty message allocates no list and
      // member_ is never null.
      member_ = Collections.emptyList();
    }

    @Override
    public Object newInstance(
        UnusedPrivateParameter unused) {
      // Called reflectively by the runtime to get a blank instance.
      return new InfoData();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Fields seen on the wire that this schema does not declare.
      return this.unknownFields;
    }

    /**
     * Parsing constructor used only by PARSER. It reads tags until end of input or an end-group
     * tag.
     */
    private InfoData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0 is set once member_ has been replaced by a fresh ArrayList for this parse. Until
      // then member_ is the shared empty list, which must not be added to.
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
            // 10 = field 1 << 3 | wire type 2, roomInfo. A second occurrence is merged into the
            // first.
            case 10: {
              com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo.Builder subBuilder = null;
              if (roomInfo_ != null) {
                subBuilder = roomInfo_.toBuilder();
              }
              roomInfo_ = input.readMessage(com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(roomInfo_);
                roomInfo_ = subBuilder.buildPartial();
              }

              break;
            }
            // 18 = field 2 << 3 | wire type 2, rtcInfo, merged the same way on repetition.
            case 18: {
              com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo.Builder subBuilder = null;
              if (rtcInfo_ != null) {
                subBuilder = rtcInfo_.toBuilder();
              }
              rtcInfo_ = input.readMessage(com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(rtcInfo_);
                rtcInfo_ = subBuilder.buildPartial();
              }

              break;
            }
            // 24 = field 3 << 3 | wire type 0 (varint), firstPlayerSeat. The last value read wins.
            case 24: {
              firstPlayerSeat_ = input.readInt32();
              break;
            }
            // 34 = field 4 << 3 | wire type 2. Each occurrence appends one Member in input order,
            // so duplicates are kept and three records yield a list of three.
            case 34: {
              // The first member read allocates this parse's own list, so the shared empty list is
              // never modified.
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                member_ = new ArrayList<com.obteto.liveroom.proto.common.RoomGameInfo.Member>();
                mutable_bitField0_ |= 0x00000001;
              }
              member_.add(
                  input.readMessage(com.obteto.liveroom.proto.common.RoomGameInfo.Member.parser(), extensionRegistry));
              break;
            }
            default: {
              // Undeclared tags are kept in unknownFields. A false return signals an end-group tag
              // and ends this message.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message, including members read so far, for recovery by the
        // caller.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Freezes the list only if this parse created it, so callers of getMemberList cannot
        // modify the message. Otherwise member_ is still the immutable empty list.
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          member_ = Collections.unmodifiableList(member_);
        }
        // Runs on failure too, so a partial message still has its unknown fields.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return com.obteto.liveroom.proto.im.IMRoomGameInfoSync.internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_InfoData_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      // The accessor table is linked lazily, on the first reflective access.
      return com.obteto.liveroom.proto.im.IMRoomGameInfoSync.internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_InfoData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              InfoData.class, InfoData.Builder.class);
    }

    public static final int ROOMINFO_FIELD_NUMBER = 1;
    /**
     * Null means absent. The getter substitutes the default RoomInfo.
     */
    private com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo roomInfo_;

    /**
     * <code>.obteto.liveroom.protobuf.RoomInfo roomInfo = 1;</code>
     *
     * @return Whether the roomInfo field is set.
     */
    @Override
    public boolean hasRoomInfo() {
      return roomInfo_ != null;
    }

    /**
     * <code>.obteto.liveroom.protobuf.RoomInfo roomInfo = 1;</code>
     *
     * @return The roomInfo.
     */
    @Override
    public com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo getRoomInfo() {
      // Never returns null; use hasRoomInfo to test presence.
      return roomInfo_ == null ? com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo.getDefaultInstance() : roomInfo_;
    }

    /**
     * <code>.obteto.liveroom.protobuf.RoomInfo roomInfo = 1;</code>
     */
    @Override
    public com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfoOrBuilder getRoomInfoOrBuilder() {
      return getRoomInfo();
    }

    public static final int RTCINFO_FIELD_NUMBER = 2;
    /**
     * Null means absent. The getter substitutes the default RTCInfo.
     */
    private com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo rtcInfo_;

    /**
     * <code>.obteto.liveroom.protobuf.RTCInfo rtcInfo = 2;</code>
     *
     * @return Whether the rtcInfo field is set.
     */
    @Override
    public boolean hasRtcInfo() {
      return rtcInfo_ != null;
    }

    /**
     * <code>.obteto.liveroom.protobuf.RTCInfo rtcInfo = 2;</code>
     *
     * @return The rtcInfo.
     */
    @Override
    public com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo getRtcInfo() {
      // Never returns null; use hasRtcInfo to test presence.
      return rtcInfo_ == null ? com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo.getDefaultInstance() : rtcInfo_;
    }

    /**
     * <code>.obteto.liveroom.protobuf.RTCInfo rtcInfo = 2;</code>
     */
    @Override
    public com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfoOrBuilder getRtcInfoOrBuilder() {
      return getRtcInfo();
    }

    public static final int FIRSTPLAYERSEAT_FIELD_NUMBER = 3;
    /**
     * 0 is both the default and the unset value, so writeTo omits it.
     */
    private int firstPlayerSeat_;

    /**
     * <code>int32 firstPlayerSeat = 3;</code>
     *
     * @return The firstPlayerSeat.
     */
    @Override
    public int getFirstPlayerSeat() {
      return firstPlayerSeat_;
    }

    public static final int MEMBER_FIELD_NUMBER = 4;
    /**
     * Never null: it is either the shared empty list or an unmodifiable list.
     */
    private List<com.obteto.liveroom.proto.common.RoomGameInfo.Member> member_;

    /**
     * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
     */
    @Override
    public List<com.obteto.liveroom.proto.common.RoomGameInfo.Member> getMemberList() {
      // Returns the internal list directly. This is safe to hand out only because the list is
      // unmodifiable.
      return member_;
    }

    /**
     * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
     */
    @Override
    public List<? extends com.obteto.liveroom.proto.common.RoomGameInfo.MemberOrBuilder>
    getMemberOrBuilderList() {
      return member_;
    }

    /**
     * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
     */
    @Override
    public int getMemberCount() {
      // The count of member records parsed or added, with duplicates included.
      return member_.size();
    }

    /**
     * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
     */
    @Override
    public com.obteto.liveroom.proto.common.RoomGameInfo.Member getMember(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to getMemberCount() - 1.
      return member_.get(index);
    }

    /**
     * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
     */
    @Override
    public com.obteto.liveroom.proto.common.RoomGameInfo.MemberOrBuilder getMemberOrBuilder(
        int index) {
      return member_.get(index);
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // No field carries a required constraint, so the result is always true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Fields are written in ascending field-number order, and each nested message is written
      // only when present.
      if (roomInfo_ != null) {
        output.writeMessage(1, getRoomInfo());
      }
      if (rtcInfo_ != null) {
        output.writeMessage(2, getRtcInfo());
      }
      // A seat of 0 is omitted, so reading it back cannot tell 0 from unset.
      if (firstPlayerSeat_ != 0) {
        output.writeInt32(3, firstPlayerSeat_);
      }
      // Each member is written as its own field-4 record in list order. Three members produce
      // three records; an empty list writes nothing.
      for (int i = 0; i < member_.size(); i++) {
        output.writeMessage(4, member_.get(i));
      }
      // Unknown fields go last so they round-trip unchanged.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until the first call. The fields of a built message are not reassigned,
      // so the cached value stays valid.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      // The conditions here mirror writeTo exactly, so the size matches the bytes actually
      // written.
      if (roomInfo_ != null) {
        size += CodedOutputStream
            .computeMessageSize(1, getRoomInfo());
      }
      if (rtcInfo_ != null) {
        size += CodedOutputStream
            .computeMessageSize(2, getRtcInfo());
      }
      if (firstPlayerSeat_ != 0) {
        size += CodedOutputStream
            .computeInt32Size(3, firstPlayerSeat_);
      }
      // Sums each member's tag, length prefix and body separately.
      for (int i = 0; i < member_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(4, member_.get(i));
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
      if (!(obj instanceof InfoData)) {
        return super.equals(obj);
      }
      InfoData other = (InfoData) obj;

      // Presence is compared before content, so absent and present-but-empty values differ.
      if (hasRoomInfo() != other.hasRoomInfo()) {
        return false;
      }
      if (hasRoomInfo()) {
        if (!getRoomInfo()
            .equals(other.getRoomInfo())) {
          return false;
        }
      }
      if (hasRtcInfo() != other.hasRtcInfo()) {
        return false;
      }
      if (hasRtcInfo()) {
        if (!getRtcInfo()
            .equals(other.getRtcInfo())) {
          return false;
        }
      }
      if (getFirstPlayerSeat()
          != other.getFirstPlayerSeat()) {
        return false;
      }
      // List equality, so the same members in a different order are unequal.
      if (!getMemberList()
          .equals(other.getMemberList())) {
        return false;
      }
      // Unknown fields take part in equality.
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed, so a hash that happens to be 0 is recomputed on each call, with
      // the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasRoomInfo()) {
        hash = (37 * hash) + ROOMINFO_FIELD_NUMBER;
        hash = (53 * hash) + getRoomInfo()
            .hashCode();
      }
      if (hasRtcInfo()) {
        hash = (37 * hash) + RTCINFO_FIELD_NUMBER;
        hash = (53 * hash) + getRtcInfo()
            .hashCode();
      }
      // The seat is always mixed in, even when 0, because equals always compares it.
      hash = (37 * hash) + FIRSTPLAYERSEAT_FIELD_NUMBER;
      hash = (53 * hash) + getFirstPlayerSeat();
      // The member list is mixed in only when non-empty. Present nested messages are mixed in only
      // when set, matching the presence rules of equals.
      if (getMemberCount() > 0) {
        hash = (37 * hash) + MEMBER_FIELD_NUMBER;
        hash = (53 * hash) + getMemberList().hashCode();
      }
      // Unknown fields are mixed in last.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static InfoData parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Each parseFrom overload delegates to PARSER. Malformed data throws
      // InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }

    public static InfoData parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InfoData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static InfoData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InfoData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static InfoData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InfoData parseFrom(InputStream input)
        throws IOException {
      // The stream variants let an IOException from the stream propagate as-is.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static InfoData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static InfoData parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix and then that many bytes. Returns null if the stream is
      // already at its end.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static InfoData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static InfoData parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static InfoData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      // Starts from the default instance, whose toBuilder returns a fresh empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(InfoData prototype) {
      // The resulting builder is prefilled by merging the prototype; the prototype is unchanged.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      // The default instance skips the merge because it has nothing to copy.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // Used when this InfoData is nested inside a parent builder, which is notified of changes.
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Protobuf type
     * {@code obteto.liveroom.protobuf.IMRoomGameInfoSync.InfoData}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        InfoDataOrBuilder {

      public static final Descriptors.Descriptor
      getDescriptor() {
        // Same descriptor the message class returns; used by the builder's reflective field
        // access.
        return com.obteto.liveroom.proto.im.IMRoomGameInfoSync.internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_InfoData_descriptor;
      }

      @Override
      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        // Same accessor table as the message class, linked to the builder class for reflective
        // setters.
        return com.obteto.liveroom.proto.im.IMRoomGameInfoSync.internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_InfoData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                InfoData.class,
                Builder.class);
      }

      // Construct using com.obteto.liveroom.proto.im.IMRoomGameInfoSync.InfoData.newBuilder()
      private Builder() {
        // Field builders are created on demand unless the runtime flag below forces them.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // Keeps the parent link so nested edits propagate upward.
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        // When the runtime flag alwaysUseFieldBuilders is on, the member field builder is created
        // at once instead of on first demand. The two single-value fields stay lazy.
        if (alwaysUseFieldBuilders) {
          getMemberFieldBuilder();
        }
      }

      @Override
      public Builder clear() {
        // Returns every field to its default. Nested field builders are dropped, so has-checks
        // report false afterwards.
        super.clear();
        if (roomInfoBuilder_ == null) {
          roomInfo_ = null;
        } else {
          roomInfo_ = null;
          roomInfoBuilder_ = null;
        }
        if (rtcInfoBuilder_ == null) {
          rtcInfo_ = null;
        } else {
          rtcInfo_ = null;
          rtcInfoBuilder_ = null;
        }
        firstPlayerSeat_ = 0;

        // In plain mode, the list is reset to the shared empty list and the ownership bit is
        // cleared. In field-builder mode, the field builder is emptied but kept.
        if (memberBuilder_ == null) {
          member_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          memberBuilder_.clear();
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return com.obteto.liveroom.proto.im.IMRoomGameInfoSync.internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_InfoData_descriptor;
      }

      @Override
      public InfoData getDefaultInstanceForType() {
        return InfoData.getDefaultInstance();
      }

      @Override
      public InfoData build() {
        // Cannot throw for this type, because isInitialized always returns true.
        InfoData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public InfoData buildPartial() {
        // Copies current values into a new message. Active field builders contribute build()
        // snapshots, so later edits here do not reach the result.
        InfoData result = new InfoData(this);
        if (roomInfoBuilder_ == null) {
          result.roomInfo_ = roomInfo_;
        } else {
          result.roomInfo_ = roomInfoBuilder_.build();
        }
        if (rtcInfoBuilder_ == null) {
          result.rtcInfo_ = rtcInfo_;
        } else {
          result.rtcInfo_ = rtcInfoBuilder_.build();
        }
        result.firstPlayerSeat_ = firstPlayerSeat_;
        // Freezes the builder's own list and hands the same object to the message. Clearing the
        // bit means any later edit through this builder copies first, in ensureMemberIsMutable,
        // leaving the built message unaffected.
        if (memberBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            member_ = Collections.unmodifiableList(member_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.member_ = member_;
        } else {
          // The field builder returns an immutable snapshot of the current members.
          result.member_ = memberBuilder_.build();
        }
        // Marks this builder clean, so the next change notifies the parent again.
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
        // These overrides only narrow return types for chaining. The base class does the
        // reflective work through the accessor table.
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
        // A message of this same type uses the typed merge. Any other message goes to the base
        // reflective merge, which throws IllegalArgumentException when the descriptors differ.
        if (other instanceof InfoData) {
          return mergeFrom((InfoData) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(InfoData other) {
        // Merging the shared default instance is a no-op, detected by identity.
        if (other == InfoData.getDefaultInstance()) {
          return this;
        }
        // Present nested messages are merged recursively rather than replaced.
        if (other.hasRoomInfo()) {
          mergeRoomInfo(other.getRoomInfo());
        }
        if (other.hasRtcInfo()) {
          mergeRtcInfo(other.getRtcInfo());
        }
        // A seat of 0 is never copied, so merging cannot reset the seat to 0.
        if (other.getFirstPlayerSeat() != 0) {
          setFirstPlayerSeat(other.getFirstPlayerSeat());
        }
        // Members are always appended, never replaced, and duplicates are kept.
        if (memberBuilder_ == null) {
          if (!other.member_
              .isEmpty()) {
            // An empty own list adopts the other's list without copying, and clearing the bit
            // marks it shared. For example, merging [A,B] into [] shares the other's list; a later
            // addMember(C) first copies it to a new ArrayList and ends with [A,B,C].
            if (member_.isEmpty()) {
              member_ = other.member_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureMemberIsMutable();
              member_.addAll(other.member_);
            }
            onChanged();
          }
        } else {
          if (!other.member_
              .isEmpty()) {
            // An empty field builder is disposed and replaced by the other's shared list. A new
            // field builder is created only if the runtime flag forces one.
            if (memberBuilder_.isEmpty()) {
              memberBuilder_.dispose();
              memberBuilder_ = null;
              member_ = other.member_;
              bitField0_ = (bitField0_ & ~0x00000001);
              memberBuilder_ =
                  GeneratedMessageV3.alwaysUseFieldBuilders
                      ? getMemberFieldBuilder() : null;
            } else {
              // Otherwise the other's members are appended through the field builder.
              memberBuilder_.addAllMessages(other.member_);
            }
          }
        }
        // Unknown fields from the other message are added to this builder's own.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Always true, since no field has required constraints.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses a whole InfoData and then merges it into this builder.
        InfoData parsedMessage = null;
        try {
          parsedMessage = InfoData.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On error, the partly read message is merged in the finally block before the exception
          // propagates, so the builder keeps the fields and members read so far.
          parsedMessage = (InfoData) e.getUnfinishedMessage();
          // Rethrows the original IOException when the protocol error wrapped one.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Bit 0x1 set means member_ is a mutable ArrayList owned by this builder alone. Cleared
       * means member_ may be shared with a built message or another message, and must be copied
       * before any change.
       */
      private int bitField0_;

      /**
       * Exactly one of roomInfo_ and roomInfoBuilder_ holds the value: the plain field until
       * getRoomInfoFieldBuilder runs, then the field builder.
       */
      private com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo roomInfo_;
      private SingleFieldBuilderV3<
          com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo, com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo.Builder,
              com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfoOrBuilder> roomInfoBuilder_;

      /**
       * <code>.obteto.liveroom.protobuf.RoomInfo roomInfo = 1;</code>
       *
       * @return Whether the roomInfo field is set.
       */
      public boolean hasRoomInfo() {
        // True once a field builder exists, even if nothing was set through it. After
        // getRoomInfoBuilder alone, the built message carries an empty RoomInfo.
        return roomInfoBuilder_ != null || roomInfo_ != null;
      }

      /**
       * <code>.obteto.liveroom.protobuf.RoomInfo roomInfo = 1;</code>
       *
       * @return The roomInfo.
       */
      public com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo getRoomInfo() {
        // Reads from whichever holder is active, falling back to the default instance.
        if (roomInfoBuilder_ == null) {
          return roomInfo_ == null ? com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo.getDefaultInstance() : roomInfo_;
        } else {
          return roomInfoBuilder_.getMessage();
        }
      }

      /**
       * <code>.obteto.liveroom.protobuf.RoomInfo roomInfo = 1;</code>
       */
      public Builder setRoomInfo(com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo value) {
        // Replaces the value rather than merging it. A null value is rejected in plain mode.
        if (roomInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          roomInfo_ = value;
          onChanged();
        } else {
          roomInfoBuilder_.setMessage(value);
        }

        return this;
      }

      /**
       * <code>.obteto.liveroom.protobuf.RoomInfo roomInfo = 1;</code>
       */
      public Builder setRoomInfo(
          com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo.Builder builderForValue) {
        if (roomInfoBuilder_ == null) {
          // The given builder is built now, so later changes to it are not seen.
          roomInfo_ = builderForValue.build();
          onChanged();
        } else {
          roomInfoBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * <code>.obteto.liveroom.protobuf.RoomInfo roomInfo = 1;</code>
       */
      public Builder mergeRoomInfo(com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo value) {
        // With an existing value, value's set fields are laid over it through a temporary builder.
        // With none, value is adopted as is.
        if (roomInfoBuilder_ == null) {
          if (roomInfo_ != null) {
            roomInfo_ =
                com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo.newBuilder(roomInfo_).mergeFrom(value).buildPartial();
          } else {
            roomInfo_ = value;
          }
          onChanged();
        } else {
          roomInfoBuilder_.mergeFrom(value);
        }

        return this;
      }

      /**
       * <code>.obteto.liveroom.protobuf.RoomInfo roomInfo = 1;</code>
       */
      public Builder clearRoomInfo() {
        // Returns roomInfo to absent, dropping any field builder.
        if (roomInfoBuilder_ == null) {
          roomInfo_ = null;
          onChanged();
        } else {
          roomInfo_ = null;
          roomInfoBuilder_ = null;
        }

        return this;
      }

      /**
       * <code>.obteto.liveroom.protobuf.RoomInfo roomInfo = 1;</code>
       */
      public com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo.Builder getRoomInfoBuilder() {

        // Marks this builder changed and switches to field-builder mode. Edits through the
        // returned builder show up in later builds.
        onChanged();
        return getRoomInfoFieldBuilder().getBuilder();
      }

      /**
       * <code>.obteto.liveroom.protobuf.RoomInfo roomInfo = 1;</code>
       */
      public com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfoOrBuilder getRoomInfoOrBuilder() {
        // Returns the live nested builder's view when one exists, otherwise the stored or default
        // message.
        if (roomInfoBuilder_ != null) {
          return roomInfoBuilder_.getMessageOrBuilder();
        } else {
          return roomInfo_ == null ?
              com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo.getDefaultInstance() : roomInfo_;
        }
      }

      /**
       * <code>.obteto.liveroom.protobuf.RoomInfo roomInfo = 1;</code>
       */
      private SingleFieldBuilderV3<
          com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo, com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo.Builder,
              com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfoOrBuilder>
      getRoomInfoFieldBuilder() {
        // Lazily creates the field builder seeded with the current value. Nulling roomInfo_
        // afterwards leaves the field builder as sole owner.
        if (roomInfoBuilder_ == null) {
          roomInfoBuilder_ = new SingleFieldBuilderV3<
              com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo, com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfo.Builder,
              com.obteto.liveroom.proto.common.RoomInfoOuterClass.RoomInfoOrBuilder>(
              getRoomInfo(),
              getParentForChildren(),
              isClean());
          roomInfo_ = null;
        }
        return roomInfoBuilder_;
      }

      /**
       * Same two-holder scheme as roomInfo: the plain field until getRtcInfoFieldBuilder runs,
       * then the field builder.
       */
      private com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo rtcInfo_;
      private SingleFieldBuilderV3<
          com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo, com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo.Builder,
              com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfoOrBuilder> rtcInfoBuilder_;

      /**
       * <code>.obteto.liveroom.protobuf.RTCInfo rtcInfo = 2;</code>
       *
       * @return Whether the rtcInfo field is set.
       */
      public boolean hasRtcInfo() {
        // True once a field builder exists, even if nothing was set through it.
        return rtcInfoBuilder_ != null || rtcInfo_ != null;
      }

      /**
       * <code>.obteto.liveroom.protobuf.RTCInfo rtcInfo = 2;</code>
       *
       * @return The rtcInfo.
       */
      public com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo getRtcInfo() {
        // Reads from whichever holder is active, falling back to the default instance.
        if (rtcInfoBuilder_ == null) {
          return rtcInfo_ == null ? com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo.getDefaultInstance() : rtcInfo_;
        } else {
          return rtcInfoBuilder_.getMessage();
        }
      }

      /**
       * <code>.obteto.liveroom.protobuf.RTCInfo rtcInfo = 2;</code>
       */
      public Builder setRtcInfo(com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo value) {
        // Replaces the value rather than merging it. A null value is rejected in plain mode.
        if (rtcInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          rtcInfo_ = value;
          onChanged();
        } else {
          rtcInfoBuilder_.setMessage(value);
        }

        return this;
      }

      /**
       * <code>.obteto.liveroom.protobuf.RTCInfo rtcInfo = 2;</code>
       */
      public Builder setRtcInfo(
          com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo.Builder builderForValue) {
        if (rtcInfoBuilder_ == null) {
          // The given builder is built now, so later changes to it are not seen.
          rtcInfo_ = builderForValue.build();
          onChanged();
        } else {
          rtcInfoBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * <code>.obteto.liveroom.protobuf.RTCInfo rtcInfo = 2;</code>
       */
      public Builder mergeRtcInfo(com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo value) {
        // With an existing value, value's fields are laid over it. With none, value is adopted as
        // is.
        if (rtcInfoBuilder_ == null) {
          if (rtcInfo_ != null) {
            rtcInfo_ =
                com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo.newBuilder(rtcInfo_).mergeFrom(value).buildPartial();
          } else {
            rtcInfo_ = value;
          }
          onChanged();
        } else {
          rtcInfoBuilder_.mergeFrom(value);
        }

        return this;
      }

      /**
       * <code>.obteto.liveroom.protobuf.RTCInfo rtcInfo = 2;</code>
       */
      public Builder clearRtcInfo() {
        // Returns rtcInfo to absent, dropping any field builder.
        if (rtcInfoBuilder_ == null) {
          rtcInfo_ = null;
          onChanged();
        } else {
          rtcInfo_ = null;
          rtcInfoBuilder_ = null;
        }

        return this;
      }

      /**
       * <code>.obteto.liveroom.protobuf.RTCInfo rtcInfo = 2;</code>
       */
      public com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo.Builder getRtcInfoBuilder() {

        // Marks this builder changed and switches to field-builder mode. The returned builder
        // stays linked.
        onChanged();
        return getRtcInfoFieldBuilder().getBuilder();
      }

      /**
       * <code>.obteto.liveroom.protobuf.RTCInfo rtcInfo = 2;</code>
       */
      public com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfoOrBuilder getRtcInfoOrBuilder() {
        // Returns the live nested builder's view when one exists, otherwise the stored or default
        // message.
        if (rtcInfoBuilder_ != null) {
          return rtcInfoBuilder_.getMessageOrBuilder();
        } else {
          return rtcInfo_ == null ?
              com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo.getDefaultInstance() : rtcInfo_;
        }
      }

      /**
       * <code>.obteto.liveroom.protobuf.RTCInfo rtcInfo = 2;</code>
       */
      private SingleFieldBuilderV3<
          com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo, com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo.Builder,
              com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfoOrBuilder>
      getRtcInfoFieldBuilder() {
        // Lazily creates the field builder seeded with the current value. Nulling rtcInfo_
        // afterwards leaves one owner.
        if (rtcInfoBuilder_ == null) {
          rtcInfoBuilder_ = new SingleFieldBuilderV3<
              com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo, com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfo.Builder,
              com.obteto.liveroom.proto.common.RTCInfoOuterClass.RTCInfoOrBuilder>(
              getRtcInfo(),
              getParentForChildren(),
              isClean());
          rtcInfo_ = null;
        }
        return rtcInfoBuilder_;
      }

      /**
       * Builder's working copy of the seat number.
       */
      private int firstPlayerSeat_;

      /**
       * <code>int32 firstPlayerSeat = 3;</code>
       *
       * @return The firstPlayerSeat.
       */
      @Override
      public int getFirstPlayerSeat() {
        return firstPlayerSeat_;
      }

      /**
       * <code>int32 firstPlayerSeat = 3;</code>
       *
       * @param value The firstPlayerSeat to set.
       * @return This builder for chaining.
       */
      public Builder setFirstPlayerSeat(int value) {

        // Takes any int without a range check. Note that 0 is later omitted on the wire.
        firstPlayerSeat_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>int32 firstPlayerSeat = 3;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearFirstPlayerSeat() {

        // Resets to 0, which writeTo then omits.
        firstPlayerSeat_ = 0;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list with the ownership bit clear, so the first write
       * copies it.
       */
      private List<com.obteto.liveroom.proto.common.RoomGameInfo.Member> member_ =
          Collections.emptyList();

      /**
       * Copy-on-write guard for the member list. If member_ is shared, for instance handed to a
       * built message by buildPartial, adding a member first copies it into a new ArrayList, so
       * the message keeps its original contents.
       */
      private void ensureMemberIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          member_ = new ArrayList<com.obteto.liveroom.proto.common.RoomGameInfo.Member>(member_);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * Null until getMemberFieldBuilder runs. Afterwards it owns the member list and member_ is
       * null.
       */
      private RepeatedFieldBuilderV3<
          com.obteto.liveroom.proto.common.RoomGameInfo.Member, com.obteto.liveroom.proto.common.RoomGameInfo.Member.Builder, com.obteto.liveroom.proto.common.RoomGameInfo.MemberOrBuilder> memberBuilder_;

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public List<com.obteto.liveroom.proto.common.RoomGameInfo.Member> getMemberList() {
        // In plain mode, returns an unmodifiable view, so callers cannot bypass the copy-on-write
        // guard.
        if (memberBuilder_ == null) {
          return Collections.unmodifiableList(member_);
        } else {
          return memberBuilder_.getMessageList();
        }
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public int getMemberCount() {
        // Reads the count from whichever holder is active.
        if (memberBuilder_ == null) {
          return member_.size();
        } else {
          return memberBuilder_.getCount();
        }
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public com.obteto.liveroom.proto.common.RoomGameInfo.Member getMember(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getMemberCount() - 1.
        if (memberBuilder_ == null) {
          return member_.get(index);
        } else {
          return memberBuilder_.getMessage(index);
        }
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public Builder setMember(
          int index, com.obteto.liveroom.proto.common.RoomGameInfo.Member value) {
        // Replaces the member at index, which must lie within 0 to count - 1. A null value is
        // rejected in plain mode.
        if (memberBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMemberIsMutable();
          member_.set(index, value);
          onChanged();
        } else {
          memberBuilder_.setMessage(index, value);
        }
        return this;
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public Builder setMember(
          int index, com.obteto.liveroom.proto.common.RoomGameInfo.Member.Builder builderForValue) {
        if (memberBuilder_ == null) {
          // The given builder is built now, and the list is copied first if it is shared.
          ensureMemberIsMutable();
          member_.set(index, builderForValue.build());
          onChanged();
        } else {
          memberBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public Builder addMember(com.obteto.liveroom.proto.common.RoomGameInfo.Member value) {
        // Appends at the end. A null value is rejected in plain mode.
        if (memberBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMemberIsMutable();
          member_.add(value);
          onChanged();
        } else {
          memberBuilder_.addMessage(value);
        }
        return this;
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public Builder addMember(
          int index, com.obteto.liveroom.proto.common.RoomGameInfo.Member value) {
        // Inserts at index, which may range from 0 to count inclusive. Later members shift up by
        // one.
        if (memberBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMemberIsMutable();
          member_.add(index, value);
          onChanged();
        } else {
          memberBuilder_.addMessage(index, value);
        }
        return this;
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public Builder addMember(
          com.obteto.liveroom.proto.common.RoomGameInfo.Member.Builder builderForValue) {
        if (memberBuilder_ == null) {
          // Appends a member built from builderForValue at this moment.
          ensureMemberIsMutable();
          member_.add(builderForValue.build());
          onChanged();
        } else {
          memberBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public Builder addMember(
          int index, com.obteto.liveroom.proto.common.RoomGameInfo.Member.Builder builderForValue) {
        if (memberBuilder_ == null) {
          // Inserts a member built now at index, shifting later members up.
          ensureMemberIsMutable();
          member_.add(index, builderForValue.build());
          onChanged();
        } else {
          memberBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public Builder addAllMember(
          Iterable<? extends com.obteto.liveroom.proto.common.RoomGameInfo.Member> values) {
        if (memberBuilder_ == null) {
          // The helper rejects null elements with NullPointerException. The list is made private
          // first, so a shared list is never extended in place.
          ensureMemberIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, member_);
          onChanged();
        } else {
          memberBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public Builder clearMember() {
        // Resets to the shared empty list and clears the ownership bit, or empties the field
        // builder if one is active.
        if (memberBuilder_ == null) {
          member_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          memberBuilder_.clear();
        }
        return this;
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public Builder removeMember(int index) {
        // Removes the member at index, and later members shift down by one. For example, removing
        // index 0 from [A,B,C] leaves [B,C].
        if (memberBuilder_ == null) {
          ensureMemberIsMutable();
          member_.remove(index);
          onChanged();
        } else {
          memberBuilder_.remove(index);
        }
        return this;
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public com.obteto.liveroom.proto.common.RoomGameInfo.Member.Builder getMemberBuilder(
          int index) {
        // Switches this builder permanently to field-builder mode for members, then returns a live
        // builder for the element at index.
        return getMemberFieldBuilder().getBuilder(index);
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public com.obteto.liveroom.proto.common.RoomGameInfo.MemberOrBuilder getMemberOrBuilder(
          int index) {
        if (memberBuilder_ == null) {
          return member_.get(index);
        } else {
          return memberBuilder_.getMessageOrBuilder(index);
        }
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public List<? extends com.obteto.liveroom.proto.common.RoomGameInfo.MemberOrBuilder>
      getMemberOrBuilderList() {
        if (memberBuilder_ != null) {
          return memberBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(member_);
        }
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public com.obteto.liveroom.proto.common.RoomGameInfo.Member.Builder addMemberBuilder() {
        // Appends a default Member and returns its live builder, so fields set on it appear in
        // later builds.
        return getMemberFieldBuilder().addBuilder(
            com.obteto.liveroom.proto.common.RoomGameInfo.Member.getDefaultInstance());
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public com.obteto.liveroom.proto.common.RoomGameInfo.Member.Builder addMemberBuilder(
          int index) {
        // Inserts a default Member at index and returns its live builder.
        return getMemberFieldBuilder().addBuilder(
            index, com.obteto.liveroom.proto.common.RoomGameInfo.Member.getDefaultInstance());
      }

      /**
       * <code>repeated .obteto.liveroom.protobuf.Member member = 4;</code>
       */
      public List<com.obteto.liveroom.proto.common.RoomGameInfo.Member.Builder>
      getMemberBuilderList() {
        // Switches to field-builder mode and returns live builders for every member, in order.
        return getMemberFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilderV3<
          com.obteto.liveroom.proto.common.RoomGameInfo.Member, com.obteto.liveroom.proto.common.RoomGameInfo.Member.Builder, com.obteto.liveroom.proto.common.RoomGameInfo.MemberOrBuilder>
      getMemberFieldBuilder() {
        // Hands member_ to the field builder together with whether this builder owns it, so the
        // field builder copies a shared list before changing it. Nulling member_ afterwards makes
        // the field builder the sole owner, and every member accessor checks memberBuilder_ first.
        if (memberBuilder_ == null) {
          memberBuilder_ = new RepeatedFieldBuilderV3<
              com.obteto.liveroom.proto.common.RoomGameInfo.Member, com.obteto.liveroom.proto.common.RoomGameInfo.Member.Builder,
              com.obteto.liveroom.proto.common.RoomGameInfo.MemberOrBuilder>(
              member_,
              ((bitField0_ & 0x00000001) != 0),
              getParentForChildren(),
              isClean());
          member_ = null;
        }
        return memberBuilder_;
      }

      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Final override that only narrows the return type.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Final override that only narrows the return type; the incoming set is merged with
        // existing unknown fields.
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared empty InfoData, returned for absent fields and used as the starting point of
     * newBuilder.
     */
    private static final InfoData DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new InfoData();
    }

    public static InfoData getDefaultInstance() {
      // Returns the same instance on every call, which is why mergeFrom can detect it by identity.
      return DEFAULT_INSTANCE;
    }

    private static final Parser<InfoData>
        PARSER = new AbstractParser<InfoData>() {
      @Override
      public InfoData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new InfoData(input, extensionRegistry);
      }
    };

    public static Parser<InfoData> parser() {
      // Also used by the outer message's parsing constructor to read nested infoData records.
      return PARSER;
    }

    @Override
    public Parser<InfoData> getParserForType() {
      return PARSER;
    }

    @Override
    public InfoData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptor and accessor table per message type, assigned in the static block below and read by
   * both message and builder classes.
   */
  private static final Descriptors.Descriptor
      internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_IMRoomGameInfoSyncMsg_descriptor;
  private static final
  GeneratedMessageV3.FieldAccessorTable
      internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_IMRoomGameInfoSyncMsg_fieldAccessorTable;

  private static final Descriptors.Descriptor
      internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_InfoData_descriptor;
  private static final
  GeneratedMessageV3.FieldAccessorTable
      internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_InfoData_fieldAccessorTable;

  static {
    // Looked up by declaration position in the schema: index 0 is the outer message and index 1 is
    // InfoData. Reordering the messages in the schema without changing these indices would swap
    // them.
    internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_IMRoomGameInfoSyncMsg_descriptor =
        getDescriptor().getMessageTypes().get(0);
    // The names are the camel-case field names the accessor table uses to find methods such as
    // getCode and setCode by reflection. They must match the accessor names in the classes above.
    internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_IMRoomGameInfoSyncMsg_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_IMRoomGameInfoSyncMsg_descriptor,
        new String[]{"Code", "InfoData",});
    internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_InfoData_descriptor =
        getDescriptor().getMessageTypes().get(1);
    // Listed in field-number order: roomInfo, rtcInfo, firstPlayerSeat, member.
    internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_InfoData_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_obteto_liveroom_protobuf_IMRoomGameInfoSync_InfoData_descriptor,
        new String[]{"RoomInfo", "RtcInfo", "FirstPlayerSeat", "Member",});
    // Touches each dependency's descriptor so that those classes are initialized together with
    // this one.
    RTCInfoOuterClass.getDescriptor();
    RoomInfoOuterClass.getDescriptor();
    RoomGameInfo.getDescriptor();
  }

  public static Descriptors.FileDescriptor
  getDescriptor() {
    // Returns the file descriptor built in the first static block. Both static blocks complete
    // during class initialization, before other code can call this.
    return descriptor;
  }

}
