/*
 * Defines the protobuf message type IMChangeSong.Message, which carries an optional nested
 * PanoramicInfo (field 1) and an int32 selectId (field 2), together with its Builder, its parser
 * and its descriptor. Bytes come in through the static parseFrom methods or Builder.mergeFrom, and
 * all of these reach PARSER and then the private parsing constructor. writeTo and
 * getSerializedSize turn a Message back into wire bytes, and the size and hash are memoized on the
 * instance. The outer class's static block builds the file descriptor on top of GamePanoramic's,
 * and descriptor-based methods rely on it.
 */
package com.obteto.bonkara.proto.im;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class IMChangeSong {
  /**
   * The outer class only holds static members and the nested types, so it is never instantiated.
   */
  private IMChangeSong() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Delegates to the lite overload, so both registry kinds get the same registrations.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static interface MessageOrBuilder extends com.google.protobuf.MessageOrBuilder {

    /**
     * <pre>
     *全景模式下的歌曲信息
     * </pre>
     *
     * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
     * @return Whether the panoramicInfo field is set.
     */
    boolean hasPanoramicInfo();
    /**
     * <pre>
     *全景模式下的歌曲信息
     * </pre>
     *
     * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
     * @return The panoramicInfo.
     */
    com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo getPanoramicInfo();
    /**
     * <pre>
     *全景模式下的歌曲信息
     * </pre>
     *
     * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
     */
    com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder();

    /**
     * <code>int32 selectId = 2;</code>
     * @return The selectId.
     */
    int getSelectId();
  }
  /**
   * Protobuf type {@code obteto.bonkara.protobuf.IMChangeSong.Message}
   */
  public static final class Message extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:obteto.bonkara.protobuf.IMChangeSong.Message)
      MessageOrBuilder {
  /**
   * The value 0 keeps the serialized-object form stable for Java serialization of this class.
   */
  private static final long serialVersionUID = 0L;
    // Use Message.newBuilder() to construct.
    private Message(GeneratedMessageV3.Builder<?> builder) {
      // The base class takes the builder's shared state here, and buildPartial copies the field
      // values afterwards.
      super(builder);
    }
    private Message() {
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      // Gives the base class a fresh empty instance with every field unset.
      return new Message();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tag/value pairs until end of input or an end-group tag, and fills the fields as it
     * goes. A repeated field 1 is merged into the earlier value rather than replacing it, and a
     * repeated field 2 keeps the last value. Fields it does not recognise are kept in
     * unknownFields, so they are written back out unchanged.
     */
    private Message(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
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
          // A tag is (fieldNumber << 3) | wireType, and readTag returns 0 at the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
            case 10: {
              com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo.Builder subBuilder = null;
              // If field 1 was already read, the new occurrence is merged field by field into the
              // old one instead of overwriting it.
              if (panoramicInfo_ != null) {
                subBuilder = panoramicInfo_.toBuilder();
              }
              panoramicInfo_ = input.readMessage(com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(panoramicInfo_);
                panoramicInfo_ = subBuilder.buildPartial();
              }

              break;
            }
            // Field 2 with wire type 0 (varint): (2 << 3) | 0 = 16.
            case 16: {

              selectId_ = input.readInt32();
              break;
            }
            default: {
              // parseUnknownField returns false on an end-group tag, and that ends this message.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached so that Builder.mergeFrom can still merge what was
        // read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        // This runs on failure too, so an unfinished message still carries the unknown fields read
        // so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return IMChangeSong.internal_static_obteto_bonkara_protobuf_IMChangeSong_Message_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return IMChangeSong.internal_static_obteto_bonkara_protobuf_IMChangeSong_Message_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              IMChangeSong.Message.class, IMChangeSong.Message.Builder.class);
    }

    /**
     * Wire field number of panoramicInfo. hashCode also mixes it in.
     */
    public static final int PANORAMICINFO_FIELD_NUMBER = 1;
    /**
     * Null means unset. The getters replace null with the PanoramicInfo default instance, so
     * callers never see null.
     */
    private com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo panoramicInfo_;
    /**
     * <pre>
     *全景模式下的歌曲信息
     * </pre>
     *
     * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
     * @return Whether the panoramicInfo field is set.
     */
    @Override
    public boolean hasPanoramicInfo() {
      return panoramicInfo_ != null;
    }
    /**
     * <pre>
     *全景模式下的歌曲信息
     * </pre>
     *
     * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
     * @return The panoramicInfo.
     */
    @Override
    public com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo getPanoramicInfo() {
      return panoramicInfo_ == null ? com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo.getDefaultInstance() : panoramicInfo_;
    }
    /**
     * <pre>
     *全景模式下的歌曲信息
     * </pre>
     *
     * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
     */
    @Override
    public com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
      // A built message has no live sub-builder, so the message itself serves as the OrBuilder
      // view.
      return getPanoramicInfo();
    }

    public static final int SELECTID_FIELD_NUMBER = 2;
    /**
     * Proto3 scalar with no presence: 0 means both "unset" and "zero", and the two are never told
     * apart.
     */
    private int selectId_;
    /**
     * <code>int32 selectId = 2;</code>
     * @return The selectId.
     */
    @Override
    public int getSelectId() {
      return selectId_;
    }

    /**
     * Cached result: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The message has no required fields, so the check always ends by caching and returning
      // true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field-number order and unknown fields last.
      // getSerializedSize must apply the same conditions, or the size will not match the bytes.
      if (panoramicInfo_ != null) {
        output.writeMessage(1, getPanoramicInfo());
      }
      // A zero selectId is left out entirely, so a reader sees it as the default 0.
      if (selectId_ != 0) {
        output.writeInt32(2, selectId_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize stays -1 until the first call. Later calls return the cached value.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (panoramicInfo_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getPanoramicInfo());
      }
      // Example: selectId = 5 costs one tag byte plus one varint byte, 2 bytes in all. A negative
      // value is sign-extended to a 10-byte varint, so it costs 11 bytes.
      if (selectId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(2, selectId_);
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
      // An object of another type falls back to the base class comparison.
      if (!(obj instanceof IMChangeSong.Message)) {
        return super.equals(obj);
      }
      IMChangeSong.Message other = (IMChangeSong.Message) obj;

      // For the message field, presence must match before the values are compared. selectId is
      // compared by value only.
      if (hasPanoramicInfo() != other.hasPanoramicInfo()) return false;
      if (hasPanoramicInfo()) {
        if (!getPanoramicInfo()
            .equals(other.getPanoramicInfo())) return false;
      }
      if (getSelectId()
          != other.getSelectId()) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A cached 0 counts as "not computed". A hash that happens to be 0 is therefore recomputed
      // on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasPanoramicInfo()) {
        // The field number is mixed in before the value, so equal values in different fields add
        // differently to the hash.
        hash = (37 * hash) + PANORAMICINFO_FIELD_NUMBER;
        hash = (53 * hash) + getPanoramicInfo().hashCode();
      }
      // selectId is always mixed in, even when it is 0, which keeps the hash consistent with
      // equals.
      hash = (37 * hash) + SELECTID_FIELD_NUMBER;
      hash = (53 * hash) + getSelectId();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static IMChangeSong.Message parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Every byte-based overload hands off to PARSER. Malformed input throws
      // InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static IMChangeSong.Message parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IMChangeSong.Message parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IMChangeSong.Message parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IMChangeSong.Message parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IMChangeSong.Message parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IMChangeSong.Message parseFrom(InputStream input)
        throws IOException {
      // The stream overloads go through parseWithIOException, which rethrows an underlying stream
      // failure as a plain IOException.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static IMChangeSong.Message parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static IMChangeSong.Message parseDelimitedFrom(InputStream input)
        throws IOException {
      // The delimited form first reads a varint length and then exactly that many bytes. This lets
      // several messages share one stream.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static IMChangeSong.Message parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static IMChangeSong.Message parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static IMChangeSong.Message parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // For the default instance, toBuilder returns an empty Builder without a merge step.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(IMChangeSong.Message prototype) {
      // Starts empty and merges the prototype. Zero selectId and unset panoramicInfo in the
      // prototype leave the builder's defaults in place.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // For a non-default instance, a new Builder is filled by mergeFrom(this).
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is notified of changes, so a builder nested inside another builder marks that
      // builder dirty.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code obteto.bonkara.protobuf.IMChangeSong.Message}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:obteto.bonkara.protobuf.IMChangeSong.Message)
        IMChangeSong.MessageOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return IMChangeSong.internal_static_obteto_bonkara_protobuf_IMChangeSong_Message_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return IMChangeSong.internal_static_obteto_bonkara_protobuf_IMChangeSong_Message_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                IMChangeSong.Message.class, IMChangeSong.Message.Builder.class);
      }

      // Construct using com.obteto.bonkara.proto.im.IMChangeSong.Message.newBuilder()
      private Builder() {
        // The hook has an empty branch, so creating a builder does not set up the nested field
        // builder ahead of time.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field to its unset state and drops any nested field builder. Builders already
       * handed out by getPanoramicInfoBuilder are no longer attached to this builder.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (panoramicInfoBuilder_ == null) {
          panoramicInfo_ = null;
        } else {
          panoramicInfo_ = null;
          panoramicInfoBuilder_ = null;
        }
        selectId_ = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return IMChangeSong.internal_static_obteto_bonkara_protobuf_IMChangeSong_Message_descriptor;
      }

      @Override
      public IMChangeSong.Message getDefaultInstanceForType() {
        return IMChangeSong.Message.getDefaultInstance();
      }

      @Override
      public IMChangeSong.Message build() {
        // isInitialized is always true for this type, so the exception branch is not reached
        // through the code shown here.
        IMChangeSong.Message result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public IMChangeSong.Message buildPartial() {
        // Copies panoramicInfo from whichever store is active: the plain field, or the field
        // builder's built message.
        IMChangeSong.Message result = new IMChangeSong.Message(this);
        if (panoramicInfoBuilder_ == null) {
          result.panoramicInfo_ = panoramicInfo_;
        } else {
          result.panoramicInfo_ = panoramicInfoBuilder_.build();
        }
        result.selectId_ = selectId_;
        // onBuilt lets the base class track that this state has been handed out in a built
        // message.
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
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // A Message of this exact type takes the typed merge path. Other message types go through
        // the base class's descriptor-driven merge.
        if (other instanceof IMChangeSong.Message) {
          return mergeFrom((IMChangeSong.Message)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(IMChangeSong.Message other) {
        // Merging the shared default instance changes nothing, so it returns at once.
        if (other == IMChangeSong.Message.getDefaultInstance()) return this;
        // panoramicInfo is merged into the current value, not replaced.
        if (other.hasPanoramicInfo()) {
          mergePanoramicInfo(other.getPanoramicInfo());
        }
        // Only a non-zero selectId is copied. A source whose value is 0 can therefore never reset
        // this builder's selectId to 0.
        if (other.getSelectId() != 0) {
          setSelectId(other.getSelectId());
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
        // Parses a whole message and merges it in. If parsing fails, the part read so far is still
        // merged in the finally block, and then the error is rethrown. The builder can therefore
        // hold partial data after an exception.
        IMChangeSong.Message parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (IMChangeSong.Message) e.getUnfinishedMessage();
          // unwrapIOException rethrows the original IOException when the parse error came from the
          // stream rather than from bad bytes.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * One of two stores for the field. Once panoramicInfoBuilder_ exists, this is set to null
       * and the field builder holds the value.
       */
      private com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo panoramicInfo_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo, com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo.Builder, com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfoOrBuilder> panoramicInfoBuilder_;
      /**
       * <pre>
       *全景模式下的歌曲信息
       * </pre>
       *
       * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
       * @return Whether the panoramicInfo field is set.
       */
      public boolean hasPanoramicInfo() {
        // The field counts as set once a field builder exists. That includes one created only by
        // getPanoramicInfoBuilder with no edits.
        return panoramicInfoBuilder_ != null || panoramicInfo_ != null;
      }
      /**
       * <pre>
       *全景模式下的歌曲信息
       * </pre>
       *
       * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
       * @return The panoramicInfo.
       */
      public com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo getPanoramicInfo() {
        if (panoramicInfoBuilder_ == null) {
          return panoramicInfo_ == null ? com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo.getDefaultInstance() : panoramicInfo_;
        } else {
          return panoramicInfoBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       *全景模式下的歌曲信息
       * </pre>
       *
       * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
       */
      public Builder setPanoramicInfo(com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo value) {
        // In plain mode a null value throws. In builder mode the value goes to the field builder,
        // which notifies the parent itself.
        if (panoramicInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          panoramicInfo_ = value;
          onChanged();
        } else {
          panoramicInfoBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <pre>
       *全景模式下的歌曲信息
       * </pre>
       *
       * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
       */
      public Builder setPanoramicInfo(
          com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo.Builder builderForValue) {
        if (panoramicInfoBuilder_ == null) {
          // The given builder is built at once, so later changes to builderForValue do not reach
          // this message.
          panoramicInfo_ = builderForValue.build();
          onChanged();
        } else {
          panoramicInfoBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <pre>
       *全景模式下的歌曲信息
       * </pre>
       *
       * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
       */
      public Builder mergePanoramicInfo(com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo value) {
        // With an existing value, the merge builds a new message from the old value merged with
        // the new one. Without one, the given value is stored as is.
        if (panoramicInfoBuilder_ == null) {
          if (panoramicInfo_ != null) {
            panoramicInfo_ =
              com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo.newBuilder(panoramicInfo_).mergeFrom(value).buildPartial();
          } else {
            panoramicInfo_ = value;
          }
          onChanged();
        } else {
          panoramicInfoBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <pre>
       *全景模式下的歌曲信息
       * </pre>
       *
       * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
       */
      public Builder clearPanoramicInfo() {
        if (panoramicInfoBuilder_ == null) {
          panoramicInfo_ = null;
          onChanged();
        } else {
          panoramicInfo_ = null;
          panoramicInfoBuilder_ = null;
        }

        return this;
      }
      /**
       * <pre>
       *全景模式下的歌曲信息
       * </pre>
       *
       * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
       */
      public com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo.Builder getPanoramicInfoBuilder() {
        
        // Switches to builder mode. Edits made through the returned builder appear in the next
        // build or buildPartial.
        onChanged();
        return getPanoramicInfoFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       *全景模式下的歌曲信息
       * </pre>
       *
       * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
       */
      public com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfoOrBuilder getPanoramicInfoOrBuilder() {
        // In builder mode this returns a view that reflects pending edits without building.
        if (panoramicInfoBuilder_ != null) {
          return panoramicInfoBuilder_.getMessageOrBuilder();
        } else {
          return panoramicInfo_ == null ?
              com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo.getDefaultInstance() : panoramicInfo_;
        }
      }
      /**
       * <pre>
       *全景模式下的歌曲信息
       * </pre>
       *
       * <code>.obteto.bonkara.protobuf.GamePanoramic.PanoramicInfo panoramicInfo = 1;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo, com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo.Builder, com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfoOrBuilder> 
          getPanoramicInfoFieldBuilder() {
        // Created lazily, starting from the current value (the default instance if unset), with
        // this builder as parent for change notices. panoramicInfo_ is then set to null so that
        // only one store holds the field.
        if (panoramicInfoBuilder_ == null) {
          panoramicInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo, com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfo.Builder, com.obteto.bonkara.proto.base.GamePanoramic.PanoramicInfoOrBuilder>(
                  getPanoramicInfo(),
                  getParentForChildren(),
                  isClean());
          panoramicInfo_ = null;
        }
        return panoramicInfoBuilder_;
      }

      private int selectId_ ;
      /**
       * <code>int32 selectId = 2;</code>
       * @return The selectId.
       */
      @Override
      public int getSelectId() {
        return selectId_;
      }
      /**
       * <code>int32 selectId = 2;</code>
       * @param value The selectId to set.
       * @return This builder for chaining.
       */
      public Builder setSelectId(int value) {
        
        // Setting 0 has the same wire result as clearSelectId, because writeTo leaves out a zero
        // value.
        selectId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 selectId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSelectId() {
        
        selectId_ = 0;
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


      // @@protoc_insertion_point(builder_scope:obteto.bonkara.protobuf.IMChangeSong.Message)
    }

    // @@protoc_insertion_point(class_scope:obteto.bonkara.protobuf.IMChangeSong.Message)
    private static final IMChangeSong.Message DEFAULT_INSTANCE;
    static {
      // Created with every field unset. newBuilder, toBuilder and mergeFrom compare against this
      // exact instance.
      DEFAULT_INSTANCE = new IMChangeSong.Message();
    }

    public static IMChangeSong.Message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<Message>
        PARSER = new AbstractParser<Message>() {
      @Override
      public Message parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each parse builds a new Message through the reading constructor, which also reads the
        // unknown fields.
        return new Message(input, extensionRegistry);
      }
    };

    public static Parser<Message> parser() {
      return PARSER;
    }

    @Override
    public Parser<Message> getParserForType() {
      return PARSER;
    }

    @Override
    public IMChangeSong.Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public static Descriptors.FileDescriptor
    getDescriptor() {
    return descriptor;
  }
  private static final Descriptors.Descriptor
    internal_static_obteto_bonkara_protobuf_IMChangeSong_Message_descriptor;
  private static final
      GeneratedMessageV3.FieldAccessorTable
    internal_static_obteto_bonkara_protobuf_IMChangeSong_Message_fieldAccessorTable;

  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor that internalBuildGeneratedFileFrom reads, together with the
    // dependency array below.
    String[] descriptorData = {
      "\n+bonkara-game-pb/proto/im/IMChangeSong" +
      ".proto\022$obteto.bonkara.protobuf.IMChange" +
      "Song\032.bonkara-game-pb/proto/base/GamePan" +
      "oramic.proto\"h\n\007Message\022K\n\rpanoramicInfo" +
      "\030\001 \001(\01324.obteto.bonkara.protobuf.GameP" +
      "anoramic.PanoramicInfo\022\020\n\010selectId\030\002 \001(\005" +
      "B,\n\033com.obteto.bonkara.proto.im\242\002\014IMChan" +
      "geSongb\006proto3"
    };
    // GamePanoramic's descriptor is passed as a dependency, so the type of field 1 resolves to the
    // message class this file already uses.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.obteto.bonkara.proto.base.GamePanoramic.getDescriptor(),
        });
    // Index 0, because Message is the first top-level message type in this file descriptor.
    internal_static_obteto_bonkara_protobuf_IMChangeSong_Message_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The camel-case names map to the getX, setX, hasX and clearX accessors, which drive
    // reflective field access. They must stay in field-number order.
    internal_static_obteto_bonkara_protobuf_IMChangeSong_Message_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonkara_protobuf_IMChangeSong_Message_descriptor,
        new String[] { "PanoramicInfo", "SelectId", });
    // Touching GamePanoramic's descriptor makes sure that class's static setup has run once this
    // block finishes.
    com.obteto.bonkara.proto.base.GamePanoramic.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
