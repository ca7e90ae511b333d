package com.obteto.visitor.proto.common;

/**
 * Holder for the LookmeInfo message, its builder and the file descriptor built from the embedded
 * schema text in the static block at the bottom.
 */
public final class LookmeInfoOuterClass {
  private LookmeInfoOuterClass() {}
  /**
   * This schema declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast picks the lite overload, which is the one that does the (empty) work.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Read view shared by LookmeInfo and its Builder, so callers can read fields from either without
   * building first.
   */
  public interface LookmeInfoOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    long getId();

    int getInteraction();

    java.lang.String getInteractionTips(int index);

    com.google.protobuf.ByteString getInteractionTipsBytes(int index);

    int getInteractionTipsCount();

    java.util.List<java.lang.String> getInteractionTipsList();

    long getLastOnlineMs();

    boolean getOnline();

    int getRecommend();

    java.lang.String getRecommendTips(int index);

    com.google.protobuf.ByteString getRecommendTipsBytes(int index);

    int getRecommendTipsCount();

    java.util.List<java.lang.String> getRecommendTipsList();

    int getStatus();

    int getTraits();

    java.lang.String getTraitsTips(int index);

    com.google.protobuf.ByteString getTraitsTipsBytes(int index);

    int getTraitsTipsCount();

    java.util.List<java.lang.String> getTraitsTipsList();

    VisitorUserOuterClass.VisitorUser getUser();

    VisitorUserOuterClass.VisitorUserOrBuilder getUserOrBuilder();

    long getVisitTime();

    boolean hasUser();
  }

  /**
   * Protobuf type {@code obteto.visitor.protobuf.LookmeInfo}
   */
  public  static final class LookmeInfo extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:obteto.visitor.protobuf.LookmeInfo)
      LookmeInfoOrBuilder {
  /**
   * Message fields are never changed after construction; only the memoized size and hash caches
   * are written later.
   */
  private static final long serialVersionUID = 0L;
    // Use LookmeInfo.newBuilder() to construct.
    private LookmeInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Every repeated field starts as the shared empty list, so a default message never allocates a
     * list. Code that adds to these lists must first swap in a private list.
     */
    private LookmeInfo() {
      recommendTips_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      traitsTips_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      interactionTips_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    }

  @java.lang.Override
  public java.lang.Object newInstance(
      com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
    // Returns an empty message with all fields at their defaults.
    return new LookmeInfo();
  }

  @java.lang.Override
  public final com.google.protobuf.UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  private LookmeInfo(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Chained so the three repeated fields start as the shared empty list before any tag is read.
    this();
    // A null registry is rejected up front rather than failing later inside a nested read of the
    // user message.
    if (extensionRegistry == null) {
      throw new java.lang.NullPointerException();
    }
    // Bits 0x1, 0x2 and 0x4 record whether recommendTips_, traitsTips_ and interactionTips_ have
    // been replaced by a private list during this parse.
    int mutable_bitField0_ = 0;
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs field number and wire type as (number << 3) | type. For example 10 = (1 <<
        // 3) | 2 for the length-delimited user field, 16 = (2 << 3) | 0 for the varint id, and 96
        // = (12 << 3) | 0 for lastOnlineMs.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted (or an enclosing group has ended), so parsing stops
          // here.
          case 0:
            done = true;
            break;
          // The position of default among the cases does not matter in a Java switch. Any tag not
          // listed below, including a known field number sent with a different wire type, is kept
          // in unknownFields so it is written back out unchanged.
          default: {
            // A false return means an end-group tag was read, which also ends this message.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Field 1 can appear more than once on the wire. Later copies are merged into the
          // earlier one rather than replacing it, which matches how a nested message is merged.
          case 10: {
            VisitorUserOuterClass.VisitorUser.Builder subBuilder = null;
            // user_ is non-null here only if field 1 was already seen in this same input.
            if (user_ != null) {
              subBuilder = user_.toBuilder();
            }
            user_ = input.readMessage(VisitorUserOuterClass.VisitorUser.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(user_);
              user_ = subBuilder.buildPartial();
            }

            break;
          }
          case 16: {

            // The last occurrence of a scalar field wins, because each read overwrites the value.
            id_ = input.readInt64();
            break;
          }
          case 24: {

            visitTime_ = input.readInt64();
            break;
          }
          case 32: {

            recommend_ = input.readInt32();
            break;
          }
          // Tag 42 = (5 << 3) | 2. Each occurrence adds one element, so element order follows the
          // order on the wire.
          case 42: {
            // Invalid UTF-8 fails the whole parse with InvalidProtocolBufferException instead of
            // storing a damaged string.
            java.lang.String s = input.readStringRequireUtf8();
            // On the first element, the shared empty list is replaced by a private list. Adding to
            // the shared one would change every message that still points at it.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              recommendTips_ = new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000001;
            }
            recommendTips_.add(s);
            break;
          }
          case 48: {

            traits_ = input.readInt32();
            break;
          }
          // Tag 58 = (7 << 3) | 2. The handling matches field 5, but uses bit 0x2.
          case 58: {
            java.lang.String s = input.readStringRequireUtf8();
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              traitsTips_ = new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000002;
            }
            traitsTips_.add(s);
            break;
          }
          case 64: {

            interaction_ = input.readInt32();
            break;
          }
          // Tag 74 = (9 << 3) | 2. The handling matches field 5, but uses bit 0x4.
          case 74: {
            java.lang.String s = input.readStringRequireUtf8();
            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
              interactionTips_ = new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000004;
            }
            interactionTips_.add(s);
            break;
          }
          case 80: {

            status_ = input.readInt32();
            break;
          }
          // readBool treats any non-zero varint as true.
          case 88: {

            online_ = input.readBool();
            break;
          }
          case 96: {

            lastOnlineMs_ = input.readInt64();
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The partly filled message travels with the exception, so a caller can still recover the
      // fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Plain I/O failures are wrapped so that callers only see the protobuf exception type.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // This runs on success and failure alike. Each list that was replaced gets frozen, so even
      // an unfinished message handed out through an exception cannot be changed. Lists that were
      // never touched are still the shared empty list and need no freezing.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        recommendTips_ = recommendTips_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000002) != 0)) {
        traitsTips_ = traitsTips_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000004) != 0)) {
        interactionTips_ = interactionTips_.getUnmodifiableView();
      }
      // Unknown fields are sealed last, after all tags have been read.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return LookmeInfoOuterClass.internal_static_obteto_visitor_protobuf_LookmeInfo_descriptor;
  }

  @java.lang.Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is set up lazily on first reflective use and is keyed to both the message
    // and builder classes.
    return LookmeInfoOuterClass.internal_static_obteto_visitor_protobuf_LookmeInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            LookmeInfo.class, LookmeInfo.Builder.class);
  }

  public static final int USER_FIELD_NUMBER = 1;
  private VisitorUserOuterClass.VisitorUser user_;
  /**
   * <pre>
   * 用户信息
   * </pre>
   *
   * <code>.obteto.visitor.protobuf.VisitorUser user = 1;</code>
   * @return Whether the user field is set.
   */
  @java.lang.Override
  public boolean hasUser() {
    // Presence of field 1 is tracked by null, unlike the scalar fields, which have no presence and
    // cannot tell unset apart from 0.
    return user_ != null;
  }
  /**
   * <pre>
   * 用户信息
   * </pre>
   *
   * <code>.obteto.visitor.protobuf.VisitorUser user = 1;</code>
   * @return The user.
   */
  @java.lang.Override
  public VisitorUserOuterClass.VisitorUser getUser() {
    // Never returns null. An absent user reads as the default VisitorUser, so use hasUser() to
    // tell absent apart from empty.
    return user_ == null ? VisitorUserOuterClass.VisitorUser.getDefaultInstance() : user_;
  }
  /**
   * <pre>
   * 用户信息
   * </pre>
   *
   * <code>.obteto.visitor.protobuf.VisitorUser user = 1;</code>
   */
  @java.lang.Override
  public VisitorUserOuterClass.VisitorUserOrBuilder getUserOrBuilder() {
    return getUser();
  }

  public static final int ID_FIELD_NUMBER = 2;
  private long id_;
  /**
   * <code>int64 id = 2;</code>
   * @return The id.
   */
  @java.lang.Override
  public long getId() {
    return id_;
  }

  public static final int VISITTIME_FIELD_NUMBER = 3;
  private long visitTime_;
  /**
   * <pre>
   * 访问时间
   * </pre>
   *
   * <code>int64 visitTime = 3;</code>
   * @return The visitTime.
   */
  @java.lang.Override
  public long getVisitTime() {
    return visitTime_;
  }

  public static final int RECOMMEND_FIELD_NUMBER = 4;
  private int recommend_;
  /**
   * <code>int32 recommend = 4;</code>
   * @return The recommend.
   */
  @java.lang.Override
  public int getRecommend() {
    return recommend_;
  }

  public static final int RECOMMENDTIPS_FIELD_NUMBER = 5;
  private com.google.protobuf.LazyStringList recommendTips_;
  /**
   * <code>repeated string recommendTips = 5;</code>
   * @return A list containing the recommendTips.
   */
  public com.google.protobuf.ProtocolStringList
      getRecommendTipsList() {
    // The list returned is the message's own frozen list, which is either the shared empty list or
    // one frozen during parsing or building.
    return recommendTips_;
  }
  /**
   * <code>repeated string recommendTips = 5;</code>
   * @return The count of recommendTips.
   */
  public int getRecommendTipsCount() {
    return recommendTips_.size();
  }
  /**
   * <code>repeated string recommendTips = 5;</code>
   * @param index The index of the element to return.
   * @return The recommendTips at the given index.
   */
  public java.lang.String getRecommendTips(int index) {
    return recommendTips_.get(index);
  }
  /**
   * <code>repeated string recommendTips = 5;</code>
   * @param index The index of the value to return.
   * @return The bytes of the recommendTips at the given index.
   */
  public com.google.protobuf.ByteString
      getRecommendTipsBytes(int index) {
    // The element is returned as its UTF-8 bytes, so a value that was parsed from bytes does not
    // have to round-trip through a String.
    return recommendTips_.getByteString(index);
  }

  public static final int TRAITS_FIELD_NUMBER = 6;
  private int traits_;
  /**
   * <code>int32 traits = 6;</code>
   * @return The traits.
   */
  @java.lang.Override
  public int getTraits() {
    return traits_;
  }

  public static final int TRAITSTIPS_FIELD_NUMBER = 7;
  private com.google.protobuf.LazyStringList traitsTips_;
  /**
   * <code>repeated string traitsTips = 7;</code>
   * @return A list containing the traitsTips.
   */
  public com.google.protobuf.ProtocolStringList
      getTraitsTipsList() {
    return traitsTips_;
  }
  /**
   * <code>repeated string traitsTips = 7;</code>
   * @return The count of traitsTips.
   */
  public int getTraitsTipsCount() {
    return traitsTips_.size();
  }
  /**
   * <code>repeated string traitsTips = 7;</code>
   * @param index The index of the element to return.
   * @return The traitsTips at the given index.
   */
  public java.lang.String getTraitsTips(int index) {
    return traitsTips_.get(index);
  }
  /**
   * <code>repeated string traitsTips = 7;</code>
   * @param index The index of the value to return.
   * @return The bytes of the traitsTips at the given index.
   */
  public com.google.protobuf.ByteString
      getTraitsTipsBytes(int index) {
    return traitsTips_.getByteString(index);
  }

  public static final int INTERACTION_FIELD_NUMBER = 8;
  private int interaction_;
  /**
   * <pre>
   * 交互
   * </pre>
   *
   * <code>int32 interaction = 8;</code>
   * @return The interaction.
   */
  @java.lang.Override
  public int getInteraction() {
    return interaction_;
  }

  public static final int INTERACTIONTIPS_FIELD_NUMBER = 9;
  private com.google.protobuf.LazyStringList interactionTips_;
  /**
   * <code>repeated string interactionTips = 9;</code>
   * @return A list containing the interactionTips.
   */
  public com.google.protobuf.ProtocolStringList
      getInteractionTipsList() {
    return interactionTips_;
  }
  /**
   * <code>repeated string interactionTips = 9;</code>
   * @return The count of interactionTips.
   */
  public int getInteractionTipsCount() {
    return interactionTips_.size();
  }
  /**
   * <code>repeated string interactionTips = 9;</code>
   * @param index The index of the element to return.
   * @return The interactionTips at the given index.
   */
  public java.lang.String getInteractionTips(int index) {
    return interactionTips_.get(index);
  }
  /**
   * <code>repeated string interactionTips = 9;</code>
   * @param index The index of the value to return.
   * @return The bytes of the interactionTips at the given index.
   */
  public com.google.protobuf.ByteString
      getInteractionTipsBytes(int index) {
    return interactionTips_.getByteString(index);
  }

  public static final int STATUS_FIELD_NUMBER = 10;
  private int status_;
  /**
   * <code>int32 status = 10;</code>
   * @return The status.
   */
  @java.lang.Override
  public int getStatus() {
    return status_;
  }

  public static final int ONLINE_FIELD_NUMBER = 11;
  private boolean online_;
  /**
   * <code>bool online = 11;</code>
   * @return The online.
   */
  @java.lang.Override
  public boolean getOnline() {
    return online_;
  }

  public static final int LASTONLINEMS_FIELD_NUMBER = 12;
  private long lastOnlineMs_;
  /**
   * <code>int64 lastOnlineMs = 12;</code>
   * @return The lastOnlineMs.
   */
  @java.lang.Override
  public long getLastOnlineMs() {
    return lastOnlineMs_;
  }

  /**
   * -1 means not yet computed, 1 means initialized and 0 means not initialized. With no required
   * fields the result is always true, so only the value 1 is ever stored.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields equal to their default (null, 0, false, empty) are not written at all. A value
    // explicitly set to 0 therefore reads back as unset on the other side.
    if (user_ != null) {
      output.writeMessage(1, getUser());
    }
    if (id_ != 0L) {
      output.writeInt64(2, id_);
    }
    if (visitTime_ != 0L) {
      output.writeInt64(3, visitTime_);
    }
    if (recommend_ != 0) {
      output.writeInt32(4, recommend_);
    }
    for (int i = 0; i < recommendTips_.size(); i++) {
      // getRaw passes along whatever form is stored (String or ByteString), which avoids
      // converting it just to write it.
      com.google.protobuf.GeneratedMessageV3.writeString(output, 5, recommendTips_.getRaw(i));
    }
    if (traits_ != 0) {
      output.writeInt32(6, traits_);
    }
    for (int i = 0; i < traitsTips_.size(); i++) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 7, traitsTips_.getRaw(i));
    }
    if (interaction_ != 0) {
      output.writeInt32(8, interaction_);
    }
    for (int i = 0; i < interactionTips_.size(); i++) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 9, interactionTips_.getRaw(i));
    }
    if (status_ != 0) {
      output.writeInt32(10, status_);
    }
    if (online_ != false) {
      output.writeBool(11, online_);
    }
    if (lastOnlineMs_ != 0L) {
      output.writeInt64(12, lastOnlineMs_);
    }
    // Unknown fields go out last, after the known ones in field-number order.
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed. Caching is sound only because the message's fields never change
    // once it is built.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (user_ != null) {
      // Each added size must match what writeTo emits for the same condition. If the two drift
      // apart, a length-prefixed write gets a wrong prefix.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getUser());
    }
    if (id_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, id_);
    }
    if (visitTime_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(3, visitTime_);
    }
    if (recommend_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(4, recommend_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < recommendTips_.size(); i++) {
        dataSize += computeStringSizeNoTag(recommendTips_.getRaw(i));
      }
      size += dataSize;
      // Adds one tag byte per element, because the tag for field 5 (42) is below 128 and fits in a
      // single varint byte. For example, two tips "ab" and "c" give dataSize (1+2)+(1+1)=5, plus 2
      // tag bytes, for a total of 7.
      size += 1 * getRecommendTipsList().size();
    }
    if (traits_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(6, traits_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < traitsTips_.size(); i++) {
        dataSize += computeStringSizeNoTag(traitsTips_.getRaw(i));
      }
      size += dataSize;
      // The tag for field 7 is 58, which also fits in one byte.
      size += 1 * getTraitsTipsList().size();
    }
    if (interaction_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(8, interaction_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < interactionTips_.size(); i++) {
        dataSize += computeStringSizeNoTag(interactionTips_.getRaw(i));
      }
      size += dataSize;
      // The tag for field 9 is 74, which also fits in one byte.
      size += 1 * getInteractionTipsList().size();
    }
    if (status_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(10, status_);
    }
    if (online_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(11, online_);
    }
    if (lastOnlineMs_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(12, lastOnlineMs_);
    }
    // Bytes for unknown fields count as well, because writeTo writes them back.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    // For a different class, the comparison is handed to the superclass instead of returning false
    // outright.
    if (!(obj instanceof LookmeInfo)) {
      return super.equals(obj);
    }
    LookmeInfo other = (LookmeInfo) obj;

    // Presence of user is compared first, so an absent user and a present but empty user are not
    // equal.
    if (hasUser() != other.hasUser()) return false;
    if (hasUser()) {
      if (!getUser()
          .equals(other.getUser())) return false;
    }
    // Scalars are compared by value only. An unset field and one set to 0 compare equal, since
    // both are stored as 0.
    if (getId()
        != other.getId()) return false;
    if (getVisitTime()
        != other.getVisitTime()) return false;
    if (getRecommend()
        != other.getRecommend()) return false;
    if (!getRecommendTipsList()
        .equals(other.getRecommendTipsList())) return false;
    if (getTraits()
        != other.getTraits()) return false;
    if (!getTraitsTipsList()
        .equals(other.getTraitsTipsList())) return false;
    if (getInteraction()
        != other.getInteraction()) return false;
    if (!getInteractionTipsList()
        .equals(other.getInteractionTipsList())) return false;
    if (getStatus()
        != other.getStatus()) return false;
    if (getOnline()
        != other.getOnline()) return false;
    if (getLastOnlineMs()
        != other.getLastOnlineMs()) return false;
    // Two messages with the same known fields but different unknown fields are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // 0 serves as the "not yet computed" marker. A message whose hash really comes out as 0 is
    // recomputed on every call, but the result is still correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor keeps messages of different types with the same field values from
    // hashing alike.
    hash = (19 * hash) + getDescriptor().hashCode();
    // Only present fields add to the hash, which keeps it consistent with equals for the user
    // field.
    if (hasUser()) {
      hash = (37 * hash) + USER_FIELD_NUMBER;
      hash = (53 * hash) + getUser().hashCode();
    }
    hash = (37 * hash) + ID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getId());
    hash = (37 * hash) + VISITTIME_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getVisitTime());
    hash = (37 * hash) + RECOMMEND_FIELD_NUMBER;
    hash = (53 * hash) + getRecommend();
    // An empty list adds nothing, which matches the fact that empty lists are never written out.
    if (getRecommendTipsCount() > 0) {
      hash = (37 * hash) + RECOMMENDTIPS_FIELD_NUMBER;
      hash = (53 * hash) + getRecommendTipsList().hashCode();
    }
    hash = (37 * hash) + TRAITS_FIELD_NUMBER;
    hash = (53 * hash) + getTraits();
    if (getTraitsTipsCount() > 0) {
      hash = (37 * hash) + TRAITSTIPS_FIELD_NUMBER;
      hash = (53 * hash) + getTraitsTipsList().hashCode();
    }
    hash = (37 * hash) + INTERACTION_FIELD_NUMBER;
    hash = (53 * hash) + getInteraction();
    if (getInteractionTipsCount() > 0) {
      hash = (37 * hash) + INTERACTIONTIPS_FIELD_NUMBER;
      hash = (53 * hash) + getInteractionTipsList().hashCode();
    }
    hash = (37 * hash) + STATUS_FIELD_NUMBER;
    hash = (53 * hash) + getStatus();
    hash = (37 * hash) + ONLINE_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getOnline());
    hash = (37 * hash) + LASTONLINEMS_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getLastOnlineMs());
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static LookmeInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static LookmeInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LookmeInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static LookmeInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LookmeInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static LookmeInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LookmeInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream overloads report plain IOException instead of wrapping it, unlike the byte-array and
    // ByteString overloads.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static LookmeInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then exactly that many bytes as one message. This lets
   * several messages share one stream.
   */
  public static LookmeInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static LookmeInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static LookmeInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static LookmeInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance maps to a fresh empty Builder in toBuilder, so no merge work is done
    // here.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(LookmeInfo prototype) {
    // Starts empty and merges in the prototype. Default-valued fields of the prototype therefore
    // leave the builder at its own defaults.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // Compares by identity: only the shared default instance skips the merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent notifies that parent on change, so a builder nested inside another
    // builder marks the outer one dirty.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code obteto.visitor.protobuf.LookmeInfo}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:obteto.visitor.protobuf.LookmeInfo)
      LookmeInfoOuterClass.LookmeInfoOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return LookmeInfoOuterClass.internal_static_obteto_visitor_protobuf_LookmeInfo_descriptor;
    }

    @java.lang.Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LookmeInfoOuterClass.internal_static_obteto_visitor_protobuf_LookmeInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              LookmeInfo.class, Builder.class);
    }

    // Construct using com.obteto.visitor.proto.common.LookmeInfoOuterClass.LookmeInfo.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // The check has an empty body, so the user field builder is still created only on demand.
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @java.lang.Override
    public Builder clear() {
      super.clear();
      // Both branches null user_. The else branch also drops the nested builder, so any
      // VisitorUser.Builder handed out earlier is no longer connected to this builder.
      if (userBuilder_ == null) {
        user_ = null;
      } else {
        user_ = null;
        userBuilder_ = null;
      }
      id_ = 0L;

      visitTime_ = 0L;

      recommend_ = 0;

      // The list goes back to the shared empty list and its bit is cleared, so the next add copies
      // into a fresh private list.
      recommendTips_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      traits_ = 0;

      traitsTips_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      interaction_ = 0;

      interactionTips_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000004);
      status_ = 0;

      online_ = false;

      lastOnlineMs_ = 0L;

      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return LookmeInfoOuterClass.internal_static_obteto_visitor_protobuf_LookmeInfo_descriptor;
    }

    @java.lang.Override
    public LookmeInfo getDefaultInstanceForType() {
      return LookmeInfo.getDefaultInstance();
    }

    @java.lang.Override
    public LookmeInfo build() {
      // Since isInitialized is always true, this never throws for this type. It differs from
      // buildPartial only by the check.
      LookmeInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public LookmeInfo buildPartial() {
      LookmeInfo result = new LookmeInfo(this);
      // If a nested user builder is active, its current content is built here. Otherwise the user_
      // reference is shared as is, which works because messages never change.
      if (userBuilder_ == null) {
        result.user_ = user_;
      } else {
        result.user_ = userBuilder_.build();
      }
      result.id_ = id_;
      result.visitTime_ = visitTime_;
      result.recommend_ = recommend_;
      // The list is frozen and handed to the result, and the bit is cleared. A later edit on this
      // builder then copies the list first instead of changing the message just built.
      if (((bitField0_ & 0x00000001) != 0)) {
        recommendTips_ = recommendTips_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.recommendTips_ = recommendTips_;
      result.traits_ = traits_;
      if (((bitField0_ & 0x00000002) != 0)) {
        traitsTips_ = traitsTips_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.traitsTips_ = traitsTips_;
      result.interaction_ = interaction_;
      if (((bitField0_ & 0x00000004) != 0)) {
        interactionTips_ = interactionTips_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000004);
      }
      result.interactionTips_ = interactionTips_;
      result.status_ = status_;
      result.online_ = online_;
      result.lastOnlineMs_ = lastOnlineMs_;
      // Lets the builder mark itself clean again after the snapshot.
      onBuilt();
      return result;
    }

    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Another LookmeInfo takes the field-by-field path below, while any other message type goes
      // through the reflective merge.
      if (other instanceof LookmeInfo) {
        return mergeFrom((LookmeInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(LookmeInfo other) {
      // Merging the default instance would change nothing, so it returns early.
      if (other == LookmeInfo.getDefaultInstance()) return this;
      // Merges a present user into the existing one instead of replacing it, matching the wire
      // merge rule.
      if (other.hasUser()) {
        mergeUser(other.getUser());
      }
      // Scalars equal to their default are skipped, so merging can never reset a field to 0.
      if (other.getId() != 0L) {
        setId(other.getId());
      }
      if (other.getVisitTime() != 0L) {
        setVisitTime(other.getVisitTime());
      }
      if (other.getRecommend() != 0) {
        setRecommend(other.getRecommend());
      }
      // Repeated fields are appended, not replaced. Merging a message that has two tips into a
      // builder that already has one leaves three.
      if (!other.recommendTips_.isEmpty()) {
        if (recommendTips_.isEmpty()) {
          // When this side is empty, the other's frozen list is shared instead of copied. The bit
          // is cleared so the first edit makes a private copy.
          recommendTips_ = other.recommendTips_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          // Otherwise a private list is made sure of before appending, so a shared or frozen list
          // is never written to.
          ensureRecommendTipsIsMutable();
          recommendTips_.addAll(other.recommendTips_);
        }
        onChanged();
      }
      if (other.getTraits() != 0) {
        setTraits(other.getTraits());
      }
      if (!other.traitsTips_.isEmpty()) {
        if (traitsTips_.isEmpty()) {
          traitsTips_ = other.traitsTips_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureTraitsTipsIsMutable();
          traitsTips_.addAll(other.traitsTips_);
        }
        onChanged();
      }
      if (other.getInteraction() != 0) {
        setInteraction(other.getInteraction());
      }
      if (!other.interactionTips_.isEmpty()) {
        if (interactionTips_.isEmpty()) {
          interactionTips_ = other.interactionTips_;
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          ensureInteractionTipsIsMutable();
          interactionTips_.addAll(other.interactionTips_);
        }
        onChanged();
      }
      if (other.getStatus() != 0) {
        setStatus(other.getStatus());
      }
      if (other.getOnline() != false) {
        setOnline(other.getOnline());
      }
      if (other.getLastOnlineMs() != 0L) {
        setLastOnlineMs(other.getLastOnlineMs());
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // There are no required fields, so a builder is always complete.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      LookmeInfo parsedMessage = null;
      try {
        // Parsing happens into a separate message that is then merged, so fields already in this
        // builder are combined with the input rather than replaced by it.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On failure, whatever was parsed before the error is still merged in the finally block,
        // and then the exception is rethrown.
        parsedMessage = (LookmeInfo) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bits 0x1, 0x2 and 0x4 mean recommendTips_, traitsTips_ and interactionTips_ are private
     * mutable lists owned by this builder.
     */
    private int bitField0_;

    /**
     * Only one of user_ and userBuilder_ holds the value at any time. Once userBuilder_ exists,
     * user_ is kept null and the nested builder is authoritative.
     */
    private VisitorUserOuterClass.VisitorUser user_;
    private com.google.protobuf.SingleFieldBuilderV3<
        VisitorUserOuterClass.VisitorUser, VisitorUserOuterClass.VisitorUser.Builder, VisitorUserOuterClass.VisitorUserOrBuilder> userBuilder_;
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.obteto.visitor.protobuf.VisitorUser user = 1;</code>
     * @return Whether the user field is set.
     */
    public boolean hasUser() {
      // Counts as set as soon as a nested builder exists, even if nothing has been written to it.
      return userBuilder_ != null || user_ != null;
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.obteto.visitor.protobuf.VisitorUser user = 1;</code>
     * @return The user.
     */
    public VisitorUserOuterClass.VisitorUser getUser() {
      if (userBuilder_ == null) {
        return user_ == null ? VisitorUserOuterClass.VisitorUser.getDefaultInstance() : user_;
      } else {
        return userBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.obteto.visitor.protobuf.VisitorUser user = 1;</code>
     */
    public Builder setUser(VisitorUserOuterClass.VisitorUser value) {
      if (userBuilder_ == null) {
        // A null value is rejected only on this path. When a nested builder exists, handling of
        // null is left to SingleFieldBuilderV3.
        if (value == null) {
          throw new NullPointerException();
        }
        user_ = value;
        onChanged();
      } else {
        userBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.obteto.visitor.protobuf.VisitorUser user = 1;</code>
     */
    public Builder setUser(
        VisitorUserOuterClass.VisitorUser.Builder builderForValue) {
      if (userBuilder_ == null) {
        // The given builder is built right away, so later changes to builderForValue are not
        // reflected here.
        user_ = builderForValue.build();
        onChanged();
      } else {
        userBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.obteto.visitor.protobuf.VisitorUser user = 1;</code>
     */
    public Builder mergeUser(VisitorUserOuterClass.VisitorUser value) {
      if (userBuilder_ == null) {
        // An existing user is merged with the new value. Without one, the value is taken as is, so
        // merging into an absent field behaves like set.
        if (user_ != null) {
          user_ =
            VisitorUserOuterClass.VisitorUser.newBuilder(user_).mergeFrom(value).buildPartial();
        } else {
          user_ = value;
        }
        onChanged();
      } else {
        userBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.obteto.visitor.protobuf.VisitorUser user = 1;</code>
     */
    public Builder clearUser() {
      if (userBuilder_ == null) {
        user_ = null;
        onChanged();
      } else {
        user_ = null;
        userBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.obteto.visitor.protobuf.VisitorUser user = 1;</code>
     */
    public VisitorUserOuterClass.VisitorUser.Builder getUserBuilder() {

      // Marks the builder changed up front, since the caller is expected to edit the returned
      // nested builder directly.
      onChanged();
      return getUserFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.obteto.visitor.protobuf.VisitorUser user = 1;</code>
     */
    public VisitorUserOuterClass.VisitorUserOrBuilder getUserOrBuilder() {
      if (userBuilder_ != null) {
        return userBuilder_.getMessageOrBuilder();
      } else {
        // Never returns null. When no user is set, the default instance is returned.
        return user_ == null ?
            VisitorUserOuterClass.VisitorUser.getDefaultInstance() : user_;
      }
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.obteto.visitor.protobuf.VisitorUser user = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        VisitorUserOuterClass.VisitorUser, VisitorUserOuterClass.VisitorUser.Builder, VisitorUserOuterClass.VisitorUserOrBuilder>
        getUserFieldBuilder() {
      // Created once. The current user value is moved into the new builder and user_ is nulled, so
      // that only one of the two ever holds the field.
      if (userBuilder_ == null) {
        userBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            VisitorUserOuterClass.VisitorUser, VisitorUserOuterClass.VisitorUser.Builder, VisitorUserOuterClass.VisitorUserOrBuilder>(
                getUser(),
                getParentForChildren(),
                isClean());
        user_ = null;
      }
      return userBuilder_;
    }

    private long id_ ;
    /**
     * <code>int64 id = 2;</code>
     * @return The id.
     */
    public long getId() {
      return id_;
    }
    /**
     * <code>int64 id = 2;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(long value) {
      
      id_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      
      id_ = 0L;
      onChanged();
      return this;
    }

    private long visitTime_ ;
    /**
     * <pre>
     * 访问时间
     * </pre>
     *
     * <code>int64 visitTime = 3;</code>
     * @return The visitTime.
     */
    public long getVisitTime() {
      return visitTime_;
    }
    /**
     * <pre>
     * 访问时间
     * </pre>
     *
     * <code>int64 visitTime = 3;</code>
     * @param value The visitTime to set.
     * @return This builder for chaining.
     */
    public Builder setVisitTime(long value) {
      
      visitTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 访问时间
     * </pre>
     *
     * <code>int64 visitTime = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearVisitTime() {
      
      visitTime_ = 0L;
      onChanged();
      return this;
    }

    private int recommend_ ;
    /**
     * <code>int32 recommend = 4;</code>
     * @return The recommend.
     */
    public int getRecommend() {
      return recommend_;
    }
    /**
     * <code>int32 recommend = 4;</code>
     * @param value The recommend to set.
     * @return This builder for chaining.
     */
    public Builder setRecommend(int value) {
      
      recommend_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 recommend = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearRecommend() {
      
      recommend_ = 0;
      onChanged();
      return this;
    }

    private com.google.protobuf.LazyStringList recommendTips_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureRecommendTipsIsMutable() {
      // Copy-on-write: the first edit after construction, build or a sharing merge copies the
      // current elements into a new private list, and later edits reuse it.
      if (!((bitField0_ & 0x00000001) != 0)) {
        recommendTips_ = new com.google.protobuf.LazyStringArrayList(recommendTips_);
        bitField0_ |= 0x00000001;
       }
    }
    /**
     * <code>repeated string recommendTips = 5;</code>
     * @return A list containing the recommendTips.
     */
    public com.google.protobuf.ProtocolStringList
        getRecommendTipsList() {
      // Callers get a read-only view and must go through the add and set methods, so the
      // mutability bit stays accurate.
      return recommendTips_.getUnmodifiableView();
    }
    /**
     * <code>repeated string recommendTips = 5;</code>
     * @return The count of recommendTips.
     */
    public int getRecommendTipsCount() {
      return recommendTips_.size();
    }
    /**
     * <code>repeated string recommendTips = 5;</code>
     * @param index The index of the element to return.
     * @return The recommendTips at the given index.
     */
    public java.lang.String getRecommendTips(int index) {
      return recommendTips_.get(index);
    }
    /**
     * <code>repeated string recommendTips = 5;</code>
     * @param index The index of the value to return.
     * @return The bytes of the recommendTips at the given index.
     */
    public com.google.protobuf.ByteString
        getRecommendTipsBytes(int index) {
      return recommendTips_.getByteString(index);
    }
    /**
     * <code>repeated string recommendTips = 5;</code>
     * @param index The index to set the value at.
     * @param value The recommendTips to set.
     * @return This builder for chaining.
     */
    public Builder setRecommendTips(
        int index, java.lang.String value) {
      // Null elements are refused, because a repeated string cannot encode a null.
      if (value == null) { throw new NullPointerException(); }
      ensureRecommendTipsIsMutable();
      // The index must already exist. This replaces an element and never grows the list.
      recommendTips_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string recommendTips = 5;</code>
     * @param value The recommendTips to add.
     * @return This builder for chaining.
     */
    public Builder addRecommendTips(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureRecommendTipsIsMutable();
      recommendTips_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string recommendTips = 5;</code>
     * @param values The recommendTips to add.
     * @return This builder for chaining.
     */
    public Builder addAllRecommendTips(
        java.lang.Iterable<java.lang.String> values) {
      // Elements are appended. AbstractMessageLite.addAll rejects null elements in values.
      ensureRecommendTipsIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, recommendTips_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string recommendTips = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearRecommendTips() {
      // The shared empty list is restored instead of clearing in place, because the current list
      // may be shared with a message that was already built.
      recommendTips_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string recommendTips = 5;</code>
     * @param value The bytes of the recommendTips to add.
     * @return This builder for chaining.
     */
    public Builder addRecommendTipsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes are checked for valid UTF-8 before storing, the same rule applied to parsed strings,
      // so every stored value can later be read back as a String.
      checkByteStringIsUtf8(value);
      ensureRecommendTipsIsMutable();
      recommendTips_.add(value);
      onChanged();
      return this;
    }

    private int traits_ ;
    /**
     * <code>int32 traits = 6;</code>
     * @return The traits.
     */
    public int getTraits() {
      return traits_;
    }
    /**
     * <code>int32 traits = 6;</code>
     * @param value The traits to set.
     * @return This builder for chaining.
     */
    public Builder setTraits(int value) {
      
      traits_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 traits = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearTraits() {
      
      traits_ = 0;
      onChanged();
      return this;
    }

    private com.google.protobuf.LazyStringList traitsTips_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureTraitsTipsIsMutable() {
      // Follows the copy-on-write rule of ensureRecommendTipsIsMutable, using bit 0x2.
      if (!((bitField0_ & 0x00000002) != 0)) {
        traitsTips_ = new com.google.protobuf.LazyStringArrayList(traitsTips_);
        bitField0_ |= 0x00000002;
       }
    }
    /**
     * <code>repeated string traitsTips = 7;</code>
     * @return A list containing the traitsTips.
     */
    public com.google.protobuf.ProtocolStringList
        getTraitsTipsList() {
      return traitsTips_.getUnmodifiableView();
    }
    /**
     * <code>repeated string traitsTips = 7;</code>
     * @return The count of traitsTips.
     */
    public int getTraitsTipsCount() {
      return traitsTips_.size();
    }
    /**
     * <code>repeated string traitsTips = 7;</code>
     * @param index The index of the element to return.
     * @return The traitsTips at the given index.
     */
    public java.lang.String getTraitsTips(int index) {
      return traitsTips_.get(index);
    }
    /**
     * <code>repeated string traitsTips = 7;</code>
     * @param index The index of the value to return.
     * @return The bytes of the traitsTips at the given index.
     */
    public com.google.protobuf.ByteString
        getTraitsTipsBytes(int index) {
      return traitsTips_.getByteString(index);
    }
    /**
     * <code>repeated string traitsTips = 7;</code>
     * @param index The index to set the value at.
     * @param value The traitsTips to set.
     * @return This builder for chaining.
     */
    public Builder setTraitsTips(
        int index, java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureTraitsTipsIsMutable();
      traitsTips_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string traitsTips = 7;</code>
     * @param value The traitsTips to add.
     * @return This builder for chaining.
     */
    public Builder addTraitsTips(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureTraitsTipsIsMutable();
      traitsTips_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string traitsTips = 7;</code>
     * @param values The traitsTips to add.
     * @return This builder for chaining.
     */
    public Builder addAllTraitsTips(
        java.lang.Iterable<java.lang.String> values) {
      ensureTraitsTipsIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, traitsTips_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string traitsTips = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearTraitsTips() {
      traitsTips_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string traitsTips = 7;</code>
     * @param value The bytes of the traitsTips to add.
     * @return This builder for chaining.
     */
    public Builder addTraitsTipsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      ensureTraitsTipsIsMutable();
      traitsTips_.add(value);
      onChanged();
      return this;
    }

    private int interaction_ ;
    /**
     * <pre>
     * 交互
     * </pre>
     *
     * <code>int32 interaction = 8;</code>
     * @return The interaction.
     */
    public int getInteraction() {
      return interaction_;
    }
    /**
     * <pre>
     * 交互
     * </pre>
     *
     * <code>int32 interaction = 8;</code>
     * @param value The interaction to set.
     * @return This builder for chaining.
     */
    public Builder setInteraction(int value) {
      
      interaction_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 交互
     * </pre>
     *
     * <code>int32 interaction = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearInteraction() {
      
      interaction_ = 0;
      onChanged();
      return this;
    }

    private com.google.protobuf.LazyStringList interactionTips_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureInteractionTipsIsMutable() {
      // Follows the copy-on-write rule of ensureRecommendTipsIsMutable, using bit 0x4.
      if (!((bitField0_ & 0x00000004) != 0)) {
        interactionTips_ = new com.google.protobuf.LazyStringArrayList(interactionTips_);
        bitField0_ |= 0x00000004;
       }
    }
    /**
     * <code>repeated string interactionTips = 9;</code>
     * @return A list containing the interactionTips.
     */
    public com.google.protobuf.ProtocolStringList
        getInteractionTipsList() {
      return interactionTips_.getUnmodifiableView();
    }
    /**
     * <code>repeated string interactionTips = 9;</code>
     * @return The count of interactionTips.
     */
    public int getInteractionTipsCount() {
      return interactionTips_.size();
    }
    /**
     * <code>repeated string interactionTips = 9;</code>
     * @param index The index of the element to return.
     * @return The interactionTips at the given index.
     */
    public java.lang.String getInteractionTips(int index) {
      return interactionTips_.get(index);
    }
    /**
     * <code>repeated string interactionTips = 9;</code>
     * @param index The index of the value to return.
     * @return The bytes of the interactionTips at the given index.
     */
    public com.google.protobuf.ByteString
        getInteractionTipsBytes(int index) {
      return interactionTips_.getByteString(index);
    }
    /**
     * <code>repeated string interactionTips = 9;</code>
     * @param index The index to set the value at.
     * @param value The interactionTips to set.
     * @return This builder for chaining.
     */
    public Builder setInteractionTips(
        int index, java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureInteractionTipsIsMutable();
      interactionTips_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string interactionTips = 9;</code>
     * @param value The interactionTips to add.
     * @return This builder for chaining.
     */
    public Builder addInteractionTips(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureInteractionTipsIsMutable();
      interactionTips_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string interactionTips = 9;</code>
     * @param values The interactionTips to add.
     * @return This builder for chaining.
     */
    public Builder addAllInteractionTips(
        java.lang.Iterable<java.lang.String> values) {
      ensureInteractionTipsIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, interactionTips_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string interactionTips = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearInteractionTips() {
      interactionTips_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string interactionTips = 9;</code>
     * @param value The bytes of the interactionTips to add.
     * @return This builder for chaining.
     */
    public Builder addInteractionTipsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      ensureInteractionTipsIsMutable();
      interactionTips_.add(value);
      onChanged();
      return this;
    }

    private int status_ ;
    /**
     * <code>int32 status = 10;</code>
     * @return The status.
     */
    public int getStatus() {
      return status_;
    }
    /**
     * <code>int32 status = 10;</code>
     * @param value The status to set.
     * @return This builder for chaining.
     */
    public Builder setStatus(int value) {
      
      status_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 status = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearStatus() {
      
      status_ = 0;
      onChanged();
      return this;
    }

    private boolean online_ ;
    /**
     * <code>bool online = 11;</code>
     * @return The online.
     */
    public boolean getOnline() {
      return online_;
    }
    /**
     * <code>bool online = 11;</code>
     * @param value The online to set.
     * @return This builder for chaining.
     */
    public Builder setOnline(boolean value) {
      
      online_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool online = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearOnline() {
      
      online_ = false;
      onChanged();
      return this;
    }

    private long lastOnlineMs_ ;
    /**
     * <code>int64 lastOnlineMs = 12;</code>
     * @return The lastOnlineMs.
     */
    public long getLastOnlineMs() {
      return lastOnlineMs_;
    }
    /**
     * <code>int64 lastOnlineMs = 12;</code>
     * @param value The lastOnlineMs to set.
     * @return This builder for chaining.
     */
    public Builder setLastOnlineMs(long value) {
      
      lastOnlineMs_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 lastOnlineMs = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearLastOnlineMs() {
      
      lastOnlineMs_ = 0L;
      onChanged();
      return this;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:obteto.visitor.protobuf.LookmeInfo)
  }

  // @@protoc_insertion_point(class_scope:obteto.visitor.protobuf.LookmeInfo)
  private static final LookmeInfo DEFAULT_INSTANCE;
  static {
    // The shared all-default instance. Its repeated fields point to the shared empty list, and it
    // is never changed.
    DEFAULT_INSTANCE = new LookmeInfo();
  }

  public static LookmeInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<LookmeInfo>
      PARSER = new com.google.protobuf.AbstractParser<LookmeInfo>() {
    @java.lang.Override
    public LookmeInfo parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parse entry point funnels into the parsing constructor above.
      return new LookmeInfo(input, extensionRegistry);
    }
  };

  public static com.google.protobuf.Parser<LookmeInfo> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<LookmeInfo> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public LookmeInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  }

  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_obteto_visitor_protobuf_LookmeInfo_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_obteto_visitor_protobuf_LookmeInfo_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized schema for this file. Its field numbers and types must stay in step with the
    // tag cases in the parsing constructor.
    java.lang.String[] descriptorData = {
      "\n(visitor-pb/proto/common/LookmeInfo.pro" +
      "to\022\027obteto.visitor.protobuf\032)visitor-pb/" +
      "proto/common/VisitorUser.proto\"\221\002\n\nLook" +
      "meInfo\0222\n\004user\030\001 \001(\0132$.obteto.visitor.p" +
      "rotobuf.VisitorUser\022\n\n\002id\030\002 \001(\003\022\021\n\tvisi" +
      "tTime\030\003 \001(\003\022\021\n\trecommend\030\004 \001(\005\022\025\n\rrecom" +
      "mendTips\030\005 \003(\t\022\016\n\006traits\030\006 \001(\005\022\022\n\ntraits" +
      "Tips\030\007 \003(\t\022\023\n\013interaction\030\010 \001(\005\022\027\n\017inter" +
      "actionTips\030\t \003(\t\022\016\n\006status\030\n \001(\005\022\016\n\006onli" +
      "ne\030\013 \001(\010\022\024\n\014lastOnlineMs\030\014 \001(\003B!\n\037com.ob" +
      "teto.visitor.proto.commonb\006proto3"
    };
    // The descriptor of the VisitorUser schema is passed in as a dependency, which resolves the
    // type of field 1.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          VisitorUserOuterClass.getDescriptor(),
        });
    // This file holds only one message type, so index 0 is LookmeInfo.
    internal_static_obteto_visitor_protobuf_LookmeInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_obteto_visitor_protobuf_LookmeInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_obteto_visitor_protobuf_LookmeInfo_descriptor,
        new java.lang.String[] { "User", "Id", "VisitTime", "Recommend", "RecommendTips", "Traits", "TraitsTips", "Interaction", "InteractionTips", "Status", "Online", "LastOnlineMs", });
    // Forces VisitorUserOuterClass to initialize after this file's descriptor has been built.
    VisitorUserOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
