/*
 * Holds a protocol buffer message with four scalar fields (two ints, a UTF-8 string and a
 * boolean), plus its builder, parser and descriptor wiring. Every static parseFrom variant hands
 * the bytes to PARSER, which calls the stream-reading constructor; that constructor fills fields
 * by wire tag and keeps unrecognized tags in unknownFields so they are written back out unchanged.
 * Built messages expose only getters; changes go through Builder, whose buildPartial copies its
 * four fields into a fresh message. The static initializer at the end must have run before
 * getDescriptor or internalGetFieldAccessorTable is used, because both read the objects it
 * creates.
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

public final class EmojiMenuConfigOuterClass {

  private EmojiMenuConfigOuterClass() {}

  /**
   * The message declares no extensions, so there is nothing to register; the full-registry
   * overload below only forwards here.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static final class EmojiMenuConfig extends GeneratedMessageV3 implements EmojiMenuConfigOrBuilder {
    /**
     * Shared instance with every field at its default (0, empty string, false); toBuilder and
     * mergeFrom compare against it by identity to skip work.
     */
    private static final EmojiMenuConfig DEFAULT_INSTANCE = new EmojiMenuConfig();

    public static final int MENUID_FIELD_NUMBER = 1;
    private int menuId_;

    public static final int MENUUNITVERSION_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString with the same UTF-8 content; the getters convert on
     * demand and cache the converted form here, and volatile makes that cached swap visible to
     * other threads.
     */
    private volatile Object menuUnitVersion_ = "";

    public static final int SHOWASSETNAME_FIELD_NUMBER = 3;
    private boolean showAssetName_;

    public static final int MENUTYPE_FIELD_NUMBER = 4;
    private int menuType_;

    /**
     * Cache for isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    /**
     * Stateless parser that every parseFrom overload and Builder.mergeFrom(CodedInputStream) route
     * through; it only delegates to the stream-reading constructor.
     */
    private static final Parser<EmojiMenuConfig> PARSER =
      new AbstractParser<EmojiMenuConfig>() {
        @Override
        public EmojiMenuConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new EmojiMenuConfig(input, extensionRegistry);
        }
      };

    private EmojiMenuConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected up front, before any bytes are consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean finalize = false;
        while (!finalize) {
          // A tag is the field number shifted left three bits ORed with the wire type, so field 2
          // as a length-delimited string gives (2 << 3) | 2 = 18, and field 4 as a varint gives (4
          // << 3) | 0 = 32. A tag of 0 means the input has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              finalize = true;
              break;
            }
            case 8: {
              menuId_ = input.readInt32();
              break;
            }
            case 18: {
              // Invalid UTF-8 makes this read throw, so a parsed message never holds a broken
              // string; it is stored as a String, so later getMenuUnitVersion calls need no
              // conversion.
              menuUnitVersion_ = input.readStringRequireUtf8();
              break;
            }
            case 24: {
              showAssetName_ = input.readBool();
              break;
            }
            case 32: {
              menuType_ = input.readInt32();
              break;
            }
            default: {
              // Unrecognized tags are copied into unknownFields; parseUnknownField returns false
              // on an end-group tag, which also ends this message.
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                finalize = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception so callers such as
        // Builder.mergeFrom(CodedInputStream) can still recover what was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even a partial message carries the unknown fields
        // read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return EmojiMenuConfigOuterClass.getEmojiMenuConfigDescriptor();
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
      return EmojiMenuConfigOuterClass.getFieldAccessorTable()
        .ensureFieldAccessorsInitialized(EmojiMenuConfig.class, Builder.class);
    }

    @Override
    public int getMenuId() {
      return menuId_;
    }

    @Override
    public String getMenuUnitVersion() {
      // If the field still holds bytes from a ByteString source, they are decoded once and the
      // String replaces them, so later calls return the cached String directly.
      Object ref = menuUnitVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        menuUnitVersion_ = s;
        return s;
      }
    }

    @Override
    public ByteString getMenuUnitVersionBytes() {
      Object ref = menuUnitVersion_;
      if (ref instanceof String) {
        // The reverse of getMenuUnitVersion: a String is encoded once and the ByteString cached,
        // which writeTo and getSerializedSize rely on to test emptiness cheaply.
        ByteString bs = ByteString.copyFromUtf8((String) ref);
        menuUnitVersion_ = bs;
        return bs;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public boolean getShowAssetName() {
      return showAssetName_;
    }

    @Override
    public int getMenuType() {
      return menuType_;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so the check always ends up true; the memo only skips recomputation.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Fields equal to their default (0, empty, false) are skipped, so a default message
      // serializes to zero bytes plus any unknown fields; fields are written in ascending
      // field-number order.
      if (menuId_ != 0) {
        output.writeInt32(1, menuId_);
      }
      if (!getMenuUnitVersionBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, menuUnitVersion_);
      }
      if (showAssetName_ != false) {
        output.writeBool(3, showAssetName_);
      }
      if (menuType_ != 0) {
        output.writeInt32(4, menuType_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize of -1 means not yet computed; the sum must count exactly the fields writeTo
      // emits, using the same skip-on-default tests, or length-delimited framing would be wrong.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (menuId_ != 0) {
        // For example menuId 300 costs one tag byte plus a two-byte varint, 3 bytes; a negative
        // int32 always costs 10 varint bytes plus the tag.
        size += CodedOutputStream.computeInt32Size(1, menuId_);
      }
      if (!getMenuUnitVersionBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, menuUnitVersion_);
      }
      if (showAssetName_ != false) {
        size += CodedOutputStream.computeBoolSize(3, showAssetName_);
      }
      if (menuType_ != 0) {
        size += CodedOutputStream.computeInt32Size(4, menuType_);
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
      if (!(obj instanceof EmojiMenuConfig)) {
        // Objects of any other type are left to the superclass comparison rather than being
        // rejected here.
        return super.equals(obj);
      }
      EmojiMenuConfig other = (EmojiMenuConfig) obj;

      if (getMenuId()
          != other.getMenuId()) return false;
      // Comparing through the String getter makes two messages equal even when one holds the
      // string as bytes and the other as a String.
      if (!getMenuUnitVersion()
          .equals(other.getMenuUnitVersion())) return false;
      if (getShowAssetName()
          != other.getShowAssetName()) return false;
      if (getMenuType()
          != other.getMenuType()) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A cached value of 0 is treated as not computed, so a hash that happens to be 0 is
      // recomputed on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Each field contributes its field number and its value under different multipliers, so
      // equal values in different fields do not cancel out; the fields used match those compared
      // in equals.
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + MENUID_FIELD_NUMBER;
      hash = (53 * hash) + getMenuId();
      hash = (37 * hash) + MENUUNITVERSION_FIELD_NUMBER;
      hash = (53 * hash) + getMenuUnitVersion().hashCode();
      hash = (37 * hash) + SHOWASSETNAME_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getShowAssetName());
      hash = (37 * hash) + MENUTYPE_FIELD_NUMBER;
      hash = (53 * hash) + getMenuType();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static EmojiMenuConfig parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static EmojiMenuConfig parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static EmojiMenuConfig parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static EmojiMenuConfig parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static EmojiMenuConfig parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static EmojiMenuConfig parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static EmojiMenuConfig parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, inputStream);
    }

    public static EmojiMenuConfig parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static EmojiMenuConfig parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static EmojiMenuConfig parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static EmojiMenuConfig parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, codedInputStream);
    }

    public static EmojiMenuConfig parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder returns a fresh empty Builder, so this is the usual way
        // to start building.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(EmojiMenuConfig prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Only a non-default source needs its values merged in; for the default instance every
        // field would be skipped anyway.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public Object newInstance(UnusedPrivateParameter parameter) {
        return new EmojiMenuConfig();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
        implements EmojiMenuConfigOrBuilder {
      private int menuId_;

      private Object menuUnitVersion_ = "";

      private boolean showAssetName_;

      private int menuType_;

      public static final Descriptors.Descriptor getDescriptor() {
        return EmojiMenuConfigOuterClass.getEmojiMenuConfigDescriptor();
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return EmojiMenuConfigOuterClass.getEmojiMenuConfigDescriptor();
      }

      @Override
      public FieldAccessorTable internalGetFieldAccessorTable() {
        return EmojiMenuConfigOuterClass.getFieldAccessorTable()
                .ensureFieldAccessorsInitialized(EmojiMenuConfig.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * Empty because the message has no nested message fields whose builders would need creating.
       */
      private void maybeForceBuilderInitialization() {}

      @Override
      public Builder clear() {
        // The superclass clear resets unknown fields; the four fields are reset here to the same
        // defaults the message uses.
        super.clear();
        menuId_ = 0;

        menuUnitVersion_ = "";

        showAssetName_ = false;

        menuType_ = 0;

        return this;
      }

      @Override
      public EmojiMenuConfig getDefaultInstanceForType() {
        return EmojiMenuConfig.getDefaultInstance();
      }

      @Override
      public EmojiMenuConfig build() {
        // Cannot throw in practice, since isInitialized is always true for this type; build and
        // buildPartial differ only in that check.
        EmojiMenuConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public EmojiMenuConfig buildPartial() {
        EmojiMenuConfig result = new EmojiMenuConfig(this);
        result.menuId_ = menuId_;
        // The raw String-or-ByteString reference is handed over without conversion; both types are
        // immutable, so sharing it is harmless.
        result.menuUnitVersion_ = menuUnitVersion_;
        result.showAssetName_ = showAssetName_;
        result.menuType_ = menuType_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }

      @Override
      public Builder setField(Descriptors.FieldDescriptor field,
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
        // Any other Message type falls back to the superclass merge, which matches fields through
        // descriptors.
        if (other instanceof EmojiMenuConfig) {
          return mergeFrom((EmojiMenuConfig)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(EmojiMenuConfig other) {
        // Merging the default instance would change nothing, so it returns at once.
        if (other == EmojiMenuConfig.getDefaultInstance()) return this;
        // Only non-default values overwrite this builder: merging a message whose menuId is 0 into
        // a builder holding 5 leaves 5, so a merge can never reset a field to its default.
        if (other.getMenuId() != 0) {
          setMenuId(other.getMenuId());
        }
        if (!other.getMenuUnitVersion().isEmpty()) {
          // The raw reference is copied instead of calling setMenuUnitVersion, which avoids
          // decoding bytes and needs no null or UTF-8 check since the source already passed them.
          menuUnitVersion_ = other.menuUnitVersion_;
          onChanged();
        }
        if (other.getShowAssetName() != false) {
          setShowAssetName(other.getShowAssetName());
        }
        if (other.getMenuType() != 0) {
          setMenuType(other.getMenuType());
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
      public Builder mergeFrom(CodedInputStream input,
                               ExtensionRegistryLite extensionRegistry)
          throws IOException {
        EmojiMenuConfig parsedMessage = null;
        try {
          // On a parse error the partial message taken from the exception is still merged in the
          // finally block before the error propagates, so this builder keeps whatever fields were
          // read.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EmojiMenuConfig) e.getUnfinishedMessage();
          // Rethrows the underlying IOException when the parse failure wrapped one, otherwise the
          // parse exception itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public int getMenuId() {
        return menuId_;
      }

      @Override
      public String getMenuUnitVersion() {
        Object ref = menuUnitVersion_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          menuUnitVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getMenuUnitVersionBytes() {
        Object ref = menuUnitVersion_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          menuUnitVersion_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      @Override
      public boolean getShowAssetName() {
        return showAssetName_;
      }

      @Override
      public int getMenuType() {
        return menuType_;
      }

      public Builder setMenuId(int value) {
        menuId_ = value;
        onChanged();
        return this;
      }

      public Builder clearMenuId() {
        menuId_ = 0;
        onChanged();
        return this;
      }

      public Builder setMenuUnitVersion(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  menuUnitVersion_ = value;
        onChanged();
        return this;

      }

      public Builder clearMenuUnitVersion() {
        // Resets to the default instance's value, the empty string, rather than to null, because
        // the getters cast whatever is stored.
        menuUnitVersion_ = EmojiMenuConfig.getDefaultInstance().getMenuUnitVersion();
        onChanged();
        return this;
      }

      public Builder setMenuUnitVersionBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected here so they can never reach writeTo as an invalid
  // string field.
  checkByteStringIsUtf8(value);
  menuUnitVersion_ = value;
        onChanged();
        return this;

      }

      public Builder setShowAssetName(boolean value) {
        showAssetName_ = value;
        onChanged();
        return this;
      }

      public Builder clearShowAssetName() {
        showAssetName_ = false;
        onChanged();
        return this;
      }

      public Builder setMenuType(int value) {
        menuType_ = value;
        onChanged();
        return this;
      }

      public Builder clearMenuType() {
        menuType_ = 0;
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

    @Override
    public EmojiMenuConfig getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static EmojiMenuConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<EmojiMenuConfig> parser() {
      return PARSER;
    }

    @Override
    public Parser<EmojiMenuConfig> getParserForType() {
      return PARSER;
    }

    /**
     * Used for DEFAULT_INSTANCE and newInstance; every field starts at its proto3 default.
     */
    private EmojiMenuConfig() {
      menuUnitVersion_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    /**
     * Copies only the builder's unknown fields through the superclass; buildPartial sets the four
     * declared fields right after.
     */
    private EmojiMenuConfig(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

  }

  public interface EmojiMenuConfigOrBuilder extends
      MessageOrBuilder {

    int getMenuId();

    String getMenuUnitVersion();

    ByteString getMenuUnitVersionBytes();

    boolean getShowAssetName();

    int getMenuType();
  }

  private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_liveroom_protobuf_EmojiMenuConfig_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_obteto_liveroom_protobuf_EmojiMenuConfig_descriptor;

  private static Descriptors.FileDescriptor    descriptor;
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  static {
    // Serialized form of the file descriptor that describes this message and its four fields.
    String[]  descriptorData =  {"\n4liveroom-pb/proto-party/common/EmojiMenuConfig.proto\022\030obteto.liveroom.protobuf\"c\n\017EmojiMenuConfig\022\016\n\006menuId\030\001 \001(\005\022\027\n\017menuUnitVersion\030\002 \001(\t\022\025\n\rshowAssetName\030\003 \001(\010\022\020\n\010menuType\030\004 \001(\005B\"\n com.obteto.liveroom.proto.commonb\006proto3"};
    // Built with an empty dependency array, so the descriptor refers to no other files.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {});
    // The file declares a single message type, which sits at index 0.
    internal_static_obteto_liveroom_protobuf_EmojiMenuConfig_descriptor = getDescriptor().getMessageTypes().get(0);
    // These names are matched by reflection against the get, set and clear methods of the message
    // and Builder, and their order must follow the descriptor's field order; renaming an accessor
    // without updating this array breaks reflective access.
    internal_static_obteto_liveroom_protobuf_EmojiMenuConfig_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_liveroom_protobuf_EmojiMenuConfig_descriptor, new String[] {"MenuId", "MenuUnitVersion", "ShowAssetName", "MenuType", });
  }

  public static Descriptors.Descriptor getEmojiMenuConfigDescriptor() {
      return internal_static_obteto_liveroom_protobuf_EmojiMenuConfig_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
      return internal_static_obteto_liveroom_protobuf_EmojiMenuConfig_fieldAccessorTable;
  }

}
