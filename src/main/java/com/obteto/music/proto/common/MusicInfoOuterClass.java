/*
 * Defines the MusicInfo protocol buffer message, the read-only view interface it shares with its
 * Builder, and the file descriptor that connects them to the protobuf runtime's reflection. Bytes
 * come in through the static parseFrom methods or Builder.mergeFrom. Both go through PARSER to the
 * private stream constructor, which decodes one tagged field at a time. Bytes go out through
 * writeTo and getSerializedSize, which skip every field that holds its default value. A Builder
 * gathers values and shares list storage copy-on-write with the messages it merges from and
 * builds. The outer static initializer builds the descriptor from serialized data and the album,
 * anchor and style file descriptors, and reflective field access looks fields up through the
 * accessor table it creates.
 */
package com.obteto.music.proto.common;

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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MusicInfoOuterClass {
  /**
   * The private constructor means the holder class is never instantiated; it only groups the
   * nested types and the static descriptor state.
   */
  private MusicInfoOuterClass() {}

  /**
   * The body is empty, so registering this file adds nothing to the registry.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  /**
   * Widens the full registry to its lite supertype and forwards the call, so both overloads do the
   * same thing, which is nothing.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * Read accessors shared by MusicInfo and MusicInfo.Builder, so code can read either one without
   * building first. List fields come with count, indexed and OrBuilder variants, and string fields
   * also expose their UTF-8 bytes.
   */
  public interface MusicInfoOrBuilder
      extends MessageOrBuilder {

    String getMusicId();

    ByteString getMusicIdBytes();

    String getName();

    ByteString getNameBytes();

    /**
     * Only the album has presence; every other field reads as its default when unset, so an empty
     * string or 0 cannot be told apart from "not set".
     */
    boolean hasAlbum();

    AlbumInfoOuterClass.AlbumInfo getAlbum();

    /**
     * Lets a caller read the album from either a built message or a live nested builder without
     * forcing a build.
     */
    AlbumInfoOuterClass.AlbumInfoOrBuilder getAlbumOrBuilder();

    List<MusicAnchorInfoOuterClass.MusicAnchorInfo>
        getArtistsList();

    MusicAnchorInfoOuterClass.MusicAnchorInfo getArtists(int index);

    int getArtistsCount();

    List<? extends MusicAnchorInfoOuterClass.MusicAnchorInfoOrBuilder>
        getArtistsOrBuilderList();

    MusicAnchorInfoOuterClass.MusicAnchorInfoOrBuilder getArtistsOrBuilder(
        int index);

    String getCover();

    ByteString getCoverBytes();

    double getDuration();

    double getBpm();

    List<String>
        getTagsList();

    int getTagsCount();

    String getTags(int index);

    ByteString getTagsBytes(int index);

    String getIntro();

    ByteString getIntroBytes();

    List<MusicStyleOuterClass.MusicStyle>
        getStyleList();

    MusicStyleOuterClass.MusicStyle getStyle(int index);

    int getStyleCount();

    List<? extends MusicStyleOuterClass.MusicStyleOrBuilder>
        getStyleOrBuilderList();

    MusicStyleOuterClass.MusicStyleOrBuilder getStyleOrBuilder(
        int index);

    String getCreateDate();

    ByteString getCreateDateBytes();

    int getRate();

    int getSingedNum();
  }

  /**
   * Immutable message value. Fields are assigned only by the stream constructor or by
   * Builder.buildPartial; after that, only the lazy string caches and the memoized size and hash
   * change.
   */
  public static final class MusicInfo extends
      GeneratedMessageV3 implements
      MusicInfoOrBuilder {
    /**
     * A fixed serial version, so Java serialization does not derive one from the class shape.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Used by buildPartial; the base constructor takes the unknown fields from the builder, and
     * buildPartial then copies the remaining fields in.
     */
    private MusicInfo(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Starts every field at its proto3 default: empty strings, immutable empty lists and a null
     * album meaning absent. The doubles and ints stay at Java's zero.
     */
    private MusicInfo() {
      musicId_ = "";
      name_ = "";
      artists_ = Collections.emptyList();
      cover_ = "";
      tags_ = LazyStringArrayList.EMPTY;
      intro_ = "";
      style_ = Collections.emptyList();
      createDate_ = "";
    }

    /**
     * Runtime hook that returns a fresh default-valued message, distinct from the shared
     * DEFAULT_INSTANCE.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new MusicInfo();
    }

    /**
     * Holds fields read from the wire whose tags the switch below does not handle, so writeTo can
     * send them back out unchanged.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Decodes one message by reading tags until readTag returns 0 (end of input or of a
     * length-limited sub-message) or an unknown-field read reports an end-group tag. Fields are
     * filled in as they arrive.
     */
    private MusicInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Applies every default first, so fields missing from the input keep their default values.
      this();
      // A null registry is rejected before any byte is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x1 marks artists_, 0x2 tags_ and 0x4 style_ as replaced in this parse by a growable
      // list. Until its bit is set, a field still holds the shared immutable empty default, which
      // must not be appended to.
      int mutable_bitField0_ = 0;
      // Collects tags the switch does not recognize; it is built and stored in the finally block.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs the field number and wire type as (number << 3) | type. So 10 is field
          // 1 with type 2 (length-delimited), 49 is field 6 with type 1 (64-bit) and 96 is field
          // 12 with type 0 (varint).
          int tag = input.readTag();
          switch (tag) {
            // Zero means no more input for this message, which ends the loop normally.
            case 0:
              done = true;
              break;
            case 10: {
              // Invalid UTF-8 throws InvalidProtocolBufferException here instead of storing
              // mangled text. If the field appears twice, the later value overwrites the earlier
              // one.
              String s = input.readStringRequireUtf8();

              musicId_ = s;
              break;
            }
            case 18: {
              String s = input.readStringRequireUtf8();

              name_ = s;
              break;
            }
            // A second album entry is merged into the first instead of replacing it. The existing
            // value becomes a builder, the new one is merged over it, and buildPartial rebuilds
            // the combination without an initialization check.
            case 26: {
              AlbumInfoOuterClass.AlbumInfo.Builder subBuilder = null;
              if (album_ != null) {
                subBuilder = album_.toBuilder();
              }
              album_ = input.readMessage(AlbumInfoOuterClass.AlbumInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(album_);
                album_ = subBuilder.buildPartial();
              }

              break;
            }
            case 34: {
              // The first artists entry swaps the immutable empty default for an ArrayList; each
              // later entry is appended in wire order.
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                artists_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000001;
              }
              artists_.add(
                  input.readMessage(MusicAnchorInfoOuterClass.MusicAnchorInfo.parser(), extensionRegistry));
              break;
            }
            case 42: {
              String s = input.readStringRequireUtf8();

              cover_ = s;
              break;
            }
            // Wire type 1 carries eight little-endian bytes, read as an IEEE 754 double.
            case 49: {

              duration_ = input.readDouble();
              break;
            }
            case 57: {

              bpm_ = input.readDouble();
              break;
            }
            // Each occurrence adds one string, so the list keeps wire order and duplicates. A
            // LazyStringArrayList is used so the finally block can take an unmodifiable view of
            // it.
            case 66: {
              String s = input.readStringRequireUtf8();
              if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                tags_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000002;
              }
              tags_.add(s);
              break;
            }
            case 74: {
              String s = input.readStringRequireUtf8();

              intro_ = s;
              break;
            }
            case 82: {
              // Uses the same lazy-allocation rule as artists, under bit 0x4.
              if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                style_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000004;
              }
              style_.add(
                  input.readMessage(MusicStyleOuterClass.MusicStyle.parser(), extensionRegistry));
              break;
            }
            case 90: {
              String s = input.readStringRequireUtf8();

              createDate_ = s;
              break;
            }
            case 96: {

              // Reads the varint as a signed 32-bit int. A negative value arrives as a ten-byte
              // varint and is cut back to its low 32 bits.
              rate_ = input.readInt32();
              break;
            }
            case 104: {

              singedNum_ = input.readInt32();
              break;
            }
            // Unrecognized tags are kept in unknownFields. parseUnknownField returns false on an
            // end-group tag, which also ends this message.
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
        // Attaches the partly filled message to the exception, so callers such as
        // Builder.mergeFrom can recover the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Wraps other I/O failures so this constructor throws only the protobuf exception type,
        // still carrying the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs whether parsing succeeds or fails, so even a partly parsed message exposes only
        // unmodifiable lists and a built unknown-field set.
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          artists_ = Collections.unmodifiableList(artists_);
        }
        if (((mutable_bitField0_ & 0x00000002) != 0)) {
          tags_ = tags_.getUnmodifiableView();
        }
        if (((mutable_bitField0_ & 0x00000004) != 0)) {
          style_ = Collections.unmodifiableList(style_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Static lookup of the descriptor built by the outer class's static initializer.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
      return MusicInfoOuterClass.internal_static_obteto_music_protobuf_MusicInfo_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      // On first reflective use, binds getters and setters for both this class and its Builder;
      // later calls return the already-bound table.
      return MusicInfoOuterClass.internal_static_obteto_music_protobuf_MusicInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MusicInfo.class, MusicInfo.Builder.class);
    }

    /**
     * Field numbers appear in the wire tags and are also mixed into hashCode.
     */
    public static final int MUSICID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the UTF-8 ByteString it came from. It is volatile so that a form
     * cached by one thread is seen whole by others.
     */
    private volatile Object musicId_;

    /**
     * Decodes the bytes on the first call and stores the String in their place, so later calls
     * skip decoding. The parser already checked the bytes as UTF-8.
     */
    @Override
    public String getMusicId() {
      Object ref = musicId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        musicId_ = s;
        return s;
      }
    }

    /**
     * Does the reverse conversion and caches the ByteString, which writeTo and getSerializedSize
     * then reuse. The field may switch between forms any number of times without its value
     * changing.
     */
    @Override
    public ByteString getMusicIdBytes() {
      Object ref = musicId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        musicId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private volatile Object name_;

    @Override
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        name_ = s;
        return s;
      }
    }

    @Override
    public ByteString getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ALBUM_FIELD_NUMBER = 3;
    /**
     * Null means the album is absent. Unlike the strings and numbers, this message field keeps
     * presence.
     */
    private AlbumInfoOuterClass.AlbumInfo album_;

    @Override
    public boolean hasAlbum() {
      return album_ != null;
    }

    @Override
    public AlbumInfoOuterClass.AlbumInfo getAlbum() {
      // Never returns null: an absent album reads as the shared default instance, so callers must
      // use hasAlbum to tell absent from empty.
      return album_ == null ? AlbumInfoOuterClass.AlbumInfo.getDefaultInstance() : album_;
    }

    @Override
    public AlbumInfoOuterClass.AlbumInfoOrBuilder getAlbumOrBuilder() {
      return getAlbum();
    }

    public static final int ARTISTS_FIELD_NUMBER = 4;
    /**
     * Holds the empty default or a list built during parsing or passed over by buildPartial. The
     * getters below return it directly, without copying.
     */
    private List<MusicAnchorInfoOuterClass.MusicAnchorInfo> artists_;

    @Override
    public List<MusicAnchorInfoOuterClass.MusicAnchorInfo> getArtistsList() {
      return artists_;
    }

    @Override
    public List<? extends MusicAnchorInfoOuterClass.MusicAnchorInfoOrBuilder>
        getArtistsOrBuilderList() {
      return artists_;
    }

    @Override
    public int getArtistsCount() {
      return artists_.size();
    }

    @Override
    public MusicAnchorInfoOuterClass.MusicAnchorInfo getArtists(int index) {
      // An index outside 0..getArtistsCount()-1 throws IndexOutOfBoundsException from the list.
      return artists_.get(index);
    }

    @Override
    public MusicAnchorInfoOuterClass.MusicAnchorInfoOrBuilder getArtistsOrBuilder(
        int index) {
      return artists_.get(index);
    }

    public static final int COVER_FIELD_NUMBER = 5;
    private volatile Object cover_;

    @Override
    public String getCover() {
      Object ref = cover_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        cover_ = s;
        return s;
      }
    }

    @Override
    public ByteString getCoverBytes() {
      Object ref = cover_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        cover_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DURATION_FIELD_NUMBER = 6;
    /**
     * There is no presence flag: an unset duration and an explicit 0 read the same.
     */
    private double duration_;

    @Override
    public double getDuration() {
      return duration_;
    }

    public static final int BPM_FIELD_NUMBER = 7;
    private double bpm_;

    @Override
    public double getBpm() {
      return bpm_;
    }

    public static final int TAGS_FIELD_NUMBER = 8;
    /**
     * Each element may be held as a String or as a ByteString. getTagsBytes returns the stored
     * bytes when present instead of re-encoding.
     */
    private LazyStringList tags_;

    @Override
    public ProtocolStringList
        getTagsList() {
      return tags_;
    }

    @Override
    public int getTagsCount() {
      return tags_.size();
    }

    @Override
    public String getTags(int index) {
      return tags_.get(index);
    }

    @Override
    public ByteString getTagsBytes(int index) {
      return tags_.getByteString(index);
    }

    public static final int INTRO_FIELD_NUMBER = 9;
    private volatile Object intro_;

    @Override
    public String getIntro() {
      Object ref = intro_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        intro_ = s;
        return s;
      }
    }

    @Override
    public ByteString getIntroBytes() {
      Object ref = intro_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        intro_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int STYLE_FIELD_NUMBER = 10;
    private List<MusicStyleOuterClass.MusicStyle> style_;

    @Override
    public List<MusicStyleOuterClass.MusicStyle> getStyleList() {
      return style_;
    }

    @Override
    public List<? extends MusicStyleOuterClass.MusicStyleOrBuilder>
        getStyleOrBuilderList() {
      return style_;
    }

    @Override
    public int getStyleCount() {
      return style_.size();
    }

    @Override
    public MusicStyleOuterClass.MusicStyle getStyle(int index) {
      return style_.get(index);
    }

    @Override
    public MusicStyleOuterClass.MusicStyleOrBuilder getStyleOrBuilder(
        int index) {
      return style_.get(index);
    }

    public static final int CREATEDATE_FIELD_NUMBER = 11;
    private volatile Object createDate_;

    @Override
    public String getCreateDate() {
      Object ref = createDate_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        createDate_ = s;
        return s;
      }
    }

    @Override
    public ByteString getCreateDateBytes() {
      Object ref = createDate_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        createDate_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int RATE_FIELD_NUMBER = 12;
    private int rate_;

    @Override
    public int getRate() {
      return rate_;
    }

    public static final int SINGEDNUM_FIELD_NUMBER = 13;
    private int singedNum_;

    @Override
    public int getSingedNum() {
      return singedNum_;
    }

    /**
     * Cached result of isInitialized: -1 means not yet checked, 1 means initialized and 0 means
     * not initialized.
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

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws java.io.IOException {
      // getMusicIdBytes converts and caches the byte form, so the following writeString sends
      // those cached bytes without encoding the text again.
      if (!getMusicIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, musicId_);
      }
      if (!getNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, name_);
      }
      if (album_ != null) {
        output.writeMessage(3, getAlbum());
      }
      for (int i = 0; i < artists_.size(); i++) {
        output.writeMessage(4, artists_.get(i));
      }
      if (!getCoverBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, cover_);
      }
      if (duration_ != 0D) {
        output.writeDouble(6, duration_);
      }
      if (bpm_ != 0D) {
        output.writeDouble(7, bpm_);
      }
      for (int i = 0; i < tags_.size(); i++) {
        // getRaw passes whichever form is stored, so tags held as bytes are written without being
        // decoded.
        GeneratedMessageV3.writeString(output, 8, tags_.getRaw(i));
      }
      if (!getIntroBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 9, intro_);
      }
      for (int i = 0; i < style_.size(); i++) {
        output.writeMessage(10, style_.get(i));
      }
      if (!getCreateDateBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 11, createDate_);
      }
      if (rate_ != 0) {
        output.writeInt32(12, rate_);
      }
      if (singedNum_ != 0) {
        output.writeInt32(13, singedNum_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      // These conditions must match writeTo exactly; otherwise, a length prefix written from this
      // size would disagree with the bytes that follow it.
      size = 0;
      if (!getMusicIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, musicId_);
      }
      if (!getNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, name_);
      }
      if (album_ != null) {
        size += CodedOutputStream
          .computeMessageSize(3, getAlbum());
      }
      for (int i = 0; i < artists_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, artists_.get(i));
      }
      if (!getCoverBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, cover_);
      }
      if (duration_ != 0D) {
        size += CodedOutputStream
          .computeDoubleSize(6, duration_);
      }
      if (bpm_ != 0D) {
        size += CodedOutputStream
          .computeDoubleSize(7, bpm_);
      }
      {
        // Adds up the payload sizes without tags, then one tag byte per element, because tag 66
        // (field 8, type 2) fits in one varint byte. Example: ["pop", "rock"] gives (1+3) + (1+4)
        // = 9 bytes of length-prefixed data plus 2 tag bytes, so 11 in all.
        int dataSize = 0;
        for (int i = 0; i < tags_.size(); i++) {
          dataSize += computeStringSizeNoTag(tags_.getRaw(i));
        }
        size += dataSize;
        size += 1 * getTagsList().size();
      }
      if (!getIntroBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(9, intro_);
      }
      for (int i = 0; i < style_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(10, style_.get(i));
      }
      if (!getCreateDateBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(11, createDate_);
      }
      if (rate_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(12, rate_);
      }
      if (singedNum_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(13, singedNum_);
      }
      // Unknown fields count toward the size because writeTo writes them.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof MusicInfo)) {
        return super.equals(obj);
      }
      MusicInfo other = (MusicInfo) obj;

      if (!getMusicId()
          .equals(other.getMusicId())) return false;
      if (!getName()
          .equals(other.getName())) return false;
      // Album values are compared only when both sides have one; presence alone must match first.
      if (hasAlbum() != other.hasAlbum()) return false;
      if (hasAlbum()) {
        if (!getAlbum()
            .equals(other.getAlbum())) return false;
      }
      if (!getArtistsList()
          .equals(other.getArtistsList())) return false;
      if (!getCover()
          .equals(other.getCover())) return false;
      // Doubles are compared by bit pattern, so NaN equals NaN, while 0.0 and -0.0 differ.
      if (Double.doubleToLongBits(getDuration())
          != Double.doubleToLongBits(
              other.getDuration())) return false;
      if (Double.doubleToLongBits(getBpm())
          != Double.doubleToLongBits(
              other.getBpm())) return false;
      if (!getTagsList()
          .equals(other.getTagsList())) return false;
      if (!getIntro()
          .equals(other.getIntro())) return false;
      if (!getStyleList()
          .equals(other.getStyleList())) return false;
      if (!getCreateDate()
          .equals(other.getCreateDate())) return false;
      if (getRate()
          != other.getRate()) return false;
      if (getSingedNum()
          != other.getSingedNum()) return false;
      // Unknown fields take part, so two messages with the same known fields but different unknown
      // fields are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Starting from 41, this step gives 779 plus the descriptor's hash; each later field step
      // multiplies by 37 and 53 before adding.
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + MUSICID_FIELD_NUMBER;
      hash = (53 * hash) + getMusicId().hashCode();
      hash = (37 * hash) + NAME_FIELD_NUMBER;
      hash = (53 * hash) + getName().hashCode();
      if (hasAlbum()) {
        hash = (37 * hash) + ALBUM_FIELD_NUMBER;
        hash = (53 * hash) + getAlbum().hashCode();
      }
      if (getArtistsCount() > 0) {
        hash = (37 * hash) + ARTISTS_FIELD_NUMBER;
        hash = (53 * hash) + getArtistsList().hashCode();
      }
      hash = (37 * hash) + COVER_FIELD_NUMBER;
      hash = (53 * hash) + getCover().hashCode();
      hash = (37 * hash) + DURATION_FIELD_NUMBER;
      // Doubles are hashed from their bit pattern, which agrees with the bit-pattern comparison in
      // equals.
      hash = (53 * hash) + Internal.hashLong(
          Double.doubleToLongBits(getDuration()));
      hash = (37 * hash) + BPM_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          Double.doubleToLongBits(getBpm()));
      if (getTagsCount() > 0) {
        hash = (37 * hash) + TAGS_FIELD_NUMBER;
        hash = (53 * hash) + getTagsList().hashCode();
      }
      hash = (37 * hash) + INTRO_FIELD_NUMBER;
      hash = (53 * hash) + getIntro().hashCode();
      if (getStyleCount() > 0) {
        hash = (37 * hash) + STYLE_FIELD_NUMBER;
        hash = (53 * hash) + getStyleList().hashCode();
      }
      hash = (37 * hash) + CREATEDATE_FIELD_NUMBER;
      hash = (53 * hash) + getCreateDate().hashCode();
      hash = (37 * hash) + RATE_FIELD_NUMBER;
      hash = (53 * hash) + getRate();
      hash = (37 * hash) + SINGEDNUM_FIELD_NUMBER;
      hash = (53 * hash) + getSingedNum();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static MusicInfo parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Each byte-source overload hands off to PARSER and reports malformed data as
      // InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }

    public static MusicInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MusicInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static MusicInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MusicInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static MusicInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MusicInfo parseFrom(InputStream input)
        throws java.io.IOException {
      // Stream overloads unwrap a wrapped IOException, so callers see the underlying I/O error
      // rather than the protobuf wrapper.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static MusicInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MusicInfo parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix first and then exactly that many bytes, so several messages
      // can follow one another on one stream.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static MusicInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static MusicInfo parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static MusicInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance's toBuilder returns an empty Builder without merging anything.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MusicInfo prototype) {
      // Starts empty and merges prototype in, so the result holds only prototype's non-default
      // fields, its album if present and its list elements.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Skips merging for the default instance, which would copy nothing.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // Creates a builder tied to a parent builder, so edits made in it are reported to that
      // parent.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of MusicInfo. Setters record values, bitField0_ guards the copy-on-write
     * list fields, and message fields can switch to nested field builders on request. build and
     * buildPartial turn the current state into a new MusicInfo.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        MusicInfoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return MusicInfoOuterClass.internal_static_obteto_music_protobuf_MusicInfo_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return MusicInfoOuterClass.internal_static_obteto_music_protobuf_MusicInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MusicInfo.class, MusicInfo.Builder.class);
      }

      private Builder() {
        // Runs the same setup as the parent-linked constructor, minus the parent.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // With the runtime flag alwaysUseFieldBuilders on, both message lists start in
        // field-builder mode at once; otherwise they stay plain lists until a nested builder is
        // requested.
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getArtistsFieldBuilder();
          getStyleFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        musicId_ = "";

        name_ = "";

        // Both branches null album_; only the second also drops albumBuilder_, which sends the
        // album back to plain-value mode.
        if (albumBuilder_ == null) {
          album_ = null;
        } else {
          album_ = null;
          albumBuilder_ = null;
        }
        if (artistsBuilder_ == null) {
          artists_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          artistsBuilder_.clear();
        }
        cover_ = "";

        duration_ = 0D;

        bpm_ = 0D;

        tags_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        intro_ = "";

        if (styleBuilder_ == null) {
          style_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          styleBuilder_.clear();
        }
        createDate_ = "";

        rate_ = 0;

        singedNum_ = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return MusicInfoOuterClass.internal_static_obteto_music_protobuf_MusicInfo_descriptor;
      }

      @Override
      public MusicInfo getDefaultInstanceForType() {
        return MusicInfo.getDefaultInstance();
      }

      @Override
      public MusicInfo build() {
        // MusicInfo.isInitialized returns true in every case, so this check never throws and build
        // returns the same result as buildPartial.
        MusicInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public MusicInfo buildPartial() {
        MusicInfo result = new MusicInfo(this);
        result.musicId_ = musicId_;
        result.name_ = name_;
        if (albumBuilder_ == null) {
          result.album_ = album_;
        } else {
          result.album_ = albumBuilder_.build();
        }
        if (artistsBuilder_ == null) {
          // If the builder owns a mutable list, this wraps it as unmodifiable and clears the bit.
          // The next edit then copies it first through ensureArtistsIsMutable instead of changing
          // the built message's list.
          if (((bitField0_ & 0x00000001) != 0)) {
            artists_ = Collections.unmodifiableList(artists_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.artists_ = artists_;
        } else {
          result.artists_ = artistsBuilder_.build();
        }
        result.cover_ = cover_;
        result.duration_ = duration_;
        result.bpm_ = bpm_;
        // Same handover for tags, using an unmodifiable view of the LazyStringList.
        if (((bitField0_ & 0x00000002) != 0)) {
          tags_ = tags_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.tags_ = tags_;
        result.intro_ = intro_;
        if (styleBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            style_ = Collections.unmodifiableList(style_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.style_ = style_;
        } else {
          result.style_ = styleBuilder_.build();
        }
        result.createDate_ = createDate_;
        result.rate_ = rate_;
        result.singedNum_ = singedNum_;
        // Tells the base builder that a message has been produced from the current state.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      /**
       * These overrides only narrow the return type to Builder for chaining; the base class does
       * the reflective work.
       */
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
        if (other instanceof MusicInfo) {
          return mergeFrom((MusicInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Proto3 merge. Non-default strings and numbers overwrite, the album merges recursively, and
       * lists append. Example: tags [a] merged with [b, c] gives [a, b, c], while a rate of 0 in
       * other leaves this rate unchanged.
       */
      public Builder mergeFrom(MusicInfo other) {
        // Merging the default instance changes nothing, so the method returns early without
        // marking the builder changed.
        if (other == MusicInfo.getDefaultInstance()) return this;
        if (!other.getMusicId().isEmpty()) {
          // Copies other's stored form, String or ByteString, as it is, without converting it.
          musicId_ = other.musicId_;
          onChanged();
        }
        if (!other.getName().isEmpty()) {
          name_ = other.name_;
          onChanged();
        }
        if (other.hasAlbum()) {
          mergeAlbum(other.getAlbum());
        }
        if (artistsBuilder_ == null) {
          if (!other.artists_.isEmpty()) {
            // When this list is empty, other's immutable list is shared instead of copied and the
            // ownership bit is cleared, so a later edit copies it first.
            if (artists_.isEmpty()) {
              artists_ = other.artists_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureArtistsIsMutable();
              artists_.addAll(other.artists_);
            }
            onChanged();
          }
        } else {
          if (!other.artists_.isEmpty()) {
            // An empty field builder is replaced by other's list directly. The field builder is
            // created again only if the runtime flag forces field builders.
            if (artistsBuilder_.isEmpty()) {
              artistsBuilder_.dispose();
              artistsBuilder_ = null;
              artists_ = other.artists_;
              bitField0_ = (bitField0_ & ~0x00000001);
              artistsBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getArtistsFieldBuilder() : null;
            } else {
              artistsBuilder_.addAllMessages(other.artists_);
            }
          }
        }
        if (!other.getCover().isEmpty()) {
          cover_ = other.cover_;
          onChanged();
        }
        if (other.getDuration() != 0D) {
          // Goes through the setter so onChanged runs.
          setDuration(other.getDuration());
        }
        if (other.getBpm() != 0D) {
          setBpm(other.getBpm());
        }
        // Tags follow the same share-or-append rule as artists, but without a field-builder mode.
        if (!other.tags_.isEmpty()) {
          if (tags_.isEmpty()) {
            tags_ = other.tags_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureTagsIsMutable();
            tags_.addAll(other.tags_);
          }
          onChanged();
        }
        if (!other.getIntro().isEmpty()) {
          intro_ = other.intro_;
          onChanged();
        }
        if (styleBuilder_ == null) {
          if (!other.style_.isEmpty()) {
            if (style_.isEmpty()) {
              style_ = other.style_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureStyleIsMutable();
              style_.addAll(other.style_);
            }
            onChanged();
          }
        } else {
          if (!other.style_.isEmpty()) {
            if (styleBuilder_.isEmpty()) {
              styleBuilder_.dispose();
              styleBuilder_ = null;
              style_ = other.style_;
              bitField0_ = (bitField0_ & ~0x00000004);
              styleBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getStyleFieldBuilder() : null;
            } else {
              styleBuilder_.addAllMessages(other.style_);
            }
          }
        }
        if (!other.getCreateDate().isEmpty()) {
          createDate_ = other.createDate_;
          onChanged();
        }
        if (other.getRate() != 0) {
          setRate(other.getRate());
        }
        if (other.getSingedNum() != 0) {
          setSingedNum(other.getSingedNum());
        }
        // Unknown fields are merged too, and onChanged runs even if nothing else differed.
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
        MusicInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The exception carries the message that the stream constructor had filled so far.
          parsedMessage = (MusicInfo) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Ownership bits: 0x1 for artists_, 0x2 for tags_ and 0x4 for style_. A set bit means the
       * list is a private mutable copy this builder may change in place. A clear bit means the
       * list may be shared and must be copied before editing.
       */
      private int bitField0_;

      /**
       * Uses the same String-or-ByteString scheme as the message's field, but is not volatile.
       */
      private Object musicId_ = "";

      @Override
      public String getMusicId() {
        Object ref = musicId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          musicId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getMusicIdBytes() {
        Object ref = musicId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          musicId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Null is rejected. The empty string is accepted and equals the default, so writeTo will
       * leave it out.
       */
      public Builder setMusicId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        musicId_ = value;
        onChanged();
        return this;
      }

      public Builder clearMusicId() {

        // Resets to the default instance's value, which is the empty string set by the no-argument
        // MusicInfo constructor.
        musicId_ = getDefaultInstance().getMusicId();
        onChanged();
        return this;
      }

      public Builder setMusicIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8, so only decodable
  // bytes are stored.
  checkByteStringIsUtf8(value);

        musicId_ = value;
        onChanged();
        return this;
      }

      private Object name_ = "";

      @Override
      public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          name_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        name_ = value;
        onChanged();
        return this;
      }

      public Builder clearName() {

        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }

      public Builder setNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        name_ = value;
        onChanged();
        return this;
      }

      /**
       * Only one of the two is in use at a time: album_ while albumBuilder_ is null, and the field
       * builder after that.
       */
      private AlbumInfoOuterClass.AlbumInfo album_;
      private SingleFieldBuilderV3<
          AlbumInfoOuterClass.AlbumInfo, AlbumInfoOuterClass.AlbumInfo.Builder, AlbumInfoOuterClass.AlbumInfoOrBuilder> albumBuilder_;

      @Override
      public boolean hasAlbum() {
        // A field builder that exists counts as present even if nothing has been set on it yet.
        return albumBuilder_ != null || album_ != null;
      }

      @Override
      public AlbumInfoOuterClass.AlbumInfo getAlbum() {
        if (albumBuilder_ == null) {
          return album_ == null ? AlbumInfoOuterClass.AlbumInfo.getDefaultInstance() : album_;
        } else {
          // In field-builder mode, the value comes from the nested builder's current state.
          return albumBuilder_.getMessage();
        }
      }

      /**
       * Replaces instead of merging. In plain mode a null value throws NullPointerException.
       */
      public Builder setAlbum(AlbumInfoOuterClass.AlbumInfo value) {
        if (albumBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          album_ = value;
          onChanged();
        } else {
          albumBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder setAlbum(
          AlbumInfoOuterClass.AlbumInfo.Builder builderForValue) {
        if (albumBuilder_ == null) {
          // Builds the given builder right away, so later changes to that builder do not reach
          // this field.
          album_ = builderForValue.build();
          onChanged();
        } else {
          albumBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      public Builder mergeAlbum(AlbumInfoOuterClass.AlbumInfo value) {
        // An existing album has value's set fields merged over it through a fresh builder. With no
        // album yet, value is taken as it is.
        if (albumBuilder_ == null) {
          if (album_ != null) {
            album_ =
              AlbumInfoOuterClass.AlbumInfo.newBuilder(album_).mergeFrom(value).buildPartial();
          } else {
            album_ = value;
          }
          onChanged();
        } else {
          albumBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearAlbum() {
        // In field-builder mode the field builder is dropped, not cleared, so hasAlbum becomes
        // false and a builder handed out earlier no longer feeds this message.
        if (albumBuilder_ == null) {
          album_ = null;
          onChanged();
        } else {
          album_ = null;
          albumBuilder_ = null;
        }

        return this;
      }
      /**
       * Switches the album to field-builder mode, starting from the default if no album was set,
       * and marks this builder changed. Edits on the returned builder show up when this message is
       * built.
       */
      public AlbumInfoOuterClass.AlbumInfo.Builder getAlbumBuilder() {

        onChanged();
        return getAlbumFieldBuilder().getBuilder();
      }
      @Override
      public AlbumInfoOuterClass.AlbumInfoOrBuilder getAlbumOrBuilder() {
        if (albumBuilder_ != null) {
          return albumBuilder_.getMessageOrBuilder();
        } else {
          return album_ == null ?
              AlbumInfoOuterClass.AlbumInfo.getDefaultInstance() : album_;
        }
      }
      private SingleFieldBuilderV3<
          AlbumInfoOuterClass.AlbumInfo, AlbumInfoOuterClass.AlbumInfo.Builder, AlbumInfoOuterClass.AlbumInfoOrBuilder> 
          getAlbumFieldBuilder() {
        // Seeds the field builder with the current album or the default, then nulls album_, so
        // from here on albumBuilder_ is the single source.
        if (albumBuilder_ == null) {
          albumBuilder_ = new SingleFieldBuilderV3<>(
                  getAlbum(),
                  getParentForChildren(),
                  isClean());
          album_ = null;
        }
        return albumBuilder_;
      }

      /**
       * Starts as the shared immutable empty list with bit 0x1 clear.
       */
      private List<MusicAnchorInfoOuterClass.MusicAnchorInfo> artists_ =
        Collections.emptyList();
      private void ensureArtistsIsMutable() {
        // Copy-on-write: the first edit after sharing copies the list into a new ArrayList and
        // sets bit 0x1; later edits reuse that copy.
        if (!((bitField0_ & 0x00000001) != 0)) {
          artists_ = new ArrayList<>(artists_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Once this is non-null, artists_ is null and every artists method goes through the field
       * builder.
       */
      private RepeatedFieldBuilderV3<
          MusicAnchorInfoOuterClass.MusicAnchorInfo, MusicAnchorInfoOuterClass.MusicAnchorInfo.Builder, MusicAnchorInfoOuterClass.MusicAnchorInfoOrBuilder> artistsBuilder_;

      @Override
      public List<MusicAnchorInfoOuterClass.MusicAnchorInfo> getArtistsList() {
        if (artistsBuilder_ == null) {
          // Returns an unmodifiable view, not a snapshot, so later edits to an owned list show
          // through it.
          return Collections.unmodifiableList(artists_);
        } else {
          return artistsBuilder_.getMessageList();
        }
      }

      @Override
      public int getArtistsCount() {
        if (artistsBuilder_ == null) {
          return artists_.size();
        } else {
          return artistsBuilder_.getCount();
        }
      }

      @Override
      public MusicAnchorInfoOuterClass.MusicAnchorInfo getArtists(int index) {
        if (artistsBuilder_ == null) {
          return artists_.get(index);
        } else {
          return artistsBuilder_.getMessage(index);
        }
      }

      /**
       * The index must be in 0..count-1, or the list throws IndexOutOfBoundsException. Ownership
       * is secured before the element is replaced.
       */
      public Builder setArtists(
          int index, MusicAnchorInfoOuterClass.MusicAnchorInfo value) {
        if (artistsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureArtistsIsMutable();
          artists_.set(index, value);
          onChanged();
        } else {
          artistsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setArtists(
          int index, MusicAnchorInfoOuterClass.MusicAnchorInfo.Builder builderForValue) {
        // The builder argument is built at call time, so later edits to it are not seen.
        if (artistsBuilder_ == null) {
          ensureArtistsIsMutable();
          artists_.set(index, builderForValue.build());
          onChanged();
        } else {
          artistsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addArtists(MusicAnchorInfoOuterClass.MusicAnchorInfo value) {
        if (artistsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureArtistsIsMutable();
          artists_.add(value);
          onChanged();
        } else {
          artistsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Insertion shifts the element at index, and everything after it, one place to the right;
       * index may equal the count to append.
       */
      public Builder addArtists(
          int index, MusicAnchorInfoOuterClass.MusicAnchorInfo value) {
        if (artistsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureArtistsIsMutable();
          artists_.add(index, value);
          onChanged();
        } else {
          artistsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addArtists(
          MusicAnchorInfoOuterClass.MusicAnchorInfo.Builder builderForValue) {
        if (artistsBuilder_ == null) {
          ensureArtistsIsMutable();
          artists_.add(builderForValue.build());
          onChanged();
        } else {
          artistsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addArtists(
          int index, MusicAnchorInfoOuterClass.MusicAnchorInfo.Builder builderForValue) {
        if (artistsBuilder_ == null) {
          ensureArtistsIsMutable();
          artists_.add(index, builderForValue.build());
          onChanged();
        } else {
          artistsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllArtists(
          Iterable<? extends MusicAnchorInfoOuterClass.MusicAnchorInfo> values) {
        if (artistsBuilder_ == null) {
          ensureArtistsIsMutable();
          // The library helper adds each value and throws NullPointerException on a null element.
          AbstractMessageLite.Builder.addAll(
              values, artists_);
          onChanged();
        } else {
          artistsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearArtists() {
        // Returns to the shared empty list and clears ownership. In field-builder mode the field
        // builder is emptied but kept.
        if (artistsBuilder_ == null) {
          artists_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          artistsBuilder_.clear();
        }
        return this;
      }
      public Builder removeArtists(int index) {
        if (artistsBuilder_ == null) {
          // Removing shifts later elements left, so their indexes drop by one.
          ensureArtistsIsMutable();
          artists_.remove(index);
          onChanged();
        } else {
          artistsBuilder_.remove(index);
        }
        return this;
      }
      public MusicAnchorInfoOuterClass.MusicAnchorInfo.Builder getArtistsBuilder(
          int index) {
        // Switches artists to field-builder mode and returns a live builder for the element at
        // index.
        return getArtistsFieldBuilder().getBuilder(index);
      }
      @Override
      public MusicAnchorInfoOuterClass.MusicAnchorInfoOrBuilder getArtistsOrBuilder(
          int index) {
        if (artistsBuilder_ == null) {
          // In plain mode the element itself is returned; messages cannot change, so it serves as
          // its own read view.
          return artists_.get(index);  } else {
          return artistsBuilder_.getMessageOrBuilder(index);
        }
      }
      @Override
      public List<? extends MusicAnchorInfoOuterClass.MusicAnchorInfoOrBuilder>
           getArtistsOrBuilderList() {
        if (artistsBuilder_ != null) {
          return artistsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(artists_);
        }
      }
      public MusicAnchorInfoOuterClass.MusicAnchorInfo.Builder addArtistsBuilder() {
        // Appends a default-valued element and returns its builder; edits made to that builder
        // appear in this list.
        return getArtistsFieldBuilder().addBuilder(
            MusicAnchorInfoOuterClass.MusicAnchorInfo.getDefaultInstance());
      }
      public MusicAnchorInfoOuterClass.MusicAnchorInfo.Builder addArtistsBuilder(
          int index) {
        return getArtistsFieldBuilder().addBuilder(
            index, MusicAnchorInfoOuterClass.MusicAnchorInfo.getDefaultInstance());
      }
      public List<MusicAnchorInfoOuterClass.MusicAnchorInfo.Builder>
           getArtistsBuilderList() {
        return getArtistsFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          MusicAnchorInfoOuterClass.MusicAnchorInfo, MusicAnchorInfoOuterClass.MusicAnchorInfo.Builder, MusicAnchorInfoOuterClass.MusicAnchorInfoOrBuilder>
          getArtistsFieldBuilder() {
        if (artistsBuilder_ == null) {
          // Passes the current list and its ownership flag to the field builder, so it knows
          // whether it may change the list in place or must copy first. Then artists_ is nulled.
          artistsBuilder_ = new RepeatedFieldBuilderV3<>(
                  artists_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          artists_ = null;
        }
        return artistsBuilder_;
      }

      private Object cover_ = "";

      @Override
      public String getCover() {
        Object ref = cover_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          cover_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getCoverBytes() {
        Object ref = cover_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          cover_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setCover(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        cover_ = value;
        onChanged();
        return this;
      }

      public Builder clearCover() {

        cover_ = getDefaultInstance().getCover();
        onChanged();
        return this;
      }

      public Builder setCoverBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        cover_ = value;
        onChanged();
        return this;
      }

      private double duration_ ;

      @Override
      public double getDuration() {
        return duration_;
      }

      /**
       * Any double is stored, including NaN; 0 reads the same as unset and is not written.
       */
      public Builder setDuration(double value) {

        duration_ = value;
        onChanged();
        return this;
      }

      public Builder clearDuration() {

        duration_ = 0D;
        onChanged();
        return this;
      }

      private double bpm_ ;

      @Override
      public double getBpm() {
        return bpm_;
      }

      public Builder setBpm(double value) {

        bpm_ = value;
        onChanged();
        return this;
      }

      public Builder clearBpm() {

        bpm_ = 0D;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared empty LazyStringArrayList, which must not be modified; bit 0x2 tells
       * whether a private copy exists.
       */
      private LazyStringList tags_ = LazyStringArrayList.EMPTY;
      private void ensureTagsIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          // The copy keeps each element in its stored form, String or ByteString.
          tags_ = new LazyStringArrayList(tags_);
          bitField0_ |= 0x00000002;
         }
      }

      @Override
      public ProtocolStringList
          getTagsList() {
        // Returns an unmodifiable view over the current list instead of a copy.
        return tags_.getUnmodifiableView();
      }

      @Override
      public int getTagsCount() {
        return tags_.size();
      }

      @Override
      public String getTags(int index) {
        return tags_.get(index);
      }

      @Override
      public ByteString getTagsBytes(int index) {
        return tags_.getByteString(index);
      }

      public Builder setTags(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTagsIsMutable();
        tags_.set(index, value);
        onChanged();
        return this;
      }

      public Builder addTags(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTagsIsMutable();
        tags_.add(value);
        onChanged();
        return this;
      }

      public Builder addAllTags(
          Iterable<String> values) {
        // Copies first and marks the builder changed, even when values turns out to be empty.
        ensureTagsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, tags_);
        onChanged();
        return this;
      }

      public Builder clearTags() {
        // Returns to the shared empty list and clears ownership, so the next add copies it first.
        tags_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }

      public Builder addTagsBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        ensureTagsIsMutable();
        // Stores the bytes as they are after the UTF-8 check; getTags decodes them when asked.
        tags_.add(value);
        onChanged();
        return this;
      }

      private Object intro_ = "";

      @Override
      public String getIntro() {
        Object ref = intro_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          intro_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getIntroBytes() {
        Object ref = intro_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          intro_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setIntro(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        intro_ = value;
        onChanged();
        return this;
      }

      public Builder clearIntro() {

        intro_ = getDefaultInstance().getIntro();
        onChanged();
        return this;
      }

      public Builder setIntroBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        intro_ = value;
        onChanged();
        return this;
      }

      /**
       * Style follows the same ownership rules as artists, under bit 0x4.
       */
      private List<MusicStyleOuterClass.MusicStyle> style_ =
        Collections.emptyList();
      private void ensureStyleIsMutable() {
        if (!((bitField0_ & 0x00000004) != 0)) {
          style_ = new ArrayList<>(style_);
          bitField0_ |= 0x00000004;
         }
      }

      private RepeatedFieldBuilderV3<
          MusicStyleOuterClass.MusicStyle, MusicStyleOuterClass.MusicStyle.Builder, MusicStyleOuterClass.MusicStyleOrBuilder> styleBuilder_;

      @Override
      public List<MusicStyleOuterClass.MusicStyle> getStyleList() {
        if (styleBuilder_ == null) {
          return Collections.unmodifiableList(style_);
        } else {
          return styleBuilder_.getMessageList();
        }
      }

      @Override
      public int getStyleCount() {
        if (styleBuilder_ == null) {
          return style_.size();
        } else {
          return styleBuilder_.getCount();
        }
      }

      @Override
      public MusicStyleOuterClass.MusicStyle getStyle(int index) {
        if (styleBuilder_ == null) {
          return style_.get(index);
        } else {
          return styleBuilder_.getMessage(index);
        }
      }

      /**
       * The index must be in 0..count-1; the element is replaced after ownership is secured.
       */
      public Builder setStyle(
          int index, MusicStyleOuterClass.MusicStyle value) {
        if (styleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStyleIsMutable();
          style_.set(index, value);
          onChanged();
        } else {
          styleBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setStyle(
          int index, MusicStyleOuterClass.MusicStyle.Builder builderForValue) {
        if (styleBuilder_ == null) {
          ensureStyleIsMutable();
          style_.set(index, builderForValue.build());
          onChanged();
        } else {
          styleBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addStyle(MusicStyleOuterClass.MusicStyle value) {
        if (styleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStyleIsMutable();
          style_.add(value);
          onChanged();
        } else {
          styleBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addStyle(
          int index, MusicStyleOuterClass.MusicStyle value) {
        if (styleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStyleIsMutable();
          style_.add(index, value);
          onChanged();
        } else {
          styleBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addStyle(
          MusicStyleOuterClass.MusicStyle.Builder builderForValue) {
        if (styleBuilder_ == null) {
          ensureStyleIsMutable();
          style_.add(builderForValue.build());
          onChanged();
        } else {
          styleBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addStyle(
          int index, MusicStyleOuterClass.MusicStyle.Builder builderForValue) {
        if (styleBuilder_ == null) {
          ensureStyleIsMutable();
          style_.add(index, builderForValue.build());
          onChanged();
        } else {
          styleBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllStyle(
          Iterable<? extends MusicStyleOuterClass.MusicStyle> values) {
        if (styleBuilder_ == null) {
          ensureStyleIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, style_);
          onChanged();
        } else {
          styleBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Returns to the shared empty list and clears bit 0x4; in field-builder mode the field
       * builder is emptied but kept.
       */
      public Builder clearStyle() {
        if (styleBuilder_ == null) {
          style_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          styleBuilder_.clear();
        }
        return this;
      }
      public Builder removeStyle(int index) {
        if (styleBuilder_ == null) {
          ensureStyleIsMutable();
          style_.remove(index);
          onChanged();
        } else {
          styleBuilder_.remove(index);
        }
        return this;
      }
      public MusicStyleOuterClass.MusicStyle.Builder getStyleBuilder(
          int index) {
        // Switches style to field-builder mode and returns a live builder for the element at
        // index.
        return getStyleFieldBuilder().getBuilder(index);
      }
      @Override
      public MusicStyleOuterClass.MusicStyleOrBuilder getStyleOrBuilder(
          int index) {
        if (styleBuilder_ == null) {
          return style_.get(index);  } else {
          return styleBuilder_.getMessageOrBuilder(index);
        }
      }
      @Override
      public List<? extends MusicStyleOuterClass.MusicStyleOrBuilder>
           getStyleOrBuilderList() {
        if (styleBuilder_ != null) {
          return styleBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(style_);
        }
      }
      public MusicStyleOuterClass.MusicStyle.Builder addStyleBuilder() {
        // Appends a default-valued style and returns its builder; edits appear in this list.
        return getStyleFieldBuilder().addBuilder(
            MusicStyleOuterClass.MusicStyle.getDefaultInstance());
      }
      public MusicStyleOuterClass.MusicStyle.Builder addStyleBuilder(
          int index) {
        return getStyleFieldBuilder().addBuilder(
            index, MusicStyleOuterClass.MusicStyle.getDefaultInstance());
      }
      public List<MusicStyleOuterClass.MusicStyle.Builder>
           getStyleBuilderList() {
        return getStyleFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          MusicStyleOuterClass.MusicStyle, MusicStyleOuterClass.MusicStyle.Builder, MusicStyleOuterClass.MusicStyleOrBuilder>
          getStyleFieldBuilder() {
        if (styleBuilder_ == null) {
          // Passes the current list and the bit 0x4 ownership flag to the new field builder, then
          // nulls style_ so only the field builder holds the elements.
          styleBuilder_ = new RepeatedFieldBuilderV3<>(
                  style_,
                  ((bitField0_ & 0x00000004) != 0),
                  getParentForChildren(),
                  isClean());
          style_ = null;
        }
        return styleBuilder_;
      }

      private Object createDate_ = "";

      @Override
      public String getCreateDate() {
        Object ref = createDate_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          createDate_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getCreateDateBytes() {
        Object ref = createDate_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          createDate_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setCreateDate(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        createDate_ = value;
        onChanged();
        return this;
      }

      public Builder clearCreateDate() {

        createDate_ = getDefaultInstance().getCreateDate();
        onChanged();
        return this;
      }

      public Builder setCreateDateBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

        createDate_ = value;
        onChanged();
        return this;
      }

      private int rate_ ;

      @Override
      public int getRate() {
        return rate_;
      }

      /**
       * Any int is stored; 0 reads the same as unset and is not written.
       */
      public Builder setRate(int value) {

        rate_ = value;
        onChanged();
        return this;
      }

      public Builder clearRate() {

        rate_ = 0;
        onChanged();
        return this;
      }

      private int singedNum_ ;

      @Override
      public int getSingedNum() {
        return singedNum_;
      }

      /**
       * Any int is stored; 0 reads the same as unset and is not written.
       */
      public Builder setSingedNum(int value) {

        singedNum_ = value;
        onChanged();
        return this;
      }

      public Builder clearSingedNum() {

        singedNum_ = 0;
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
     * Shared all-default message, returned by getDefaultInstance, used as the empty starting point
     * by newBuilder, and checked by mergeFrom for an early return.
     */
    private static final MusicInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MusicInfo();
    }

    public static MusicInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parse path ends here. It only calls the stream constructor, so the field decoding
     * rules live in that constructor.
     */
    private static final Parser<MusicInfo>
        PARSER = new AbstractParser<MusicInfo>() {
      @Override
      public MusicInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new MusicInfo(input, extensionRegistry);
      }
    };

    public static Parser<MusicInfo> parser() {
      return PARSER;
    }

    @Override
    public Parser<MusicInfo> getParserForType() {
      return PARSER;
    }

    @Override
    public MusicInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Set once by the outer static initializer below and read through getDescriptor and
   * internalGetFieldAccessorTable.
   */
  private static final Descriptors.Descriptor
    internal_static_obteto_music_protobuf_MusicInfo_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_obteto_music_protobuf_MusicInfo_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned in the static initializer; getDescriptor returns it.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor data for this file, kept as string literals and parsed together with
    // the three dependency descriptors that follow.
    String[] descriptorData = {
      "\n&kmusic-pb/proto/common/MusicInfo.proto" +
      "\022\025obteto.music.protobuf\032,kmusic-pb/proto" +
      "/common/MusicAnchorInfo.proto\032&kmusic-pb" +
      "/proto/common/AlbumInfo.proto\032\'kmusic-pb" +
      "/proto/common/MusicStyle.proto\"\306\002\n\tMusic" +
      "Info\022\017\n\007musicId\030\001 \001(\t\022\014\n\004name\030\002 \001(\t\022/\n\005a" +
      "lbum\030\003 \001(\0132 .obteto.music.protobuf.Albu" +
      "mInfo\0227\n\007artists\030\004 \003(\0132&.obteto.music.pr" +
      "otobuf.MusicAnchorInfo\022\r\n\005cover\030\005 \001(\t\022\020" +
      "\n\010duration\030\006 \001(\001\022\013\n\003bpm\030\007 \001(\001\022\014\n\004tags\030\010 " +
      "\003(\t\022\r\n\005intro\030\t \001(\t\0220\n\005style\030\n \003(\0132!.obte" +
      "to.music.protobuf.MusicStyle\022\022\n\ncreateDa" +
      "te\030\013 \001(\t\022\014\n\004rate\030\014 \001(\005\022\021\n\tsingedNum\030\r \001(" +
      "\005B\037\n\035com.obteto.music.proto.commonb\006prot" +
      "o3"
    };
    // Resolves references to the album, anchor and style types against those files' descriptors.
    // Calling their getDescriptor methods makes those classes initialize first.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.obteto.music.proto.common.MusicAnchorInfoOuterClass.getDescriptor(),
          com.obteto.music.proto.common.AlbumInfoOuterClass.getDescriptor(),
          com.obteto.music.proto.common.MusicStyleOuterClass.getDescriptor(),
        });
    // MusicInfo's descriptor is taken as the first message type of the file.
    internal_static_obteto_music_protobuf_MusicInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // These names are matched to the accessor methods by reflection, in field-number order, so
    // renaming an accessor without updating this array breaks reflective access.
    internal_static_obteto_music_protobuf_MusicInfo_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_obteto_music_protobuf_MusicInfo_descriptor,
        new String[] { "MusicId", "Name", "Album", "Artists", "Cover", "Duration", "Bpm", "Tags", "Intro", "Style", "CreateDate", "Rate", "SingedNum", });
    // These calls only make sure the dependency classes are initialized; their results are
    // discarded.
    com.obteto.music.proto.common.MusicAnchorInfoOuterClass.getDescriptor();
    com.obteto.music.proto.common.AlbumInfoOuterClass.getDescriptor();
    com.obteto.music.proto.common.MusicStyleOuterClass.getDescriptor();
  }
}
