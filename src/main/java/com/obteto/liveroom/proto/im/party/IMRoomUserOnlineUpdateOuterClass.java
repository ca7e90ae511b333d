/*
 * Defines an immutable protobuf message carrying a list of RoomUser entries as field 1, plus its
 * mutable Builder, its parser and its descriptor setup. Bytes enter through the parseFrom
 * overloads, which route through PARSER into a stream constructor that collects each field-1 entry
 * into a list; writeTo and getSerializedSize turn that list back into bytes. The Builder keeps
 * entries either in a plain list guarded by a copy-on-write bit or in a nested-builder helper, and
 * buildPartial hands the current list to a new message. The static block at the end builds the
 * descriptors used for reflection and depends on RoomUserOuterClass's descriptor.
 */
package com.obteto.liveroom.proto.im.party;

import com.obteto.liveroom.proto.common.RoomUserOuterClass;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;

/**
 * Holder class: the private constructor below prevents instances, and everything else is reached
 * through static members and the nested types.
 */
public final class IMRoomUserOnlineUpdateOuterClass {
  private IMRoomUserOnlineUpdateOuterClass() {}
  /**
   * Does nothing, as this file declares no extensions to add to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Narrows the full registry to its lite supertype and delegates, so both overloads behave the
   * same.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the message and its Builder, so code can read the onlineUsers entries
   * from either without knowing which one it holds; on a Builder in nested-builder mode the
   * OrBuilder getters may return live entry builders.
   */
  public interface IMRoomUserOnlineUpdateOrBuilder extends MessageOrBuilder {

    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
     */
    java.util.List<RoomUserOuterClass.RoomUser> 
        getOnlineUsersList();
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
     */
    RoomUserOuterClass.RoomUser getOnlineUsers(int index);
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
     */
    int getOnlineUsersCount();
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
     */
    java.util.List<? extends RoomUserOuterClass.RoomUserOrBuilder> 
        getOnlineUsersOrBuilderList();
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
     */
    RoomUserOuterClass.RoomUserOrBuilder getOnlineUsersOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code obteto.liveroom.protobuf.IMRoomUserOnlineUpdate.IMRoomUserOnlineUpdate}
   */
  public  static final class IMRoomUserOnlineUpdate extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:obteto.liveroom.protobuf.IMRoomUserOnlineUpdate.IMRoomUserOnlineUpdate)
      IMRoomUserOnlineUpdateOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use IMRoomUserOnlineUpdate.newBuilder() to construct.
    private IMRoomUserOnlineUpdate(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Starts with the shared immutable empty list, so an instance with no entries allocates
     * nothing; the parsing constructor relies on this and swaps in an ArrayList only when the
     * first entry arrives.
     */
    private IMRoomUserOnlineUpdate() {
      onlineUsers_ = java.util.Collections.emptyList();
    }

    /**
     * Gives the runtime a fresh empty message that is separate from DEFAULT_INSTANCE.
     */
    @Override
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new IMRoomUserOnlineUpdate();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses one message from the stream: reads tags until end of input, collecting each field-1
     * entry and keeping every other field in an unknown-field set so that writeTo emits it again
     * unchanged.
     */
    private IMRoomUserOnlineUpdate(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x1 records whether onlineUsers_ has been replaced by a fresh ArrayList; until then it
      // still holds the shared empty list and must not be added to.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, and the case 0 branch turns that into loop exit.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Fields with any other tag are stored in unknownFields; a false result ends parsing
              // at this tag.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field number 1 with the length-delimited wire type: (1 << 3) | 2 = 10.
            // Each occurrence appends one RoomUser, so entries keep their wire order and
            // duplicates are kept.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                onlineUsers_ = new java.util.ArrayList<RoomUserOuterClass.RoomUser>();
                mutable_bitField0_ |= 0x00000001;
              }
              onlineUsers_.add(
                  input.readMessage(RoomUserOuterClass.RoomUser.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches whatever was parsed so far to the exception, so callers such as
        // Builder.mergeFrom can recover the partial message.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped in the protobuf exception type and also carry the partial
        // message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure: the list is frozen only if it was replaced; otherwise it
        // is still the immutable empty list.
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          onlineUsers_ = java.util.Collections.unmodifiableList(onlineUsers_);
        }
        // Unknown fields collected before any failure stay on the message.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor for this message type, which the outer class's static block looks up
     * once.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return IMRoomUserOnlineUpdateOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomUserOnlineUpdate_IMRoomUserOnlineUpdate_descriptor;
    }

    /**
     * Binds reflective field access to this class and its Builder; the binding is done on first
     * call and the same table is returned afterwards.
     */
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return IMRoomUserOnlineUpdateOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomUserOnlineUpdate_IMRoomUserOnlineUpdate_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              IMRoomUserOnlineUpdate.class, IMRoomUserOnlineUpdate.Builder.class);
    }

    /**
     * Wire field number of onlineUsers; hashCode also mixes it in.
     */
    public static final int ONLINEUSERS_FIELD_NUMBER = 1;
    /**
     * Set once by a constructor or by buildPartial and not changed afterwards within this class,
     * so the getters below return it directly without copying.
     */
    private List<RoomUserOuterClass.RoomUser> onlineUsers_;
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
     */
    @Override
    public List<RoomUserOuterClass.RoomUser> getOnlineUsersList() {
      return onlineUsers_;
    }
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
     */
    @Override
    public List<? extends RoomUserOuterClass.RoomUserOrBuilder> 
        getOnlineUsersOrBuilderList() {
      // Returns the same list under a wider element type, which compiles because each RoomUser is
      // also a RoomUserOrBuilder.
      return onlineUsers_;
    }
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
     */
    @Override
    public int getOnlineUsersCount() {
      return onlineUsers_.size();
    }
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
     */
    @Override
    public RoomUserOuterClass.RoomUser getOnlineUsers(int index) {
      // An index out of range throws from the list's get, as with any List.
      return onlineUsers_.get(index);
    }
    /**
     * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
     */
    @Override
    public RoomUserOuterClass.RoomUserOrBuilder getOnlineUsersOrBuilder(
        int index) {
      return onlineUsers_.get(index);
    }

    /**
     * -1 means not yet checked, 1 means true and 0 means false; this message has no required
     * fields, so the value only ever becomes 1.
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
     * Writes each entry as field 1 in list order and then the retained unknown fields, which gives
     * the byte count reported by getSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < onlineUsers_.size(); i++) {
        output.writeMessage(1, onlineUsers_.get(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * Caches the byte count in memoizedSize, where -1 marks a count not yet computed; the cache
     * stays valid because the message does not change after construction. Example: entries of 5
     * and 7 bytes each cost a one-byte tag and a one-byte length, giving 7 + 9 = 16 bytes before
     * unknown fields.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < onlineUsers_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(1, onlineUsers_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two messages are equal when their entry lists are equal element by element and their unknown
     * fields match; objects of other types are passed to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof IMRoomUserOnlineUpdate)) {
        return super.equals(obj);
      }
      IMRoomUserOnlineUpdate other = (IMRoomUserOnlineUpdate) obj;

      if (!getOnlineUsersList()
          .equals(other.getOnlineUsersList())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Caches the hash in memoizedHashCode and treats 0 as not yet computed, so a hash that happens
     * to be 0 is recomputed on each call. The field number and list hash are mixed in only for a
     * non-empty list, so an empty message hashes to 29 * (19 * 41 + descriptorHash) +
     * unknownFieldsHash.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getOnlineUsersCount() > 0) {
        hash = (37 * hash) + ONLINEUSERS_FIELD_NUMBER;
        hash = (53 * hash) + getOnlineUsersList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The in-memory overloads report malformed input as InvalidProtocolBufferException; each one
     * goes through PARSER and so through the stream constructor.
     */
    public static IMRoomUserOnlineUpdate parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IMRoomUserOnlineUpdate parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IMRoomUserOnlineUpdate parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IMRoomUserOnlineUpdate parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IMRoomUserOnlineUpdate parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IMRoomUserOnlineUpdate parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads let underlying I/O errors surface as IOException instead of the
     * protobuf exception type.
     */
    public static IMRoomUserOnlineUpdate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static IMRoomUserOnlineUpdate parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from a single stream.
     */
    public static IMRoomUserOnlineUpdate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static IMRoomUserOnlineUpdate parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static IMRoomUserOnlineUpdate parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static IMRoomUserOnlineUpdate parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Each new builder starts from the default instance, which toBuilder turns into an empty
     * Builder without merging.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype's entries through mergeFrom; the builder adopts prototype's frozen list and
     * copies it on its first edit, so prototype is never changed.
     */
    public static Builder newBuilder(IMRoomUserOnlineUpdate prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance is not merged because it holds nothing to copy.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder linked to a parent builder, so that edits made while this message is built
     * inside an enclosing message's builder can be reported to that parent.
     */
    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code obteto.liveroom.protobuf.IMRoomUserOnlineUpdate.IMRoomUserOnlineUpdate}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:obteto.liveroom.protobuf.IMRoomUserOnlineUpdate.IMRoomUserOnlineUpdate)
        IMRoomUserOnlineUpdateOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return IMRoomUserOnlineUpdateOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomUserOnlineUpdate_IMRoomUserOnlineUpdate_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return IMRoomUserOnlineUpdateOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomUserOnlineUpdate_IMRoomUserOnlineUpdate_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                IMRoomUserOnlineUpdate.class, IMRoomUserOnlineUpdate.Builder.class);
      }

      // Construct using com.obteto.liveroom.proto.im.party.IMRoomUserOnlineUpdateOuterClass.IMRoomUserOnlineUpdate.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the runtime flag alwaysUseFieldBuilders is set, the builder switches to
       * nested-builder mode at construction instead of on first need.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getOnlineUsersFieldBuilder();
        }
      }
      /**
       * Resets the list in whichever mode is active; in list mode the bit is cleared because the
       * empty list is shared and must be copied before any add.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (onlineUsersBuilder_ == null) {
          onlineUsers_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          onlineUsersBuilder_.clear();
        }
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return IMRoomUserOnlineUpdateOuterClass.internal_static_obteto_liveroom_protobuf_IMRoomUserOnlineUpdate_IMRoomUserOnlineUpdate_descriptor;
      }

      @Override
      public IMRoomUserOnlineUpdate getDefaultInstanceForType() {
        return IMRoomUserOnlineUpdate.getDefaultInstance();
      }

      /**
       * The message's isInitialized returns true on every path, because memoizedIsInitialized only
       * ever holds -1 or 1, so this check does not throw.
       */
      @Override
      public IMRoomUserOnlineUpdate build() {
        IMRoomUserOnlineUpdate result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands the current entries to a new message without copying them. In list mode the list is
       * wrapped as unmodifiable and the ownership bit is cleared, so the builder's next edit
       * copies into a new ArrayList and leaves the built message alone. Example: add A, call
       * buildPartial, add B; the message keeps [A] and the builder holds [A, B].
       */
      @Override
      public IMRoomUserOnlineUpdate buildPartial() {
        IMRoomUserOnlineUpdate result = new IMRoomUserOnlineUpdate(this);
        int from_bitField0_ = bitField0_;
        if (onlineUsersBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            onlineUsers_ = java.util.Collections.unmodifiableList(onlineUsers_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.onlineUsers_ = onlineUsers_;
        } else {
          result.onlineUsers_ = onlineUsersBuilder_.build();
        }
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Messages of this type take the typed merge below; any other message goes through the
       * superclass's descriptor-based merge.
       */
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof IMRoomUserOnlineUpdate) {
          return mergeFrom((IMRoomUserOnlineUpdate)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends other's entries after this builder's own, so merging a message holding [A] into a
       * builder holding [B] gives [B, A]; unknown fields are merged as well. The default instance
       * is skipped because it adds nothing.
       */
      public Builder mergeFrom(IMRoomUserOnlineUpdate other) {
        if (other == IMRoomUserOnlineUpdate.getDefaultInstance()) return this;
        if (onlineUsersBuilder_ == null) {
          if (!other.onlineUsers_.isEmpty()) {
            // A builder with no entries adopts other's list directly and clears the bit, so
            // nothing is copied until the next edit.
            if (onlineUsers_.isEmpty()) {
              onlineUsers_ = other.onlineUsers_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureOnlineUsersIsMutable();
              onlineUsers_.addAll(other.onlineUsers_);
            }
            onChanged();
          }
        } else {
          if (!other.onlineUsers_.isEmpty()) {
            // An empty nested-builder helper is discarded so other's list can be adopted without
            // copying; the helper is recreated only when the runtime flag requires nested
            // builders.
            if (onlineUsersBuilder_.isEmpty()) {
              onlineUsersBuilder_.dispose();
              onlineUsersBuilder_ = null;
              onlineUsers_ = other.onlineUsers_;
              bitField0_ = (bitField0_ & ~0x00000001);
              onlineUsersBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getOnlineUsersFieldBuilder() : null;
            } else {
              onlineUsersBuilder_.addAllMessages(other.onlineUsers_);
            }
          }
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses from the stream and merges the result. On malformed input the finally block still
       * merges whatever was parsed before the error and then the I/O exception is rethrown, so the
       * builder can hold a partial merge after a failure.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        IMRoomUserOnlineUpdate parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (IMRoomUserOnlineUpdate) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 set means onlineUsers_ is an ArrayList owned by this builder that may be edited in
       * place; clear means the list may be shared (the empty list, a built message's list or an
       * adopted list) and must be copied first.
       */
      private int bitField0_;

      /**
       * List-mode storage; it becomes null once getOnlineUsersFieldBuilder switches to
       * nested-builder mode, which is why each accessor checks onlineUsersBuilder_ first.
       */
      private List<RoomUserOuterClass.RoomUser> onlineUsers_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write guard called before each in-place list edit.
       */
      private void ensureOnlineUsersIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          onlineUsers_ = new java.util.ArrayList<RoomUserOuterClass.RoomUser>(onlineUsers_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Nested-builder storage, created lazily; once it is non-null it keeps the entries from then
       * on, except for the adoption case in mergeFrom.
       */
      private RepeatedFieldBuilderV3<
          RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> onlineUsersBuilder_;

      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
       */
      public List<RoomUserOuterClass.RoomUser> getOnlineUsersList() {
        // In list mode the internal list is wrapped as unmodifiable, so callers cannot edit it
        // around the ownership check.
        if (onlineUsersBuilder_ == null) {
          return java.util.Collections.unmodifiableList(onlineUsers_);
        } else {
          return onlineUsersBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
       */
      public int getOnlineUsersCount() {
        if (onlineUsersBuilder_ == null) {
          return onlineUsers_.size();
        } else {
          return onlineUsersBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
       */
      public RoomUserOuterClass.RoomUser getOnlineUsers(int index) {
        if (onlineUsersBuilder_ == null) {
          return onlineUsers_.get(index);
        } else {
          return onlineUsersBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
       */
      public Builder setOnlineUsers(
          int index, RoomUserOuterClass.RoomUser value) {
        // Replaces the entry at index; list mode rejects null, and an index out of range throws
        // from the list.
        if (onlineUsersBuilder_ == null) {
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
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
       */
      public Builder setOnlineUsers(
          int index, RoomUserOuterClass.RoomUser.Builder builderForValue) {
        // Stores a message built from builderForValue at this moment, so later changes to that
        // builder do not reach this list.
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
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
       */
      public Builder addOnlineUsers(RoomUserOuterClass.RoomUser value) {
        // Appends at the end; in list mode a shared list is copied first, so messages already
        // built are unaffected.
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
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
       */
      public Builder addOnlineUsers(
          int index, RoomUserOuterClass.RoomUser value) {
        // Inserts at index and shifts later entries up; index may equal the current count, which
        // appends.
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
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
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
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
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
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
       */
      public Builder addAllOnlineUsers(
          Iterable<? extends RoomUserOuterClass.RoomUser> values) {
        // Appends each element of values in iteration order.
        if (onlineUsersBuilder_ == null) {
          ensureOnlineUsersIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, onlineUsers_);
          onChanged();
        } else {
          onlineUsersBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
       */
      public Builder clearOnlineUsers() {
        // In list mode the shared empty list is swapped in instead of clearing in place, because
        // the current list may be unmodifiable or shared with a built message.
        if (onlineUsersBuilder_ == null) {
          onlineUsers_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          onlineUsersBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
       */
      public Builder removeOnlineUsers(int index) {
        // Removes the entry at index and shifts later entries down.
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
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
       */
      public RoomUserOuterClass.RoomUser.Builder getOnlineUsersBuilder(
          int index) {
        // Forces nested-builder mode, so every later call on this field goes through
        // onlineUsersBuilder_; edits to the returned builder change that entry in place.
        return getOnlineUsersFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
       */
      public RoomUserOuterClass.RoomUserOrBuilder getOnlineUsersOrBuilder(
          int index) {
        if (onlineUsersBuilder_ == null) {
          return onlineUsers_.get(index);  } else {
          return onlineUsersBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
       */
      public List<? extends RoomUserOuterClass.RoomUserOrBuilder> 
           getOnlineUsersOrBuilderList() {
        if (onlineUsersBuilder_ != null) {
          return onlineUsersBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(onlineUsers_);
        }
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
       */
      public RoomUserOuterClass.RoomUser.Builder addOnlineUsersBuilder() {
        // Appends a new entry that starts from RoomUser's default instance and returns its builder
        // for editing; this also forces nested-builder mode.
        return getOnlineUsersFieldBuilder().addBuilder(
            RoomUserOuterClass.RoomUser.getDefaultInstance());
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
       */
      public RoomUserOuterClass.RoomUser.Builder addOnlineUsersBuilder(
          int index) {
        return getOnlineUsersFieldBuilder().addBuilder(
            index, RoomUserOuterClass.RoomUser.getDefaultInstance());
      }
      /**
       * <code>repeated .obteto.liveroom.protobuf.RoomUser onlineUsers = 1;</code>
       */
      public List<RoomUserOuterClass.RoomUser.Builder> 
           getOnlineUsersBuilderList() {
        // Returns the live list of per-entry builders; this also forces nested-builder mode.
        return getOnlineUsersFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder> 
          getOnlineUsersFieldBuilder() {
        // On first call the helper takes over the current list, with the ownership bit telling it
        // whether it may edit that list in place, plus the parent for change notifications and the
        // clean state; onlineUsers_ is then set to null so that nothing reads stale list-mode
        // data.
        if (onlineUsersBuilder_ == null) {
          onlineUsersBuilder_ = new RepeatedFieldBuilderV3<
              RoomUserOuterClass.RoomUser, RoomUserOuterClass.RoomUser.Builder, RoomUserOuterClass.RoomUserOrBuilder>(
                  onlineUsers_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          onlineUsers_ = null;
        }
        return onlineUsersBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Delegates to the base builder, which merges these fields into the unknown fields the
        // builder already holds.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:obteto.liveroom.protobuf.IMRoomUserOnlineUpdate.IMRoomUserOnlineUpdate)
    }

    // @@protoc_insertion_point(class_scope:obteto.liveroom.protobuf.IMRoomUserOnlineUpdate.IMRoomUserOnlineUpdate)
    private static final IMRoomUserOnlineUpdate DEFAULT_INSTANCE;
    static {
      // The shared empty instance; the no-argument constructor gives it the immutable empty list.
      DEFAULT_INSTANCE = new IMRoomUserOnlineUpdate();
    }

    public static IMRoomUserOnlineUpdate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single parser used by every parseFrom overload and by Builder.mergeFrom; it delegates to the
     * stream constructor, which on bad input throws InvalidProtocolBufferException carrying the
     * partial message.
     */
    private static final Parser<IMRoomUserOnlineUpdate>
        PARSER = new AbstractParser<IMRoomUserOnlineUpdate>() {
      @Override
      public IMRoomUserOnlineUpdate parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new IMRoomUserOnlineUpdate(input, extensionRegistry);
      }
    };

    public static Parser<IMRoomUserOnlineUpdate> parser() {
      return PARSER;
    }

    @Override
    public Parser<IMRoomUserOnlineUpdate> getParserForType() {
      return PARSER;
    }

    @Override
    public IMRoomUserOnlineUpdate getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptor and reflection table for the message, set once by the static block below and read
   * by getDescriptor and internalGetFieldAccessorTable.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_obteto_liveroom_protobuf_IMRoomUserOnlineUpdate_IMRoomUserOnlineUpdate_descriptor;
  private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_obteto_liveroom_protobuf_IMRoomUserOnlineUpdate_IMRoomUserOnlineUpdate_fieldAccessorTable;

  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the .proto file, held as string pieces joined by concatenation and
    // parsed by internalBuildGeneratedFileFrom.
    String[] descriptorData = {
      "\n7liveroom-pb/proto-party/im/IMRoomUserOn" +
      "lineUpdate.proto\022/obteto.liveroom.protob" +
      "uf.IMRoomUserOnlineUpdate\032-liveroom-pb/p" +
      "roto-party/common/RoomUser.proto\"Q\n\026IMRo" +
      "omUserOnlineUpdate\0227\n\013onlineUsers\030\001 \003(\0132" +
      "\".obteto.liveroom.protobuf.RoomUserB=\n\"c" +
      "om.obteto.liveroom.proto.im.party\242\002\026IMRoo" +
      "mUserOnlineUpdateb\006proto3"
    };
    // Builds the file descriptor and links it to RoomUser's file descriptor, so the onlineUsers
    // field can resolve its element type.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          RoomUserOuterClass.getDescriptor(),
        });
    // Index 0, as this file declares a single message type.
    internal_static_obteto_liveroom_protobuf_IMRoomUserOnlineUpdate_IMRoomUserOnlineUpdate_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // "OnlineUsers" is the camel-cased field name from which reflection finds accessor methods
    // such as getOnlineUsersList and getOnlineUsersCount.
    internal_static_obteto_liveroom_protobuf_IMRoomUserOnlineUpdate_IMRoomUserOnlineUpdate_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_obteto_liveroom_protobuf_IMRoomUserOnlineUpdate_IMRoomUserOnlineUpdate_descriptor,
        new java.lang.String[] { "OnlineUsers", });
    // Touches RoomUserOuterClass so that its static initialization has run before this class is
    // used.
    RoomUserOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
