/*
 * Defines a protobuf message for a room pop-up notification with five proto3 scalar fields: an
 * int32 type, three UTF-8 string keys for title, content and button, and an int32 countdown. Bytes
 * come in through the static parseFrom overloads or Builder.mergeFrom, which all delegate to
 * PARSER. PARSER runs the private stream constructor, which reads each tag into a field. New
 * messages are made with newBuilder, the setters and build, which copies the builder's fields into
 * a fresh instance. Serialization writes only non-default fields, followed by any unknown fields
 * kept from parsing. The static block at the end builds the descriptor and the accessor table that
 * the reflective methods depend on.
 */
package com.obteto.liveroom.proto.im;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Cannot be instantiated; its static state is the file descriptor plus the descriptor and accessor
 * table for the IMRoomPopWindowNotify message class declared inside it.
 */
public final class IMRoomPopWindowNotifyOuterClass {
  private IMRoomPopWindowNotifyOuterClass() {}
  /**
   * The body is empty, so a call leaves the registry as it was.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Casts to the lite type and calls the empty overload, so this call also leaves the registry
   * unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the message and its Builder, so callers can read the five fields from
   * either one without building first; each string field has a String getter and a ByteString
   * getter.
   */
  public interface IMRoomPopWindowNotifyOrBuilder extends
      // @@protoc_insertion_point(interface_extends:obteto.liveroom.protobuf.IMRoomPopWindowNotify.IMRoomPopWindowNotify)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>int32 type = 1;</code>
     */
    int getType();

    /**
     * <code>string titleKey = 2;</code>
     */
    String getTitleKey();
    /**
     * <code>string titleKey = 2;</code>
     */
    ByteString
        getTitleKeyBytes();

    /**
     * <code>string contentKey = 3;</code>
     */
    String getContentKey();
    /**
     * <code>string contentKey = 3;</code>
     */
    ByteString
        getContentKeyBytes();

    /**
     * <code>string buttonKey = 4;</code>
     */
    String getButtonKey();
    /**
     * <code>string buttonKey = 4;</code>
     */
    ByteString
        getButtonKeyBytes();

    /**
     * <code>int32 countDownSeconds = 5;</code>
     */
    int getCountDownSeconds();
  }
  /**
   * Protobuf type {@code obteto.liveroom.protobuf.IMRoomPopWindowNotify.IMRoomPopWindowNotify}
   */
  public  static final class IMRoomPopWindowNotify extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:obteto.liveroom.protobuf.IMRoomPopWindowNotify.IMRoomPopWindowNotify)
      IMRoomPopWindowNotifyOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use IMRoomPopWindowNotify.newBuilder() to construct.
    private IMRoomPopWindowNotify(GeneratedMessageV3.Builder<?> builder) {
      // Used only by buildPartial; that method sets the five fields right after this constructor
      // returns.
      super(builder);
    }

    /**
     * Puts every field at its proto3 default: zero for the ints and the empty string for the
     * strings. Used for DEFAULT_INSTANCE, newInstance and as the first step of the parsing
     * constructor.
     */
    private IMRoomPopWindowNotify() {
      type_ = 0;
      titleKey_ = "";
      contentKey_ = "";
      buttonKey_ = "";
      countDownSeconds_ = 0;
    }

    @Override
    public Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      // Returns a fresh message with default values, separate from DEFAULT_INSTANCE.
      return new IMRoomPopWindowNotify();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Holds fields whose tags the parse loop did not recognize, so writeTo can emit them again
      // unchanged.
      return this.unknownFields;
    }
    private IMRoomPopWindowNotify(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Starts from the defaults, so any field missing from the input keeps zero or the empty
      // string.
      this();
      // A null registry is rejected before any byte is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop. Any other tag packs the
          // field number shifted left three bits together with the wire type in the low bits.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unrecognized tags are stored in unknownFields. parseUnknownField returns false on
              // an end-group tag, and that also stops the loop.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1 as a varint (wire type 0): 1 << 3 | 0 = 8.
            case 8: {

              // If the field appears more than once, each read overwrites the last, so the final
              // occurrence in the stream wins.
              type_ = input.readInt32();
              break;
            }
            // Field 2, length-delimited (wire type 2): 2 << 3 | 2 = 18.
            case 18: {
              // Bytes that are not valid UTF-8 make this throw InvalidProtocolBufferException; a
              // damaged string is never stored.
              String s = input.readStringRequireUtf8();

              titleKey_ = s;
              break;
            }
            // Field 3, length-delimited: 3 << 3 | 2 = 26.
            case 26: {
              String s = input.readStringRequireUtf8();

              contentKey_ = s;
              break;
            }
            // Field 4, length-delimited: 4 << 3 | 2 = 34.
            case 34: {
              String s = input.readStringRequireUtf8();

              buttonKey_ = s;
              break;
            }
            // Field 5 as a varint: 5 << 3 | 0 = 40.
            case 40: {

              countDownSeconds_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception. Builder.mergeFrom uses this to keep
        // the fields that were read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is wrapped, so this constructor only ever throws
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so an unfinished message still carries the unknown
        // fields read up to that point.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor that the outer class's static block assigns.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return IMRoomPopWindowNotifyOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomPopWindowNotify_IMRoomPopWindowNotify_descriptor;
    }

    /**
     * Binds the shared accessor table to this class and Builder the first time it is used. Reads
     * and writes by field descriptor go through this table.
     */
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return IMRoomPopWindowNotifyOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomPopWindowNotify_IMRoomPopWindowNotify_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              IMRoomPopWindowNotify.class, Builder.class);
    }

    /**
     * The field-number constants are mixed into hashCode next to each value.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    /**
     * <code>int32 type = 1;</code>
     */
    public int getType() {
      return type_;
    }

    public static final int TITLEKEY_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. Because it is volatile, a form swapped in by one
     * getter becomes visible to other threads.
     */
    private volatile Object titleKey_;
    /**
     * <code>string titleKey = 2;</code>
     */
    public String getTitleKey() {
      // Reads the field once into a local, so a concurrent swap of forms cannot happen between the
      // type check and the cast.
      Object ref = titleKey_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        // Stores the decoded String in place of the bytes, so later calls return it without
        // decoding again.
        String s = bs.toStringUtf8();
        titleKey_ = s;
        return s;
      }
    }
    /**
     * <code>string titleKey = 2;</code>
     */
    public ByteString
        getTitleKeyBytes() {
      Object ref = titleKey_;
      if (ref instanceof String) {
        // Encodes the String and caches the bytes. writeTo and getSerializedSize call this, so
        // after the first serialization the field holds a ByteString until getTitleKey turns it
        // back into a String.
        ByteString b = ByteString.copyFromUtf8((String) ref);
        titleKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int CONTENTKEY_FIELD_NUMBER = 3;
    private volatile Object contentKey_;
    /**
     * <code>string contentKey = 3;</code>
     */
    public String getContentKey() {
      // Uses the same lazy String caching as getTitleKey, applied to contentKey_.
      Object ref = contentKey_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        contentKey_ = s;
        return s;
      }
    }
    /**
     * <code>string contentKey = 3;</code>
     */
    public ByteString
        getContentKeyBytes() {
      // Caches the UTF-8 bytes, which is the form the serialization paths read.
      Object ref = contentKey_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        contentKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int BUTTONKEY_FIELD_NUMBER = 4;
    private volatile Object buttonKey_;
    /**
     * <code>string buttonKey = 4;</code>
     */
    public String getButtonKey() {
      // Converts and caches in the same way as the other string getters, here for buttonKey_.
      Object ref = buttonKey_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        buttonKey_ = s;
        return s;
      }
    }
    /**
     * <code>string buttonKey = 4;</code>
     */
    public ByteString
        getButtonKeyBytes() {
      // Called from writeTo and getSerializedSize, so the ByteString form is cached before it is
      // written.
      Object ref = buttonKey_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        buttonKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int COUNTDOWNSECONDS_FIELD_NUMBER = 5;
    private int countDownSeconds_;
    /**
     * <code>int32 countDownSeconds = 5;</code>
     */
    public int getCountDownSeconds() {
      return countDownSeconds_;
    }

    /**
     * -1 means not yet computed and 1 means initialized. With no required fields, the first check
     * stores 1, and this code never stores 0.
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

    /**
     * Writes the fields in field-number order and skips any field at its default, as proto3 does.
     * For example, type 0 and an empty titleKey produce no bytes, so the default instance
     * serializes to zero bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (type_ != 0) {
        output.writeInt32(1, type_);
      }
      // The emptiness check runs on the bytes form. It converts and caches titleKey_ as a
      // ByteString, which writeString below then writes.
      if (!getTitleKeyBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, titleKey_);
      }
      if (!getContentKeyBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, contentKey_);
      }
      if (!getButtonKeyBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, buttonKey_);
      }
      if (countDownSeconds_ != 0) {
        output.writeInt32(5, countDownSeconds_);
      }
      // Unknown fields from parsing are written last, so field numbers this class does not know
      // survive a parse followed by a re-serialize.
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      // memoizedSize starts at -1 and is cached after the first computation. For example, type 1
      // with everything else at default gives computeInt32Size(1, 1) = 2: one tag byte and one
      // value byte. A negative int32 is sign-extended and takes 10 bytes plus the tag.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (type_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(1, type_);
      }
      if (!getTitleKeyBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, titleKey_);
      }
      if (!getContentKeyBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, contentKey_);
      }
      if (!getButtonKeyBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, buttonKey_);
      }
      if (countDownSeconds_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(5, countDownSeconds_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares values through the String getters, so a key held as a String and one held as a
     * ByteString with the same text are equal.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof IMRoomPopWindowNotify)) {
        // Objects of any other type are handed to the superclass comparison.
        return super.equals(obj);
      }
      IMRoomPopWindowNotify other = (IMRoomPopWindowNotify) obj;

      if (getType()
          != other.getType()) return false;
      if (!getTitleKey()
          .equals(other.getTitleKey())) return false;
      if (!getContentKey()
          .equals(other.getContentKey())) return false;
      if (!getButtonKey()
          .equals(other.getButtonKey())) return false;
      if (getCountDownSeconds()
          != other.getCountDownSeconds()) return false;
      // Two messages with equal fields but different unknown fields are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero means not yet computed. A hash that is really zero is recomputed on every call but
      // stays correct.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixes in the descriptor, then each field number followed by its value, then the unknown
      // fields. It uses the same fields equals compares, so equal messages hash alike.
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getType();
      hash = (37 * hash) + TITLEKEY_FIELD_NUMBER;
      hash = (53 * hash) + getTitleKey().hashCode();
      hash = (37 * hash) + CONTENTKEY_FIELD_NUMBER;
      hash = (53 * hash) + getContentKey().hashCode();
      hash = (37 * hash) + BUTTONKEY_FIELD_NUMBER;
      hash = (53 * hash) + getButtonKey().hashCode();
      hash = (37 * hash) + COUNTDOWNSECONDS_FIELD_NUMBER;
      hash = (53 * hash) + getCountDownSeconds();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte-array overloads all go through PARSER. Malformed input
     * raises InvalidProtocolBufferException carrying the unfinished message.
     */
    public static IMRoomPopWindowNotify parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IMRoomPopWindowNotify parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IMRoomPopWindowNotify parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IMRoomPopWindowNotify parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IMRoomPopWindowNotify parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IMRoomPopWindowNotify parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IMRoomPopWindowNotify parseFrom(InputStream input)
        throws IOException {
      // The stream overloads unwrap real I/O errors, so those surface as IOException and not as
      // InvalidProtocolBufferException.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static IMRoomPopWindowNotify parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static IMRoomPopWindowNotify parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix and then exactly that many bytes, so several messages can be
      // read one after another from one stream. Returns null when the stream is already at its
      // end.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static IMRoomPopWindowNotify parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static IMRoomPopWindowNotify parseFrom(
        CodedInputStream input)
        throws IOException {
      // Reads from an existing CodedInputStream until tag 0, which means the end of that stream or
      // of a limit set on it.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static IMRoomPopWindowNotify parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // toBuilder on the default instance gives an empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(IMRoomPopWindowNotify prototype) {
      // Starts empty and merges the prototype, so only its non-default fields and its unknown
      // fields are copied.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance gets a plain new Builder, because merging its all-default fields
      // would change nothing.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // The builder is tied to a parent so that its changes are reported to that parent.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code obteto.liveroom.protobuf.IMRoomPopWindowNotify.IMRoomPopWindowNotify}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:obteto.liveroom.protobuf.IMRoomPopWindowNotify.IMRoomPopWindowNotify)
        IMRoomPopWindowNotifyOrBuilder {
      /**
       * Gives the same descriptor as the message's static getDescriptor.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return IMRoomPopWindowNotifyOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomPopWindowNotify_IMRoomPopWindowNotify_descriptor;
      }

      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return IMRoomPopWindowNotifyOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomPopWindowNotify_IMRoomPopWindowNotify_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                IMRoomPopWindowNotify.class, Builder.class);
      }

      // Construct using com.obteto.liveroom.proto.im.IMRoomPopWindowNotifyOuterClass.IMRoomPopWindowNotify.newBuilder()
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
        // Resets to the same defaults as the message's no-argument constructor. super.clear also
        // drops any unknown fields.
        super.clear();
        type_ = 0;

        titleKey_ = "";

        contentKey_ = "";

        buttonKey_ = "";

        countDownSeconds_ = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return IMRoomPopWindowNotifyOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomPopWindowNotify_IMRoomPopWindowNotify_descriptor;
      }

      @Override
      public IMRoomPopWindowNotify getDefaultInstanceForType() {
        return IMRoomPopWindowNotify.getDefaultInstance();
      }

      @Override
      public IMRoomPopWindowNotify build() {
        // This message's isInitialized always yields true, so build never throws here and gives
        // the same result as buildPartial.
        IMRoomPopWindowNotify result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public IMRoomPopWindowNotify buildPartial() {
        // Copies field references. String and ByteString are both immutable, so changing the
        // builder afterwards does not affect the result.
        IMRoomPopWindowNotify result = new IMRoomPopWindowNotify(this);
        result.type_ = type_;
        result.titleKey_ = titleKey_;
        result.contentKey_ = contentKey_;
        result.buttonKey_ = buttonKey_;
        result.countDownSeconds_ = countDownSeconds_;
        // Marks the builder clean, so a later change notifies its parent again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // A message of the same type takes the typed merge below; any other Message goes through
        // the superclass's descriptor-based merge.
        if (other instanceof IMRoomPopWindowNotify) {
          return mergeFrom((IMRoomPopWindowNotify)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(IMRoomPopWindowNotify other) {
        // Merging the default instance changes nothing, so the method returns early.
        if (other == IMRoomPopWindowNotify.getDefaultInstance()) return this;
        // Uses proto3 merge rules: only non-default source fields overwrite. For example, a
        // builder with type 3 merged with a source whose type is 0 keeps 3. A merge can therefore
        // never clear a field; use the clear methods for that.
        if (other.getType() != 0) {
          setType(other.getType());
        }
        if (!other.getTitleKey().isEmpty()) {
          // Copies the stored object as it is, String or ByteString, with no conversion.
          titleKey_ = other.titleKey_;
          onChanged();
        }
        if (!other.getContentKey().isEmpty()) {
          contentKey_ = other.contentKey_;
          onChanged();
        }
        if (!other.getButtonKey().isEmpty()) {
          buttonKey_ = other.buttonKey_;
          onChanged();
        }
        if (other.getCountDownSeconds() != 0) {
          setCountDownSeconds(other.getCountDownSeconds());
        }
        // Adds the source's unknown fields to any this builder already holds.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Matches the message, which has no required fields to check.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        IMRoomPopWindowNotify parsedMessage = null;
        try {
          // parsePartialFrom runs the stream constructor directly.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error, the partly read message is recovered so the finally block can still
          // merge it. The builder keeps the fields read before the failure, and the exception is
          // then thrown.
          parsedMessage = (IMRoomPopWindowNotify) e.getUnfinishedMessage();
          // If the failure wraps an IOException, the original IOException is rethrown in its
          // place.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int type_ ;
      /**
       * <code>int32 type = 1;</code>
       */
      public int getType() {
        return type_;
      }
      /**
       * <code>int32 type = 1;</code>
       */
      public Builder setType(int value) {
        
        // No range check: any int32 is accepted, including 0, which writeTo then omits.
        type_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 type = 1;</code>
       */
      public Builder clearType() {
        
        // Back to 0, so the field is left out when serializing.
        type_ = 0;
        onChanged();
        return this;
      }

      /**
       * Holds a String or a ByteString. It starts as the empty string, which serializes to
       * nothing.
       */
      private Object titleKey_ = "";
      /**
       * <code>string titleKey = 2;</code>
       */
      public String getTitleKey() {
        Object ref = titleKey_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          titleKey_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string titleKey = 2;</code>
       */
      public ByteString
          getTitleKeyBytes() {
        Object ref = titleKey_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          titleKey_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string titleKey = 2;</code>
       */
      public Builder setTitleKey(
          String value) {
        // Null is rejected with NullPointerException, because proto3 strings cannot be null;
        // clearTitleKey sets the empty string.
        if (value == null) {
    throw new NullPointerException();
  }
  
        titleKey_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string titleKey = 2;</code>
       */
      public Builder clearTitleKey() {
        
        // The default instance's titleKey is the empty string set by its constructor.
        titleKey_ = getDefaultInstance().getTitleKey();
        onChanged();
        return this;
      }
      /**
       * <code>string titleKey = 2;</code>
       */
      public Builder setTitleKeyBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 throw IllegalArgumentException, so the builder never holds
  // bytes that readStringRequireUtf8 would refuse on the receiving side.
  checkByteStringIsUtf8(value);
        
        // Stored as bytes; getTitleKey decodes them only when called.
        titleKey_ = value;
        onChanged();
        return this;
      }

      private Object contentKey_ = "";
      /**
       * <code>string contentKey = 3;</code>
       */
      public String getContentKey() {
        // Uses the same lazy decode-and-cache as getTitleKey, for contentKey_.
        Object ref = contentKey_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          contentKey_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string contentKey = 3;</code>
       */
      public ByteString
          getContentKeyBytes() {
        Object ref = contentKey_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          contentKey_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string contentKey = 3;</code>
       */
      public Builder setContentKey(
          String value) {
        // Null is refused, as it is for titleKey.
        if (value == null) {
    throw new NullPointerException();
  }
  
        contentKey_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string contentKey = 3;</code>
       */
      public Builder clearContentKey() {
        
        // Resets to the default instance's empty contentKey.
        contentKey_ = getDefaultInstance().getContentKey();
        onChanged();
        return this;
      }
      /**
       * <code>string contentKey = 3;</code>
       */
      public Builder setContentKeyBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // The same UTF-8 check as setTitleKeyBytes, applied before contentKey_ changes.
  checkByteStringIsUtf8(value);
        
        contentKey_ = value;
        onChanged();
        return this;
      }

      private Object buttonKey_ = "";
      /**
       * <code>string buttonKey = 4;</code>
       */
      public String getButtonKey() {
        // Uses the same lazy decode-and-cache as the other string getters, for buttonKey_.
        Object ref = buttonKey_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          buttonKey_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string buttonKey = 4;</code>
       */
      public ByteString
          getButtonKeyBytes() {
        Object ref = buttonKey_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          buttonKey_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string buttonKey = 4;</code>
       */
      public Builder setButtonKey(
          String value) {
        // Null is refused; use clearButtonKey to blank the field.
        if (value == null) {
    throw new NullPointerException();
  }
  
        buttonKey_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string buttonKey = 4;</code>
       */
      public Builder clearButtonKey() {
        
        // Resets to the empty string held by the default instance.
        buttonKey_ = getDefaultInstance().getButtonKey();
        onChanged();
        return this;
      }
      /**
       * <code>string buttonKey = 4;</code>
       */
      public Builder setButtonKeyBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected before buttonKey_ is replaced.
  checkByteStringIsUtf8(value);
        
        buttonKey_ = value;
        onChanged();
        return this;
      }

      private int countDownSeconds_ ;
      /**
       * <code>int32 countDownSeconds = 5;</code>
       */
      public int getCountDownSeconds() {
        return countDownSeconds_;
      }
      /**
       * <code>int32 countDownSeconds = 5;</code>
       */
      public Builder setCountDownSeconds(int value) {
        
        // Any int32 is stored as given; a negative value costs 10 bytes on the wire plus the tag.
        countDownSeconds_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 countDownSeconds = 5;</code>
       */
      public Builder clearCountDownSeconds() {
        
        // Zero is the default, so writeTo skips this field afterwards.
        countDownSeconds_ = 0;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Replaces all unknown fields held by this builder.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Merges the given set into the unknown fields this builder already holds.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:obteto.liveroom.protobuf.IMRoomPopWindowNotify.IMRoomPopWindowNotify)
    }

    // @@protoc_insertion_point(class_scope:obteto.liveroom.protobuf.IMRoomPopWindowNotify.IMRoomPopWindowNotify)
    private static final IMRoomPopWindowNotify DEFAULT_INSTANCE;
    static {
      // Created once when the class loads. mergeFrom and toBuilder compare against it by identity.
      DEFAULT_INSTANCE = new IMRoomPopWindowNotify();
    }

    /**
     * Returns the shared instance with every field at its default.
     */
    public static IMRoomPopWindowNotify getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The only parser for this type. The parseFrom variants inherited from AbstractParser add an
     * isInitialized check, which always passes here.
     */
    private static final Parser<IMRoomPopWindowNotify>
        PARSER = new AbstractParser<IMRoomPopWindowNotify>() {
      @Override
      public IMRoomPopWindowNotify parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each parse creates a new message through the reading constructor.
        return new IMRoomPopWindowNotify(input, extensionRegistry);
      }
    };

    /**
     * Returns the same PARSER that the static parse methods use.
     */
    public static Parser<IMRoomPopWindowNotify> parser() {
      return PARSER;
    }

    @Override
    public Parser<IMRoomPopWindowNotify> getParserForType() {
      return PARSER;
    }

    @Override
    public IMRoomPopWindowNotify getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned once in the static block below, after the file descriptor is built.
   */
  private static final Descriptors.Descriptor
    internal_static_obteto_liveroom_protobuf_IMRoomPopWindowNotify_IMRoomPopWindowNotify_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_obteto_liveroom_protobuf_IMRoomPopWindowNotify_IMRoomPopWindowNotify_fieldAccessorTable;

  /**
   * Returns the file descriptor built in the static block below.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Holds the file's descriptor in serialized form, split into string pieces that are joined.
    // Its field names and numbers must stay in step with the tags in the parse loop and with the
    // accessor names below.
    String[] descriptorData = {
      "\n6liveroom-pb/proto-party/im/IMRoomPopWin" +
      "dowNotify.proto\022.obteto.liveroom.protob" +
      "uf.IMRoomPopWindowNotify\"x\n\025IMRoomPopWi" +
      "ndowNotify\022\014\n\004type\030\001 \001(\005\022\020\n\010titleKey\030\002 " +
      "\001(\t\022\022\n\ncontentKey\030\003 \001(\t\022\021\n\tbuttonKey\030\004 " +
      "\001(\t\022\030\n\020countDownSeconds\030\005 \001(\005B6\n\034com.obt" +
      "eto.liveroom.proto.im\242\002\025IMRoomPopWindowN" +
      "otifyb\006proto3"
    };
    // Builds the FileDescriptor with an empty dependency array, so it depends on no other files.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Takes the first message type, which the message class and its Builder both return from
    // getDescriptor.
    internal_static_obteto_liveroom_protobuf_IMRoomPopWindowNotify_IMRoomPopWindowNotify_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The camel-case names must follow field order. The table uses them to find methods such as
    // getType and setTitleKey for reflective access.
    internal_static_obteto_liveroom_protobuf_IMRoomPopWindowNotify_IMRoomPopWindowNotify_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_obteto_liveroom_protobuf_IMRoomPopWindowNotify_IMRoomPopWindowNotify_descriptor,
        new String[] { "Type", "TitleKey", "ContentKey", "ButtonKey", "CountDownSeconds", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
