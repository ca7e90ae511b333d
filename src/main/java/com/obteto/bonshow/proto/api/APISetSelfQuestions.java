/*
 * Defines two protocol-buffer messages: Request, holding an optional GamePanoramic.RoomRoundInfo,
 * a cleanAll flag and a repeated list of GamePanoramic.SelfCreateQuestionInfo, and Response,
 * holding one repeated list of the same type. Bytes enter through the static parseFrom overloads,
 * which pass through each type's PARSER to a private constructor that decodes tag by tag, and
 * leave through writeTo, with getSerializedSize caching the length. Built messages are not changed
 * afterwards; edits go through the nested Builder, whose buildPartial hands its fields to a new
 * message. The static initializer at the end fills the descriptor state that getDescriptor and
 * reflection read.
 */
package com.obteto.bonshow.proto.api;

import com.obteto.bonshow.proto.base.GamePanoramic;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder that groups the two message types with the shared descriptor fields; the private
 * constructor below keeps it from being instantiated, and nothing in it calls that constructor.
 */
public  final class APISetSelfQuestions {
  private APISetSelfQuestions() {}
  /**
   * The body is empty, so a registry passed here gains no entries from these messages.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * The cast makes overload resolution pick the ExtensionRegistryLite version above; without it
   * this call would resolve to itself and recurse until the stack overflows.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view implemented by both Request and Request.Builder, so code that only reads fields
   * can accept either a finished message or a builder still being filled.
   */
  public interface RequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:obteto.bonshow.protobuf.APISetSelfQuestions.Request)
      MessageOrBuilder {

    /**
     * <pre>
     *房间回合信息
     * </pre>
     *
     * <code>.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo roomRound = 1;</code>
     */
    boolean hasRoomRound();
    /**
     * <pre>
     *房间回合信息
     * </pre>
     *
     * <code>.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo roomRound = 1;</code>
     */
    GamePanoramic.RoomRoundInfo getRoomRound();
    /**
     * <pre>
     *房间回合信息
     * </pre>
     *
     * <code>.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo roomRound = 1;</code>
     */
    GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder();

    /**
     * <pre>
     *是否清空之前的记录
     * </pre>
     *
     * <code>bool cleanAll = 2;</code>
     */
    boolean getCleanAll();

    /**
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
     */
    List<GamePanoramic.SelfCreateQuestionInfo>
        getSelfCreateQuestionsList();
    /**
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
     */
    GamePanoramic.SelfCreateQuestionInfo getSelfCreateQuestions(int index);
    /**
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
     */
    int getSelfCreateQuestionsCount();
    /**
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
     */
    List<? extends GamePanoramic.SelfCreateQuestionInfoOrBuilder>
        getSelfCreateQuestionsOrBuilderList();
    /**
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
     */
    GamePanoramic.SelfCreateQuestionInfoOrBuilder getSelfCreateQuestionsOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code obteto.bonshow.protobuf.APISetSelfQuestions.Request}
   */
  public  static final class Request extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:obteto.bonshow.protobuf.APISetSelfQuestions.Request)
      RequestOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Request.newBuilder() to construct.
    private Request(GeneratedMessageV3.Builder<?> builder) {
      // Field values are not copied here; Builder.buildPartial assigns roomRound_, cleanAll_ and
      // selfCreateQuestions_ on the new object right after this constructor returns.
      super(builder);
    }

    private Request() {
      // The list starts as the shared immutable empty list rather than null, so list getters and
      // writeTo can iterate it without a null check; DEFAULT_INSTANCE and the parsing constructor
      // both start from this state.
      selfCreateQuestions_ = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Decodes one Request from the stream by reading tags until the end of input or an end-group
     * tag; for a field seen more than once, the last scalar wins, message occurrences are merged
     * and list entries are appended.
     */
    private Request(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is refused before any bytes are consumed, so the stream position is
      // unchanged when this throws.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      boolean done = false;
      // Bit 0x1 records whether selfCreateQuestions_ has already been swapped for a fresh
      // ArrayList during this parse, so that the first element allocates the list and later
      // elements reuse it.
      int mutable_bitField0_ = 0;
      try {
        while (!done) {
          // readTag returns 0 at end of input; any other tag is fieldNumber << 3 | wireType, which
          // is how the case labels below are formed.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tags not listed below are kept in unknownFields so they are written back out by
            // writeTo; parseUnknownField returns false on an end-group tag, which also ends the
            // loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 10 = (1 << 3) | 2, that is field 1 (roomRound) with the length-delimited wire type
            // used for embedded messages.
            case 10: {
              GamePanoramic.RoomRoundInfo.Builder subBuilder = null;
              // When roomRound has already been read once, the new occurrence is merged into the
              // earlier value instead of replacing it: fields set in the later bytes override, and
              // nested repeated fields are appended.
              if (roomRound_ != null) {
                subBuilder = roomRound_.toBuilder();
              }
              roomRound_ = input.readMessage(GamePanoramic.RoomRoundInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(roomRound_);
                // buildPartial is used because the merged value need not pass an initialization
                // check at this point.
                roomRound_ = subBuilder.buildPartial();
              }

              break;
            }
            // 16 = (2 << 3) | 0, field 2 with the varint wire type; a second occurrence simply
            // overwrites cleanAll_ with the later value.
            case 16: {

              cleanAll_ = input.readBool();
              break;
            }
            // 26 = (3 << 3) | 2, field 3; each occurrence carries exactly one
            // SelfCreateQuestionInfo and is appended, so three occurrences yield a list of size
            // three in wire order.
            case 26: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                // The list set by this() is the immutable empty list, so the first element needs a
                // new ArrayList before add can be called.
                selfCreateQuestions_ = new ArrayList<GamePanoramic.SelfCreateQuestionInfo>();
                mutable_bitField0_ |= 0x00000001;
              }
              selfCreateQuestions_.add(
                  input.readMessage(GamePanoramic.SelfCreateQuestionInfo.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception, letting
        // Builder.mergeFrom(CodedInputStream) recover the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped so this constructor throws a single exception type, with
        // the partial message attached in the same way.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // This runs on success and on failure alike, so even a partial message attached to an
        // exception ends up with an unmodifiable list and a built unknown-field set.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          selfCreateQuestions_ = Collections.unmodifiableList(selfCreateQuestions_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads the outer static descriptor field, which is null until the outer class's static
     * initializer has run.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return getRequestDescriptor();
    }

    /**
     * The table maps field names to reflective accessors; ensureFieldAccessorsInitialized fills
     * those accessors on first use and returns the same table afterwards.
     */
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(
              Request.class, Builder.class);
    }

    /**
     * These constants equal the field numbers encoded in the tags read above and are also mixed
     * into hashCode.
     */
    public static final int ROOMROUND_FIELD_NUMBER = 1;
    private GamePanoramic.RoomRoundInfo roomRound_;
    /**
     * <pre>
     *房间回合信息
     * </pre>
     *
     * <code>.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo roomRound = 1;</code>
     */
    @Override public boolean hasRoomRound() {
      // Presence of roomRound is tracked by a null reference rather than a separate bit, so a
      // field set to an all-default RoomRoundInfo still counts as present.
      return roomRound_ != null;
    }
    /**
     * <pre>
     *房间回合信息
     * </pre>
     *
     * <code>.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo roomRound = 1;</code>
     */
    @Override public GamePanoramic.RoomRoundInfo getRoomRound() {
      // An unset field reads as the shared default instance rather than null; callers that must
      // tell unset from empty need hasRoomRound.
      return roomRound_ == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRound_;
    }
    /**
     * <pre>
     *房间回合信息
     * </pre>
     *
     * <code>.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo roomRound = 1;</code>
     */
    @Override public GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
      // A built message is its own OrBuilder view, so this simply returns the value from
      // getRoomRound, default instance included.
      return getRoomRound();
    }

    public static final int CLEANALL_FIELD_NUMBER = 2;
    /**
     * Defaults to false; false is not written by writeTo, so a receiver cannot tell an explicit
     * false from an absent field.
     */
    private boolean cleanAll_;
    /**
     * <pre>
     *是否清空之前的记录
     * </pre>
     *
     * <code>bool cleanAll = 2;</code>
     */
    @Override public boolean getCleanAll() {
      return cleanAll_;
    }

    public static final int SELFCREATEQUESTIONS_FIELD_NUMBER = 3;
    private List<GamePanoramic.SelfCreateQuestionInfo> selfCreateQuestions_;
    /**
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
     */
    @Override public List<GamePanoramic.SelfCreateQuestionInfo> getSelfCreateQuestionsList() {
      // Returns the stored list itself; the parsing constructor and Builder.buildPartial make it
      // unmodifiable or the shared empty list before it can reach here, so callers cannot change
      // the message through it.
      return selfCreateQuestions_;
    }
    /**
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
     */
    @Override public List<? extends GamePanoramic.SelfCreateQuestionInfoOrBuilder>
        getSelfCreateQuestionsOrBuilderList() {
      // The same list object serves as the OrBuilder view, since each element already implements
      // SelfCreateQuestionInfoOrBuilder.
      return selfCreateQuestions_;
    }
    /**
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
     */
    @Override public int getSelfCreateQuestionsCount() {
      return selfCreateQuestions_.size();
    }
    /**
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
     */
    @Override public GamePanoramic.SelfCreateQuestionInfo getSelfCreateQuestions(int index) {
      // Index must lie in 0..getSelfCreateQuestionsCount()-1; otherwise the list's get throws
      // IndexOutOfBoundsException.
      return selfCreateQuestions_.get(index);
    }
    /**
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
     */
    @Override public GamePanoramic.SelfCreateQuestionInfoOrBuilder getSelfCreateQuestionsOrBuilder(
        int index) {
      return selfCreateQuestions_.get(index);
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    @Override public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The message declares no required fields, so the check has nothing to inspect and caches
      // true straight away.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field-number order and default values are skipped: a null
      // roomRound, a false cleanAll and an empty list add no bytes.
      if (roomRound_ != null) {
        output.writeMessage(1, getRoomRound());
      }
      if (cleanAll_ != false) {
        output.writeBool(2, cleanAll_);
      }
      for (int i = 0; i < selfCreateQuestions_.size(); i++) {
        output.writeMessage(3, selfCreateQuestions_.get(i));
      }
      // Unknown fields kept by the parsing constructor are appended last, so bytes this type does
      // not understand survive a parse-then-write round trip.
      unknownFields.writeTo(output);
    }

    /**
     * The size is cached in memoizedSize, where -1 means not yet computed; caching holds up
     * because fields do not change after construction.
     */
    @Override public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (roomRound_ != null) {
        // computeMessageSize counts the tag byte, the varint length prefix and the nested
        // message's own size.
        size += CodedOutputStream.computeMessageSize(1, getRoomRound());
      }
      if (cleanAll_ != false) {
        // For true this adds 2: one byte for tag 16 and one byte for the varint value 1.
        size += CodedOutputStream.computeBoolSize(2, cleanAll_);
      }
      for (int i = 0; i < selfCreateQuestions_.size(); i++) {
        // Each element pays its own tag and length prefix; two elements of nested size 5 add 2 ×
        // (1 + 1 + 5) = 14 bytes.
        size += CodedOutputStream.computeMessageSize(3, selfCreateQuestions_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Equality compares presence of roomRound before its value, so an unset field differs from one
     * set to the default instance; the list is compared element by element in order, and unknown
     * fields must match too.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of other types are handed to the superclass, which compares by descriptor and
      // reflected field values.
      if (!(obj instanceof Request)) {
        return super.equals(obj);
      }
      Request other = (Request) obj;

      boolean result = true;
      result = result && (hasRoomRound() == other.hasRoomRound());
      if (hasRoomRound()) {
        result = result && getRoomRound()
            .equals(other.getRoomRound());
      }
      result = result && (getCleanAll()
          == other.getCleanAll());
      result = result && getSelfCreateQuestionsList()
          .equals(other.getSelfCreateQuestionsList());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * The hash is cached in memoizedHashCode with 0 meaning not computed, so a message whose hash
     * works out to 0 recomputes it on each call.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each present field mixes in its field number then its value hash with separate
      // multipliers, so equal values in different fields give different hashes.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasRoomRound()) {
        hash = (37 * hash) + ROOMROUND_FIELD_NUMBER;
        hash = (53 * hash) + getRoomRound().hashCode();
      }
      // cleanAll is mixed in whether it is true or false, while roomRound and the list contribute
      // only when present or non-empty, matching what equals compares.
      hash = (37 * hash) + CLEANALL_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getCleanAll());
      if (getSelfCreateQuestionsCount() > 0) {
        hash = (37 * hash) + SELFCREATEQUESTIONS_FIELD_NUMBER;
        hash = (53 * hash) + getSelfCreateQuestionsList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }


    /**
     * The byte-based overloads go straight to PARSER and report malformed input as
     * InvalidProtocolBufferException.
     */
    public static Request parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Request parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Request parseFrom(ByteString data)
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

    /**
     * Stream overloads go through parseWithIOException, which lets plain I/O failures surface as
     * IOException instead of wrapping them.
     */
    public static Request parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static Request parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages
     * written one after another with writeDelimitedTo can be read back in turn from one stream.
     */
    public static com.obteto.bonshow.proto.api.APISetSelfQuestions.Request parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static com.obteto.bonshow.proto.api.APISetSelfQuestions.Request parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Request parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static Request parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * A fresh builder comes from the default instance, which toBuilder turns into an empty Builder
     * without any merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.obteto.bonshow.proto.api.APISetSelfQuestions.Request prototype) {
      // The prototype's set fields are merged into a new empty builder, so the result starts as a
      // copy of the prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance is checked by identity because merging it would add nothing; any other
     * message is copied field by field through mergeFrom.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is nested inside another message's builder, so edits here notify the
     * parent through onChanged.
     */
    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Reflection support in the library calls this to get a blank instance; it uses the
     * no-argument constructor, so the list starts empty.
     */
    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new Request();
    }

    /**
     * Protobuf type {@code obteto.bonshow.protobuf.APISetSelfQuestions.Request}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:obteto.bonshow.protobuf.APISetSelfQuestions.Request)
        RequestOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return getRequestDescriptor();
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return getRequestFieldAccessorTable().ensureFieldAccessorsInitialized(
                Request.class, Builder.class);
      }

      // Construct using Request.newBuilder()
      private Builder() {
        // Constructors are private, so builders come from newBuilder, toBuilder or
        // newBuilderForType.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Each field in the builder lives either as a plain value or inside a field builder;
       * alwaysUseFieldBuilders forces the list's field builder to be created up front so that path
       * is used from the start.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getSelfCreateQuestionsFieldBuilder();
        }
      }
      /**
       * Resets every field to its default: the roomRound field builder is dropped along with its
       * value, while an existing list field builder is emptied in place.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (roomRoundBuilder_ == null) {
          roomRound_ = null;
        } else {
          roomRound_ = null;
          roomRoundBuilder_ = null;
        }
        cleanAll_ = false;

        if (selfCreateQuestionsBuilder_ == null) {
          selfCreateQuestions_ = Collections.emptyList();
          // With the bit cleared the empty list is treated as borrowed, so the next list write
          // copies it into a fresh ArrayList.
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          selfCreateQuestionsBuilder_.clear();
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return getRequestDescriptor();
      }

      @Override
      public com.obteto.bonshow.proto.api.APISetSelfQuestions.Request getDefaultInstanceForType() {
        return getDefaultInstance();
      }

      /**
       * buildPartial does the work; the isInitialized check cannot fail here because Request has
       * no required fields, so build and buildPartial give the same result.
       */
      @Override
      public com.obteto.bonshow.proto.api.APISetSelfQuestions.Request build() {
        com.obteto.bonshow.proto.api.APISetSelfQuestions.Request result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands the builder's current field values to a new Request; the builder stays usable
       * afterwards.
       */
      @Override
      public com.obteto.bonshow.proto.api.APISetSelfQuestions.Request buildPartial() {
        com.obteto.bonshow.proto.api.APISetSelfQuestions.Request result = new com.obteto.bonshow.proto.api.APISetSelfQuestions.Request(this);
        if (roomRoundBuilder_ == null) {
          result.roomRound_ = roomRound_;
        } else {
          // With a field builder in use, the nested RoomRoundInfo is built from it at this point.
          result.roomRound_ = roomRoundBuilder_.build();
        }
        result.cleanAll_ = cleanAll_;
        if (selfCreateQuestionsBuilder_ == null) {
          // A list the builder owns is frozen and the ownership bit cleared, so a later add on
          // this builder copies first. Example: add A, buildPartial gives [A]; add B, the builder
          // copies to [A, B], and the built message still holds [A].
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            selfCreateQuestions_ = Collections.unmodifiableList(selfCreateQuestions_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.selfCreateQuestions_ = selfCreateQuestions_;
        } else {
          result.selfCreateQuestions_ = selfCreateQuestionsBuilder_.build();
        }
        // Marks the builder clean so the next change sends a fresh notification to a parent
        // builder, if one is attached.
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
      /**
       * Same-type messages take the typed merge below; any other Message falls back to the
       * superclass's descriptor-driven merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof com.obteto.bonshow.proto.api.APISetSelfQuestions.Request) {
          return mergeFrom((com.obteto.bonshow.proto.api.APISetSelfQuestions.Request)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges other into this builder: roomRound is merged field by field, cleanAll is copied
       * only when true, and list entries are appended after the existing ones.
       */
      public Builder mergeFrom(com.obteto.bonshow.proto.api.APISetSelfQuestions.Request other) {
        // The default instance has nothing set, so merging it is skipped entirely by an identity
        // check.
        if (other == com.obteto.bonshow.proto.api.APISetSelfQuestions.Request.getDefaultInstance()) return this;
        if (other.hasRoomRound()) {
          mergeRoomRound(other.getRoomRound());
        }
        // false is not copied, so merging a message with cleanAll false leaves a true already in
        // this builder unchanged.
        if (other.getCleanAll() != false) {
          setCleanAll(other.getCleanAll());
        }
        if (selfCreateQuestionsBuilder_ == null) {
          if (!other.selfCreateQuestions_.isEmpty()) {
            // An empty target borrows other's list without copying and clears the ownership bit.
            // Example: this empty, other [X, Y]; this now shares [X, Y], and a later add copies to
            // [X, Y, Z], leaving other unchanged.
            if (selfCreateQuestions_.isEmpty()) {
              selfCreateQuestions_ = other.selfCreateQuestions_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // A non-empty target is first made owned, then other's elements are appended after
              // its own.
              ensureSelfCreateQuestionsIsMutable();
              selfCreateQuestions_.addAll(other.selfCreateQuestions_);
            }
            onChanged();
          }
        } else {
          if (!other.selfCreateQuestions_.isEmpty()) {
            // An empty field builder is discarded so the list can be borrowed as in the plain
            // path; a field builder is recreated only when alwaysUseFieldBuilders forces one.
            if (selfCreateQuestionsBuilder_.isEmpty()) {
              selfCreateQuestionsBuilder_.dispose();
              selfCreateQuestionsBuilder_ = null;
              selfCreateQuestions_ = other.selfCreateQuestions_;
              bitField0_ = (bitField0_ & ~0x00000001);
              selfCreateQuestionsBuilder_ =
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getSelfCreateQuestionsFieldBuilder() : null;
            } else {
              selfCreateQuestionsBuilder_.addAllMessages(other.selfCreateQuestions_);
            }
          }
        }
        // Unknown fields from other are merged too, so bytes this type does not understand carry
        // over.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * With no required fields there is nothing to check, so a builder in any state reports
       * itself initialized.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole Request first and merges it afterwards; if parsing fails, the finally block
       * still merges the fields read before the error, so the builder keeps them when the
       * exception propagates.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        com.obteto.bonshow.proto.api.APISetSelfQuestions.Request parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.obteto.bonshow.proto.api.APISetSelfQuestions.Request) e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying IOException when the parse error wrapped
          // one, otherwise the parse error itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 is set while selfCreateQuestions_ is an ArrayList this builder may mutate, and
       * clear while it is the shared empty list or a list borrowed from a message.
       */
      private int bitField0_;

      private GamePanoramic.RoomRoundInfo roomRound_;
      /**
       * roomRound lives in roomRound_ until a field builder is requested, after which it lives in
       * roomRoundBuilder_ and roomRound_ is null; each accessor below checks which form is active.
       */
      private SingleFieldBuilderV3<
          GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> roomRoundBuilder_;
      /**
       * <pre>
       *房间回合信息
       * </pre>
       *
       * <code>.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo roomRound = 1;</code>
       */
      public boolean hasRoomRound() {
        // Either form being non-null counts as set, so calling getRoomRoundBuilder alone makes
        // hasRoomRound true even if nothing is edited.
        return roomRoundBuilder_ != null || roomRound_ != null;
      }
      /**
       * <pre>
       *房间回合信息
       * </pre>
       *
       * <code>.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo roomRound = 1;</code>
       */
      public GamePanoramic.RoomRoundInfo getRoomRound() {
        if (roomRoundBuilder_ == null) {
          return roomRound_ == null ? GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRound_;
        } else {
          return roomRoundBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       *房间回合信息
       * </pre>
       *
       * <code>.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo roomRound = 1;</code>
       */
      public Builder setRoomRound(GamePanoramic.RoomRoundInfo value) {
        // The plain path refuses null explicitly; with a field builder active the value goes to
        // setMessage instead.
        if (roomRoundBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          roomRound_ = value;
          onChanged();
        } else {
          roomRoundBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <pre>
       *房间回合信息
       * </pre>
       *
       * <code>.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo roomRound = 1;</code>
       */
      public Builder setRoomRound(
          GamePanoramic.RoomRoundInfo.Builder builderForValue) {
        if (roomRoundBuilder_ == null) {
          // The given builder is built at call time, so later edits to it do not reach this field.
          roomRound_ = builderForValue.build();
          onChanged();
        } else {
          roomRoundBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <pre>
       *房间回合信息
       * </pre>
       *
       * <code>.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo roomRound = 1;</code>
       */
      public Builder mergeRoomRound(GamePanoramic.RoomRoundInfo value) {
        // If a value is already present, value's set fields override and its nested lists are
        // appended; buildPartial is used since the result need not be checked yet. If none is
        // present, value is stored as given.
        if (roomRoundBuilder_ == null) {
          if (roomRound_ != null) {
            roomRound_ =
              GamePanoramic.RoomRoundInfo.newBuilder(roomRound_).mergeFrom(value).buildPartial();
          } else {
            roomRound_ = value;
          }
          onChanged();
        } else {
          roomRoundBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <pre>
       *房间回合信息
       * </pre>
       *
       * <code>.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo roomRound = 1;</code>
       */
      public Builder clearRoomRound() {
        // Clearing drops the whole field builder, so any nested builder handed out earlier is no
        // longer connected to this builder.
        if (roomRoundBuilder_ == null) {
          roomRound_ = null;
          onChanged();
        } else {
          roomRound_ = null;
          roomRoundBuilder_ = null;
        }

        return this;
      }
      /**
       * <pre>
       *房间回合信息
       * </pre>
       *
       * <code>.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo roomRound = 1;</code>
       */
      public GamePanoramic.RoomRoundInfo.Builder getRoomRoundBuilder() {
        
        // onChanged runs before the nested builder is returned, since the caller is expected to
        // edit it and a parent must see this builder as changed.
        onChanged();
        return getRoomRoundFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       *房间回合信息
       * </pre>
       *
       * <code>.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo roomRound = 1;</code>
       */
      public GamePanoramic.RoomRoundInfoOrBuilder getRoomRoundOrBuilder() {
        // Returns the live nested builder view when one exists, so reads reflect edits not yet
        // built.
        if (roomRoundBuilder_ != null) {
          return roomRoundBuilder_.getMessageOrBuilder();
        } else {
          return roomRound_ == null ?
              GamePanoramic.RoomRoundInfo.getDefaultInstance() : roomRound_;
        }
      }
      /**
       * <pre>
       *房间回合信息
       * </pre>
       *
       * <code>.obteto.bonshow.protobuf.GamePanoramic.RoomRoundInfo roomRound = 1;</code>
       */
      private SingleFieldBuilderV3<
          GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder> 
          getRoomRoundFieldBuilder() {
        // Created lazily and seeded with the current value, or the default instance when unset;
        // roomRound_ is then nulled so the field builder becomes the one place the value lives.
        if (roomRoundBuilder_ == null) {
          roomRoundBuilder_ = new SingleFieldBuilderV3<
              GamePanoramic.RoomRoundInfo, GamePanoramic.RoomRoundInfo.Builder, GamePanoramic.RoomRoundInfoOrBuilder>(
                  getRoomRound(),
                  getParentForChildren(),
                  isClean());
          roomRound_ = null;
        }
        return roomRoundBuilder_;
      }

      private boolean cleanAll_ ;
      /**
       * <pre>
       *是否清空之前的记录
       * </pre>
       *
       * <code>bool cleanAll = 2;</code>
       */
       @Override public boolean getCleanAll() {
        return cleanAll_;
      }
      /**
       * <pre>
       *是否清空之前的记录
       * </pre>
       *
       * <code>bool cleanAll = 2;</code>
       */
      public Builder setCleanAll(boolean value) {
        
        // Setting false has the same serialized effect as clearCleanAll, since false is not
        // written.
        cleanAll_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *是否清空之前的记录
       * </pre>
       *
       * <code>bool cleanAll = 2;</code>
       */
      public Builder clearCleanAll() {
        
        cleanAll_ = false;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list with the ownership bit clear, so the first write
       * triggers a copy.
       */
      private List<GamePanoramic.SelfCreateQuestionInfo> selfCreateQuestions_ =
        Collections.emptyList();
      /**
       * Copy-on-write: the first mutation copies the current list into a new ArrayList and sets
       * the bit; later mutations reuse that copy. Borrowed lists from messages therefore stay
       * unchanged.
       */
      private void ensureSelfCreateQuestionsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          selfCreateQuestions_ = new ArrayList<GamePanoramic.SelfCreateQuestionInfo>(selfCreateQuestions_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Once created, this replaces selfCreateQuestions_, which is set to null; every list
       * accessor branches on whether this is null.
       */
      private RepeatedFieldBuilderV3<
          GamePanoramic.SelfCreateQuestionInfo, GamePanoramic.SelfCreateQuestionInfo.Builder, GamePanoramic.SelfCreateQuestionInfoOrBuilder> selfCreateQuestionsBuilder_;

      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public List<GamePanoramic.SelfCreateQuestionInfo> getSelfCreateQuestionsList() {
        if (selfCreateQuestionsBuilder_ == null) {
          // The plain list is wrapped as unmodifiable so callers cannot bypass
          // ensureSelfCreateQuestionsIsMutable and change a list that may be borrowed from a
          // message.
          return Collections.unmodifiableList(selfCreateQuestions_);
        } else {
          return selfCreateQuestionsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public int getSelfCreateQuestionsCount() {
        if (selfCreateQuestionsBuilder_ == null) {
          return selfCreateQuestions_.size();
        } else {
          return selfCreateQuestionsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public GamePanoramic.SelfCreateQuestionInfo getSelfCreateQuestions(int index) {
        if (selfCreateQuestionsBuilder_ == null) {
          return selfCreateQuestions_.get(index);
        } else {
          return selfCreateQuestionsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public Builder setSelfCreateQuestions(
          int index, GamePanoramic.SelfCreateQuestionInfo value) {
        // Replaces the element at index; index must be within 0..count-1 or List.set throws
        // IndexOutOfBoundsException.
        if (selfCreateQuestionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSelfCreateQuestionsIsMutable();
          selfCreateQuestions_.set(index, value);
          onChanged();
        } else {
          selfCreateQuestionsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public Builder setSelfCreateQuestions(
          int index, GamePanoramic.SelfCreateQuestionInfo.Builder builderForValue) {
        if (selfCreateQuestionsBuilder_ == null) {
          ensureSelfCreateQuestionsIsMutable();
          // builderForValue is built at call time, so later edits to it do not change the stored
          // element.
          selfCreateQuestions_.set(index, builderForValue.build());
          onChanged();
        } else {
          selfCreateQuestionsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public Builder addSelfCreateQuestions(GamePanoramic.SelfCreateQuestionInfo value) {
        // Appends one element after a null check, copying the list first if it is still borrowed.
        if (selfCreateQuestionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSelfCreateQuestionsIsMutable();
          selfCreateQuestions_.add(value);
          onChanged();
        } else {
          selfCreateQuestionsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public Builder addSelfCreateQuestions(
          int index, GamePanoramic.SelfCreateQuestionInfo value) {
        // Inserts at index and shifts later elements right; index may range from 0 to the current
        // count inclusive, where count appends.
        if (selfCreateQuestionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSelfCreateQuestionsIsMutable();
          selfCreateQuestions_.add(index, value);
          onChanged();
        } else {
          selfCreateQuestionsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public Builder addSelfCreateQuestions(
          GamePanoramic.SelfCreateQuestionInfo.Builder builderForValue) {
        if (selfCreateQuestionsBuilder_ == null) {
          ensureSelfCreateQuestionsIsMutable();
          selfCreateQuestions_.add(builderForValue.build());
          onChanged();
        } else {
          selfCreateQuestionsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public Builder addSelfCreateQuestions(
          int index, GamePanoramic.SelfCreateQuestionInfo.Builder builderForValue) {
        if (selfCreateQuestionsBuilder_ == null) {
          ensureSelfCreateQuestionsIsMutable();
          selfCreateQuestions_.add(index, builderForValue.build());
          onChanged();
        } else {
          selfCreateQuestionsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public Builder addAllSelfCreateQuestions(
          Iterable<? extends GamePanoramic.SelfCreateQuestionInfo> values) {
        // The list is made owned first so that addAll appends to this builder's private copy;
        // elements go in iteration order.
        if (selfCreateQuestionsBuilder_ == null) {
          ensureSelfCreateQuestionsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, selfCreateQuestions_);
          onChanged();
        } else {
          selfCreateQuestionsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public Builder clearSelfCreateQuestions() {
        // Resets to the shared empty list and clears the bit, since that list is immutable and
        // must be copied before any later add.
        if (selfCreateQuestionsBuilder_ == null) {
          selfCreateQuestions_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          selfCreateQuestionsBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public Builder removeSelfCreateQuestions(int index) {
        // Removal shifts later elements left by one, so indexes held by callers past this point
        // move down.
        if (selfCreateQuestionsBuilder_ == null) {
          ensureSelfCreateQuestionsIsMutable();
          selfCreateQuestions_.remove(index);
          onChanged();
        } else {
          selfCreateQuestionsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public GamePanoramic.SelfCreateQuestionInfo.Builder getSelfCreateQuestionsBuilder(
          int index) {
        // Requesting an element builder switches the list to field-builder form for the rest of
        // this builder's life; only clear or an empty-builder merge goes back.
        return getSelfCreateQuestionsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public GamePanoramic.SelfCreateQuestionInfoOrBuilder getSelfCreateQuestionsOrBuilder(
          int index) {
        if (selfCreateQuestionsBuilder_ == null) {
          // The plain path returns the stored element itself, which serves as its own OrBuilder
          // view.
          return selfCreateQuestions_.get(index);  } else {
          return selfCreateQuestionsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      @Override public List<? extends GamePanoramic.SelfCreateQuestionInfoOrBuilder> 
           getSelfCreateQuestionsOrBuilderList() {
        if (selfCreateQuestionsBuilder_ != null) {
          return selfCreateQuestionsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(selfCreateQuestions_);
        }
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public GamePanoramic.SelfCreateQuestionInfo.Builder addSelfCreateQuestionsBuilder() {
        // Appends a default SelfCreateQuestionInfo and returns its builder; edits made through it
        // appear in the list at the next build.
        return getSelfCreateQuestionsFieldBuilder().addBuilder(
            GamePanoramic.SelfCreateQuestionInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public GamePanoramic.SelfCreateQuestionInfo.Builder addSelfCreateQuestionsBuilder(
          int index) {
        // Inserts the default element at index, shifting later ones right, and returns its
        // builder.
        return getSelfCreateQuestionsFieldBuilder().addBuilder(
            index, GamePanoramic.SelfCreateQuestionInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestions = 3;</code>
       */
      public List<GamePanoramic.SelfCreateQuestionInfo.Builder> 
           getSelfCreateQuestionsBuilderList() {
        return getSelfCreateQuestionsFieldBuilder().getBuilderList();
      }
      /**
       * The field builder is seeded with the current list and the ownership bit, so it copies a
       * borrowed list before changing it; the plain field is then nulled.
       */
      private RepeatedFieldBuilderV3<
          GamePanoramic.SelfCreateQuestionInfo, GamePanoramic.SelfCreateQuestionInfo.Builder, GamePanoramic.SelfCreateQuestionInfoOrBuilder> 
          getSelfCreateQuestionsFieldBuilder() {
        if (selfCreateQuestionsBuilder_ == null) {
          selfCreateQuestionsBuilder_ = new RepeatedFieldBuilderV3<
              GamePanoramic.SelfCreateQuestionInfo, GamePanoramic.SelfCreateQuestionInfo.Builder, GamePanoramic.SelfCreateQuestionInfoOrBuilder>(
                  selfCreateQuestions_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          selfCreateQuestions_ = null;
        }
        return selfCreateQuestionsBuilder_;
      }
      /**
       * Final override that just delegates, keeping this builder's unknown-field handling
       * identical to the superclass.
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


      // @@protoc_insertion_point(builder_scope:obteto.bonshow.protobuf.APISetSelfQuestions.Request)
    }

    // @@protoc_insertion_point(class_scope:obteto.bonshow.protobuf.APISetSelfQuestions.Request)
    private static final com.obteto.bonshow.proto.api.APISetSelfQuestions.Request DEFAULT_INSTANCE;
    static {
      // The default instance is built once with all fields at default; toBuilder, mergeFrom and
      // newBuilder compare against it by identity.
      DEFAULT_INSTANCE = new com.obteto.bonshow.proto.api.APISetSelfQuestions.Request();
    }

    public static com.obteto.bonshow.proto.api.APISetSelfQuestions.Request getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every static parseFrom and parseDelimitedFrom above, and
     * Builder.mergeFrom(CodedInputStream), reach the parsing constructor through this parser;
     * parsePartialFrom performs no initialization check of its own.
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

    /**
     * Exposed so containing messages can decode a nested Request, as readMessage does with other
     * parsers in the constructor above.
     */
    public static Parser<Request> parser() {
      return PARSER;
    }

    @Override
    public Parser<Request> getParserForType() {
      return PARSER;
    }

    @Override
    public com.obteto.bonshow.proto.api.APISetSelfQuestions.Request getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view implemented by both Response and Response.Builder, so readers can accept
   * either.
   */
  public interface ResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:obteto.bonshow.protobuf.APISetSelfQuestions.Response)
      MessageOrBuilder {

    /**
     * <pre>
     *保存后记录
     * </pre>
     *
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
     */
    List<GamePanoramic.SelfCreateQuestionInfo>
        getSelfCreateQuestionHistoryList();
    /**
     * <pre>
     *保存后记录
     * </pre>
     *
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
     */
    GamePanoramic.SelfCreateQuestionInfo getSelfCreateQuestionHistory(int index);
    /**
     * <pre>
     *保存后记录
     * </pre>
     *
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
     */
    int getSelfCreateQuestionHistoryCount();
    /**
     * <pre>
     *保存后记录
     * </pre>
     *
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
     */
    List<? extends GamePanoramic.SelfCreateQuestionInfoOrBuilder>
        getSelfCreateQuestionHistoryOrBuilderList();
    /**
     * <pre>
     *保存后记录
     * </pre>
     *
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
     */
    GamePanoramic.SelfCreateQuestionInfoOrBuilder getSelfCreateQuestionHistoryOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code obteto.bonshow.protobuf.APISetSelfQuestions.Response}
   */
  public  static final class Response extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:obteto.bonshow.protobuf.APISetSelfQuestions.Response)
      ResponseOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Response.newBuilder() to construct.
    private Response(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * As in Request, the list starts as the shared immutable empty list so getters and writeTo
     * never meet null.
     */
    private Response() {
      selfCreateQuestionHistory_ = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Decodes one Response tag by tag until end of input or an end-group tag; list entries are
     * appended in wire order and unknown tags are kept.
     */
    private Response(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      boolean done = false;
      int mutable_bitField0_ = 0;
      try {
        while (!done) {
          // A tag of 0 marks end of input; other tags are fieldNumber << 3 | wireType.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 10 = (1 << 3) | 2, field 1 with the length-delimited wire type; each occurrence adds
            // one entry.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                // The first entry replaces the immutable empty list with an ArrayList, and bit 0x1
                // stops later entries from allocating again.
                selfCreateQuestionHistory_ = new ArrayList<GamePanoramic.SelfCreateQuestionInfo>();
                mutable_bitField0_ |= 0x00000001;
              }
              selfCreateQuestionHistory_.add(
                  input.readMessage(GamePanoramic.SelfCreateQuestionInfo.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial Response is attached so a builder's stream merge can keep what was read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so partial results also carry an unmodifiable list.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          selfCreateQuestionHistory_ = Collections.unmodifiableList(selfCreateQuestionHistory_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return getResponseDescriptor();
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(
              Response.class, Builder.class);
    }

    public static final int SELFCREATEQUESTIONHISTORY_FIELD_NUMBER = 1;
    private List<GamePanoramic.SelfCreateQuestionInfo> selfCreateQuestionHistory_;
    /**
     * <pre>
     *保存后记录
     * </pre>
     *
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
     */
    @Override public List<GamePanoramic.SelfCreateQuestionInfo> getSelfCreateQuestionHistoryList() {
      // Returns the stored list itself; the parsing constructor and Builder.buildPartial make it
      // unmodifiable or the shared empty list before it gets here.
      return selfCreateQuestionHistory_;
    }
    /**
     * <pre>
     *保存后记录
     * </pre>
     *
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
     */
    @Override public List<? extends GamePanoramic.SelfCreateQuestionInfoOrBuilder>
        getSelfCreateQuestionHistoryOrBuilderList() {
      return selfCreateQuestionHistory_;
    }
    /**
     * <pre>
     *保存后记录
     * </pre>
     *
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
     */
    @Override public int getSelfCreateQuestionHistoryCount() {
      return selfCreateQuestionHistory_.size();
    }
    /**
     * <pre>
     *保存后记录
     * </pre>
     *
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
     */
    @Override public GamePanoramic.SelfCreateQuestionInfo getSelfCreateQuestionHistory(int index) {
      // Index must lie in 0..count-1, otherwise the list throws IndexOutOfBoundsException.
      return selfCreateQuestionHistory_.get(index);
    }
    /**
     * <pre>
     *保存后记录
     * </pre>
     *
     * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
     */
    @Override public GamePanoramic.SelfCreateQuestionInfoOrBuilder getSelfCreateQuestionHistoryOrBuilder(
        int index) {
      return selfCreateQuestionHistory_.get(index);
    }

    private byte memoizedIsInitialized = -1;
    @Override public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No required fields exist, so the cached result becomes true on the first call.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes each entry under field 1 in list order, then any unknown fields; an empty list
      // writes nothing but those.
      for (int i = 0; i < selfCreateQuestionHistory_.size(); i++) {
        output.writeMessage(1, selfCreateQuestionHistory_.get(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSize with -1 meaning not computed; a Response with an empty list and no
     * unknown fields has size 0.
     */
    @Override public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < selfCreateQuestionHistory_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(1, selfCreateQuestionHistory_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two Responses are equal when their lists match element by element in order and their unknown
     * fields match.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Response)) {
        return super.equals(obj);
      }
      Response other = (Response) obj;

      boolean result = true;
      result = result && getSelfCreateQuestionHistoryList()
          .equals(other.getSelfCreateQuestionHistoryList());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * The list contributes only when non-empty, so an empty Response hashes from the descriptor
     * and unknown fields alone; 0 in memoizedHashCode means not computed.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getSelfCreateQuestionHistoryCount() > 0) {
        hash = (37 * hash) + SELFCREATEQUESTIONHISTORY_FIELD_NUMBER;
        hash = (53 * hash) + getSelfCreateQuestionHistoryList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }


    /**
     * Byte-based overloads delegate to PARSER and report malformed input as
     * InvalidProtocolBufferException.
     */
    public static Response parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Response parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Response parseFrom(ByteString data)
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

    /**
     * Stream overloads let plain I/O failures surface as IOException rather than wrapping them.
     */
    public static Response parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static Response parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes, so length-prefixed Responses can be
     * read one after another from one stream.
     */
    public static com.obteto.bonshow.proto.api.APISetSelfQuestions.Response parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static com.obteto.bonshow.proto.api.APISetSelfQuestions.Response parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Response parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static Response parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Builds from the default instance, which toBuilder turns into a blank Builder without
     * merging.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.obteto.bonshow.proto.api.APISetSelfQuestions.Response prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Identity check against the default instance skips a merge that would add nothing.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when Response is nested in another builder, so changes here notify the parent.
     */
    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new Response();
    }

    /**
     * Protobuf type {@code obteto.bonshow.protobuf.APISetSelfQuestions.Response}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:obteto.bonshow.protobuf.APISetSelfQuestions.Response)
        ResponseOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return getResponseDescriptor();
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return getResponseFieldAccessorTable().ensureFieldAccessorsInitialized(
                Response.class, Builder.class);
      }

      // Construct using Response.newBuilder()
      private Builder() {
        // Constructors are private; builders come from newBuilder, toBuilder or newBuilderForType.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When alwaysUseFieldBuilders is set, the list's field builder is created up front instead
       * of on first request.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getSelfCreateQuestionHistoryFieldBuilder();
        }
      }
      /**
       * Empties the list: a plain list is replaced by the shared empty one with its ownership bit
       * cleared, while a field builder is emptied in place.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (selfCreateQuestionHistoryBuilder_ == null) {
          selfCreateQuestionHistory_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          selfCreateQuestionHistoryBuilder_.clear();
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return getResponseDescriptor();
      }

      @Override
      public com.obteto.bonshow.proto.api.APISetSelfQuestions.Response getDefaultInstanceForType() {
        return getDefaultInstance();
      }

      @Override
      public com.obteto.bonshow.proto.api.APISetSelfQuestions.Response build() {
        // The isInitialized check cannot fail, since Response has no required fields.
        com.obteto.bonshow.proto.api.APISetSelfQuestions.Response result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands the builder's list to a new Response; an owned list is frozen and its bit cleared so
       * later builder edits copy first rather than change the built message.
       */
      @Override
      public com.obteto.bonshow.proto.api.APISetSelfQuestions.Response buildPartial() {
        com.obteto.bonshow.proto.api.APISetSelfQuestions.Response result = new com.obteto.bonshow.proto.api.APISetSelfQuestions.Response(this);
        if (selfCreateQuestionHistoryBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            selfCreateQuestionHistory_ = Collections.unmodifiableList(selfCreateQuestionHistory_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.selfCreateQuestionHistory_ = selfCreateQuestionHistory_;
        } else {
          result.selfCreateQuestionHistory_ = selfCreateQuestionHistoryBuilder_.build();
        }
        // Marks the builder clean so the next change notifies a parent builder again.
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
      /**
       * Same-type messages take the typed merge below; other Message types go through the
       * superclass's descriptor-driven merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof com.obteto.bonshow.proto.api.APISetSelfQuestions.Response) {
          return mergeFrom((com.obteto.bonshow.proto.api.APISetSelfQuestions.Response)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends other's entries after this builder's own; merging the default instance is skipped
       * by identity.
       */
      public Builder mergeFrom(com.obteto.bonshow.proto.api.APISetSelfQuestions.Response other) {
        if (other == com.obteto.bonshow.proto.api.APISetSelfQuestions.Response.getDefaultInstance()) return this;
        if (selfCreateQuestionHistoryBuilder_ == null) {
          if (!other.selfCreateQuestionHistory_.isEmpty()) {
            // An empty target borrows other's list without copying and clears the bit, so a later
            // write copies it first and other is left unchanged.
            if (selfCreateQuestionHistory_.isEmpty()) {
              selfCreateQuestionHistory_ = other.selfCreateQuestionHistory_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // A non-empty target is made owned, then other's entries are appended in order.
              ensureSelfCreateQuestionHistoryIsMutable();
              selfCreateQuestionHistory_.addAll(other.selfCreateQuestionHistory_);
            }
            onChanged();
          }
        } else {
          if (!other.selfCreateQuestionHistory_.isEmpty()) {
            // An empty field builder is disposed so the list can be borrowed like the plain path;
            // it is recreated only when alwaysUseFieldBuilders forces it.
            if (selfCreateQuestionHistoryBuilder_.isEmpty()) {
              selfCreateQuestionHistoryBuilder_.dispose();
              selfCreateQuestionHistoryBuilder_ = null;
              selfCreateQuestionHistory_ = other.selfCreateQuestionHistory_;
              bitField0_ = (bitField0_ & ~0x00000001);
              selfCreateQuestionHistoryBuilder_ =
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getSelfCreateQuestionHistoryFieldBuilder() : null;
            } else {
              selfCreateQuestionHistoryBuilder_.addAllMessages(other.selfCreateQuestionHistory_);
            }
          }
        }
        // Unknown fields from other are merged as well.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole Response first, then merges; on a parse failure the finally block still
       * merges the entries read so far before the exception propagates.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        com.obteto.bonshow.proto.api.APISetSelfQuestions.Response parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.obteto.bonshow.proto.api.APISetSelfQuestions.Response) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 is set while selfCreateQuestionHistory_ is an ArrayList this builder owns, and
       * clear while it is the shared empty list or borrowed from a message.
       */
      private int bitField0_;

      private List<GamePanoramic.SelfCreateQuestionInfo> selfCreateQuestionHistory_ =
        Collections.emptyList();
      /**
       * Copy-on-write: the first mutation copies the current list into a new ArrayList and sets
       * the bit, leaving any borrowed list untouched.
       */
      private void ensureSelfCreateQuestionHistoryIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          selfCreateQuestionHistory_ = new ArrayList<GamePanoramic.SelfCreateQuestionInfo>(selfCreateQuestionHistory_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Once created, this holds the list and selfCreateQuestionHistory_ is set to null; each
       * accessor branches on which one is present.
       */
      private RepeatedFieldBuilderV3<
          GamePanoramic.SelfCreateQuestionInfo, GamePanoramic.SelfCreateQuestionInfo.Builder, GamePanoramic.SelfCreateQuestionInfoOrBuilder> selfCreateQuestionHistoryBuilder_;

      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public List<GamePanoramic.SelfCreateQuestionInfo> getSelfCreateQuestionHistoryList() {
        if (selfCreateQuestionHistoryBuilder_ == null) {
          // The plain list is wrapped unmodifiable so callers cannot change a possibly borrowed
          // list behind the ownership bit.
          return Collections.unmodifiableList(selfCreateQuestionHistory_);
        } else {
          return selfCreateQuestionHistoryBuilder_.getMessageList();
        }
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public int getSelfCreateQuestionHistoryCount() {
        if (selfCreateQuestionHistoryBuilder_ == null) {
          return selfCreateQuestionHistory_.size();
        } else {
          return selfCreateQuestionHistoryBuilder_.getCount();
        }
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public GamePanoramic.SelfCreateQuestionInfo getSelfCreateQuestionHistory(int index) {
        if (selfCreateQuestionHistoryBuilder_ == null) {
          return selfCreateQuestionHistory_.get(index);
        } else {
          return selfCreateQuestionHistoryBuilder_.getMessage(index);
        }
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public Builder setSelfCreateQuestionHistory(
          int index, GamePanoramic.SelfCreateQuestionInfo value) {
        // Replaces the element at index after a null check; index must be within 0..count-1.
        if (selfCreateQuestionHistoryBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSelfCreateQuestionHistoryIsMutable();
          selfCreateQuestionHistory_.set(index, value);
          onChanged();
        } else {
          selfCreateQuestionHistoryBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public Builder setSelfCreateQuestionHistory(
          int index, GamePanoramic.SelfCreateQuestionInfo.Builder builderForValue) {
        if (selfCreateQuestionHistoryBuilder_ == null) {
          ensureSelfCreateQuestionHistoryIsMutable();
          // builderForValue is built at call time, so later edits to it are not seen here.
          selfCreateQuestionHistory_.set(index, builderForValue.build());
          onChanged();
        } else {
          selfCreateQuestionHistoryBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public Builder addSelfCreateQuestionHistory(GamePanoramic.SelfCreateQuestionInfo value) {
        // Appends one entry after a null check, copying the list first if it is borrowed.
        if (selfCreateQuestionHistoryBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSelfCreateQuestionHistoryIsMutable();
          selfCreateQuestionHistory_.add(value);
          onChanged();
        } else {
          selfCreateQuestionHistoryBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public Builder addSelfCreateQuestionHistory(
          int index, GamePanoramic.SelfCreateQuestionInfo value) {
        // Inserts at index, shifting later entries right; index may be anywhere from 0 to the
        // current count.
        if (selfCreateQuestionHistoryBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSelfCreateQuestionHistoryIsMutable();
          selfCreateQuestionHistory_.add(index, value);
          onChanged();
        } else {
          selfCreateQuestionHistoryBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public Builder addSelfCreateQuestionHistory(
          GamePanoramic.SelfCreateQuestionInfo.Builder builderForValue) {
        if (selfCreateQuestionHistoryBuilder_ == null) {
          ensureSelfCreateQuestionHistoryIsMutable();
          selfCreateQuestionHistory_.add(builderForValue.build());
          onChanged();
        } else {
          selfCreateQuestionHistoryBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public Builder addSelfCreateQuestionHistory(
          int index, GamePanoramic.SelfCreateQuestionInfo.Builder builderForValue) {
        if (selfCreateQuestionHistoryBuilder_ == null) {
          ensureSelfCreateQuestionHistoryIsMutable();
          selfCreateQuestionHistory_.add(index, builderForValue.build());
          onChanged();
        } else {
          selfCreateQuestionHistoryBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public Builder addAllSelfCreateQuestionHistory(
          Iterable<? extends GamePanoramic.SelfCreateQuestionInfo> values) {
        // Makes the list owned, then appends every element of values in iteration order.
        if (selfCreateQuestionHistoryBuilder_ == null) {
          ensureSelfCreateQuestionHistoryIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, selfCreateQuestionHistory_);
          onChanged();
        } else {
          selfCreateQuestionHistoryBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public Builder clearSelfCreateQuestionHistory() {
        // Resets to the shared empty list and clears the bit, since that list is immutable.
        if (selfCreateQuestionHistoryBuilder_ == null) {
          selfCreateQuestionHistory_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          selfCreateQuestionHistoryBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public Builder removeSelfCreateQuestionHistory(int index) {
        // Removal shifts later entries left by one.
        if (selfCreateQuestionHistoryBuilder_ == null) {
          ensureSelfCreateQuestionHistoryIsMutable();
          selfCreateQuestionHistory_.remove(index);
          onChanged();
        } else {
          selfCreateQuestionHistoryBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public GamePanoramic.SelfCreateQuestionInfo.Builder getSelfCreateQuestionHistoryBuilder(
          int index) {
        // Asking for an element builder moves the list into field-builder form, which then serves
        // every later access.
        return getSelfCreateQuestionHistoryFieldBuilder().getBuilder(index);
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public GamePanoramic.SelfCreateQuestionInfoOrBuilder getSelfCreateQuestionHistoryOrBuilder(
          int index) {
        if (selfCreateQuestionHistoryBuilder_ == null) {
          // The plain path returns the stored entry, which serves as its own OrBuilder view.
          return selfCreateQuestionHistory_.get(index);  } else {
          return selfCreateQuestionHistoryBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      @Override public List<? extends GamePanoramic.SelfCreateQuestionInfoOrBuilder> 
           getSelfCreateQuestionHistoryOrBuilderList() {
        if (selfCreateQuestionHistoryBuilder_ != null) {
          return selfCreateQuestionHistoryBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(selfCreateQuestionHistory_);
        }
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public GamePanoramic.SelfCreateQuestionInfo.Builder addSelfCreateQuestionHistoryBuilder() {
        // Appends a default SelfCreateQuestionInfo and returns its builder; its edits show up at
        // the next build.
        return getSelfCreateQuestionHistoryFieldBuilder().addBuilder(
            GamePanoramic.SelfCreateQuestionInfo.getDefaultInstance());
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public GamePanoramic.SelfCreateQuestionInfo.Builder addSelfCreateQuestionHistoryBuilder(
          int index) {
        // Inserts the default entry at index and returns its builder.
        return getSelfCreateQuestionHistoryFieldBuilder().addBuilder(
            index, GamePanoramic.SelfCreateQuestionInfo.getDefaultInstance());
      }
      /**
       * <pre>
       *保存后记录
       * </pre>
       *
       * <code>repeated .obteto.bonshow.protobuf.GamePanoramic.SelfCreateQuestionInfo selfCreateQuestionHistory = 1;</code>
       */
      public List<GamePanoramic.SelfCreateQuestionInfo.Builder> 
           getSelfCreateQuestionHistoryBuilderList() {
        // Returns builders for every entry, switching the list into field-builder form first if
        // needed.
        return getSelfCreateQuestionHistoryFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          GamePanoramic.SelfCreateQuestionInfo, GamePanoramic.SelfCreateQuestionInfo.Builder, GamePanoramic.SelfCreateQuestionInfoOrBuilder> 
          getSelfCreateQuestionHistoryFieldBuilder() {
        // Seeded with the current list and its ownership bit so a borrowed list is copied before
        // any change; the plain field is then nulled.
        if (selfCreateQuestionHistoryBuilder_ == null) {
          selfCreateQuestionHistoryBuilder_ = new RepeatedFieldBuilderV3<
              GamePanoramic.SelfCreateQuestionInfo, GamePanoramic.SelfCreateQuestionInfo.Builder, GamePanoramic.SelfCreateQuestionInfoOrBuilder>(
                  selfCreateQuestionHistory_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          selfCreateQuestionHistory_ = null;
        }
        return selfCreateQuestionHistoryBuilder_;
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


      // @@protoc_insertion_point(builder_scope:obteto.bonshow.protobuf.APISetSelfQuestions.Response)
    }

    // @@protoc_insertion_point(class_scope:obteto.bonshow.protobuf.APISetSelfQuestions.Response)
    private static final com.obteto.bonshow.proto.api.APISetSelfQuestions.Response DEFAULT_INSTANCE;
    static {
      // Built once with an empty list; compared by identity in toBuilder and mergeFrom.
      DEFAULT_INSTANCE = new com.obteto.bonshow.proto.api.APISetSelfQuestions.Response();
    }

    public static com.obteto.bonshow.proto.api.APISetSelfQuestions.Response getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * All static parse overloads and Builder.mergeFrom(CodedInputStream) decode through this
     * parser, which calls the stream constructor.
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
    public com.obteto.bonshow.proto.api.APISetSelfQuestions.Response getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * These four fields are assigned once in the static initializer below and then returned by the
   * getters that follow; reading them earlier yields null.
   */
  private static final Descriptors.Descriptor
    internal_static_obteto_bonshow_protobuf_APISetSelfQuestions_Request_descriptor;
  private static final
      GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_APISetSelfQuestions_Request_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_obteto_bonshow_protobuf_APISetSelfQuestions_Response_descriptor;
  private static final
      GeneratedMessageV3.FieldAccessorTable internal_static_obteto_bonshow_protobuf_APISetSelfQuestions_Response_fieldAccessorTable;

  /**
   * Read by Request.getDescriptor and its Builder, tying each message class to its entry in the
   * file descriptor.
   */
  public static Descriptors.Descriptor getRequestDescriptor() {
    return internal_static_obteto_bonshow_protobuf_APISetSelfQuestions_Request_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getRequestFieldAccessorTable() {
    return internal_static_obteto_bonshow_protobuf_APISetSelfQuestions_Request_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getResponseDescriptor() {
    return internal_static_obteto_bonshow_protobuf_APISetSelfQuestions_Response_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getResponseFieldAccessorTable() {
    return internal_static_obteto_bonshow_protobuf_APISetSelfQuestions_Response_fieldAccessorTable;
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned once by the static initializer below from the serialized data.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split into string pieces and joined with +; its content must
    // agree with the message classes above, or the accessor tables built below will not match.
    String[] descriptorData = {
      "\n3bonshow-game-pb/proto/api/APISetSelfQue" +
      "stions.proto\022+obteto.bonshow.protobuf.AP" +
      "ISetSelfQuestions\032.bonshow-game-pb/proto" +
      "/base/GamePanoramic.proto\"\300\001\n\007Request\022G\n" +
      "\troomRound\030\001 \001(\01324.obteto.bonshow.protobu" +
      "f.GamePanoramic.RoomRoundInfo\022\020\n\010cleanAl" +
      "l\030\002 \001(\010\022Z\n\023selfCreateQuestions\030\003 \003(\0132=.o" +
      "bteto.bonshow.protobuf.GamePanoramic.Self" +
      "CreateQuestionInfo\"l\n\010Response\022`\n\031selfCre" +
      "ateQuestionHistory\030\001 \003(\0132=.obteto.bonsho" +
      "w.protobuf.GamePanoramic.SelfCreateQuest" +
      "ionInfoB4\n\034com.obteto.bonshow.proto.api" +
      "\242\002\023APISetSelfQuestionsb\006proto3"
    };
    // Parses the data and links it against GamePanoramic's file descriptor, which supplies the
    // RoomRoundInfo and SelfCreateQuestionInfo types referred to by the fields.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          GamePanoramic.getDescriptor(),
        });
    // Message index 0 is taken as Request and index 1 as Response, so these indexes must follow
    // the order of messages in the descriptor data.
    internal_static_obteto_bonshow_protobuf_APISetSelfQuestions_Request_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are camel-case field names the accessor table uses to find methods such as
    // getRoomRound and setCleanAll by reflection, so renaming those methods breaks reflective
    // access.
    internal_static_obteto_bonshow_protobuf_APISetSelfQuestions_Request_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonshow_protobuf_APISetSelfQuestions_Request_descriptor,
        new String[] { "RoomRound", "CleanAll", "SelfCreateQuestions"});
    internal_static_obteto_bonshow_protobuf_APISetSelfQuestions_Response_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Response has a single field, so its table lists one name, which must match the
    // getSelfCreateQuestionHistory accessor family.
    internal_static_obteto_bonshow_protobuf_APISetSelfQuestions_Response_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_bonshow_protobuf_APISetSelfQuestions_Response_descriptor,
        new String[] { "SelfCreateQuestionHistory"});
    GamePanoramic.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
