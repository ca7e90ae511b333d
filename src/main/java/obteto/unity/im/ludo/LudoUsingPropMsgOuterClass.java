package obteto.unity.im.ludo;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;


public final class LudoUsingPropMsgOuterClass {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_obteto_unity_im_ludo_LudoUsingPropMsg_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_unity_im_ludo_LudoUsingPropMsg_fieldAccessorTable;

    public interface LudoUsingPropMsgOrBuilder extends MessageOrBuilder {
        long getPropId();

        int getTargertPlayerSeats(int i);

        int getTargertPlayerSeatsCount();

        List<Integer> getTargertPlayerSeatsList();

        String getUid();

        ByteString getUidBytes();
    }

    public static final class LudoUsingPropMsg extends GeneratedMessageV3 implements LudoUsingPropMsgOrBuilder {
        public static final int PROPID_FIELD_NUMBER = 2;
        public static final int TARGERTPLAYERSEATS_FIELD_NUMBER = 3;
        public static final int UID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final LudoUsingPropMsg DEFAULT_INSTANCE = new LudoUsingPropMsg();
        private static final Parser<LudoUsingPropMsg> PARSER = new AbstractParser<LudoUsingPropMsg>() {
            @Override // com.google.protobuf.Parser
            public LudoUsingPropMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new LudoUsingPropMsg(input, extensionRegistry, null);
            }
        };
        private int targertPlayerSeatsMemoizedSerializedSize;
        private byte memoizedIsInitialized;
        private volatile Object uid_;
        private Internal.IntList targertPlayerSeats_;
        private long propId_;

        public LudoUsingPropMsg(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        public LudoUsingPropMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        private LudoUsingPropMsg(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.targertPlayerSeatsMemoizedSerializedSize = -1;
            this.memoizedIsInitialized = -1;
        }

        @Override // obteto.unity.im.ludo.LudoUsingPropMsgOuterClass.LudoUsingPropMsgOrBuilder
        public String getUid() {
            Object ref = this.uid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.uid_ = s;
            return s;
        }

        @Override // obteto.unity.im.ludo.LudoUsingPropMsgOuterClass.LudoUsingPropMsgOrBuilder
        public ByteString getUidBytes() {
            Object ref = this.uid_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.uid_ = b;
            return b;
        }

        @Override // obteto.unity.im.ludo.LudoUsingPropMsgOuterClass.LudoUsingPropMsgOrBuilder
        public long getPropId() {
            return this.propId_;
        }

        @Override // obteto.unity.im.ludo.LudoUsingPropMsgOuterClass.LudoUsingPropMsgOrBuilder
        public List<Integer> getTargertPlayerSeatsList() {
            return this.targertPlayerSeats_;
        }

        @Override // obteto.unity.im.ludo.LudoUsingPropMsgOuterClass.LudoUsingPropMsgOrBuilder
        public int getTargertPlayerSeatsCount() {
            return this.targertPlayerSeats_.size();
        }

        @Override // obteto.unity.im.ludo.LudoUsingPropMsgOuterClass.LudoUsingPropMsgOrBuilder
        public int getTargertPlayerSeats(int i) {
            return this.targertPlayerSeats_.getInt(i);
        }

        private LudoUsingPropMsg() {
            this.targertPlayerSeatsMemoizedSerializedSize = -1;
            this.memoizedIsInitialized = -1;
            this.uid_ = "";
            this.targertPlayerSeats_ = GeneratedMessageV3.emptyIntList();
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new LudoUsingPropMsg();
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private LudoUsingPropMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // bit 1 is set once targertPlayerSeats_ holds a fresh mutable list
            int mutableBitField = 0;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        this.uid_ = input.readStringRequireUtf8();
                    } else if (tag == 16) {
                        this.propId_ = input.readInt64();
                    } else if (tag == 24) {
                        if ((mutableBitField & 1) == 0) {
                            this.targertPlayerSeats_ = GeneratedMessageV3.newIntList();
                            mutableBitField |= 1;
                        }
                        this.targertPlayerSeats_.addInt(input.readInt32());
                    } else if (tag == 26) {
                        int limit = input.pushLimit(input.readRawVarint32());
                        if ((mutableBitField & 1) == 0 && input.getBytesUntilLimit() > 0) {
                            this.targertPlayerSeats_ = GeneratedMessageV3.newIntList();
                            mutableBitField |= 1;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.targertPlayerSeats_.addInt(input.readInt32());
                        }
                        input.popLimit(limit);
                    } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                if ((mutableBitField & 1) != 0) {
                    this.targertPlayerSeats_.makeImmutable();
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LudoUsingPropMsgOuterClass.internal_static_obteto_unity_im_ludo_LudoUsingPropMsg_descriptor;
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LudoUsingPropMsgOuterClass.internal_static_obteto_unity_im_ludo_LudoUsingPropMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(LudoUsingPropMsg.class, LudoUsingPropMsg.Builder.class);
        }

        @Override // com.google.protobuf.GeneratedMessageV3, com.google.protobuf.MessageOrBuilder, com.google.protobuf.MessageLiteOrBuilder
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (!getUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.uid_);
            }
            if (this.propId_ != 0) {
                output.writeInt64(2, this.propId_);
            }
            if (getTargertPlayerSeatsList().size() > 0) {
                output.writeUInt32NoTag(26);
                output.writeUInt32NoTag(this.targertPlayerSeatsMemoizedSerializedSize);
            }
            for (int i = 0; i < this.targertPlayerSeats_.size(); i++) {
                output.writeInt32NoTag(this.targertPlayerSeats_.getInt(i));
            }
            this.unknownFields.writeTo(output);
        }

        @Override // com.google.protobuf.GeneratedMessageV3, com.google.protobuf.AbstractMessage, com.google.protobuf.MessageLite, com.google.protobuf.Message
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0 + (getUidBytes().isEmpty() ? 0 : GeneratedMessageV3.computeStringSize(1, this.uid_));
            if (this.propId_ != 0) {
                size += CodedOutputStream.computeInt64Size(2, this.propId_);
            }
            int dataSize = 0;
            for (int i2 = 0; i2 < this.targertPlayerSeats_.size(); i2++) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(this.targertPlayerSeats_.getInt(i2));
            }
            int size2 = size + dataSize;
            if (!getTargertPlayerSeatsList().isEmpty()) {
                size2 = size2 + 1 + CodedOutputStream.computeInt32SizeNoTag(dataSize);
            }
            this.targertPlayerSeatsMemoizedSerializedSize = dataSize;
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override // com.google.protobuf.AbstractMessage, com.google.protobuf.Message
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LudoUsingPropMsg)) {
                return super.equals(obj);
            }
            LudoUsingPropMsg other = (LudoUsingPropMsg) obj;
            return getUid().equals(other.getUid()) && getPropId() == other.getPropId() && getTargertPlayerSeatsList().equals(other.getTargertPlayerSeatsList()) && this.unknownFields.equals(other.unknownFields);
        }

        @Override // com.google.protobuf.AbstractMessage, com.google.protobuf.Message, java.lang.Object
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hash = ((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getUid().hashCode()) * 37) + 2;
            int hash2 = hash * 53;
            int hash3 = hash2 + Internal.hashLong(getPropId());
            if (getTargertPlayerSeatsCount() > 0) {
                hash3 = (((hash3 * 37) + 3) * 53) + getTargertPlayerSeatsList().hashCode();
            }
            int hash4 = (hash3 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash4;
            return hash4;
        }

        public static LudoUsingPropMsg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LudoUsingPropMsg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LudoUsingPropMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LudoUsingPropMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LudoUsingPropMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LudoUsingPropMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LudoUsingPropMsg parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LudoUsingPropMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static LudoUsingPropMsg parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static LudoUsingPropMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static LudoUsingPropMsg parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LudoUsingPropMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(LudoUsingPropMsg prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override // com.google.protobuf.AbstractMessage, com.google.protobuf.MessageLite, com.google.protobuf.Message
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LudoUsingPropMsgOrBuilder {
            private int bitField0_;
            private long propId_;
            private Object uid_ = "";
            private Internal.IntList targertPlayerSeats_ = GeneratedMessageV3.emptyIntList();

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter marker) {
                this(parent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return LudoUsingPropMsgOuterClass.internal_static_obteto_unity_im_ludo_LudoUsingPropMsg_descriptor;
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return LudoUsingPropMsgOuterClass.internal_static_obteto_unity_im_ludo_LudoUsingPropMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(LudoUsingPropMsg.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                LudoUsingPropMsg.isAlwaysUseFieldBuilders();
            }

            public Builder clear() {
                super.clear();
                this.uid_ = "";
                this.propId_ = 0;
                this.targertPlayerSeats_ = GeneratedMessageV3.emptyIntList();
                this.bitField0_ &= -2;
                return this;
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.MessageLite.Builder, com.google.protobuf.Message.Builder
            public Descriptors.Descriptor getDescriptorForType() {
                return LudoUsingPropMsgOuterClass.internal_static_obteto_unity_im_ludo_LudoUsingPropMsg_descriptor;
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.MessageOrBuilder, com.google.protobuf.MessageLite.Builder, com.google.protobuf.MessageLiteOrBuilder, com.google.protobuf.Message.Builder
            public LudoUsingPropMsg getDefaultInstanceForType() {
                return LudoUsingPropMsg.getDefaultInstance();
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.MessageLite.Builder, com.google.protobuf.Message.Builder, com.google.protobuf.AbstractMessageLite.Builder
            public LudoUsingPropMsg build() {
                LudoUsingPropMsg result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.MessageLite.Builder, com.google.protobuf.Message.Builder
            public LudoUsingPropMsg buildPartial() {
                LudoUsingPropMsg result = new LudoUsingPropMsg(this, null);
                LudoUsingPropMsg.setUidObject(result, this.uid_);
                LudoUsingPropMsg.setPropId2(result, this.propId_);
                if ((this.bitField0_ & 1) != 0) {
                    this.targertPlayerSeats_.makeImmutable();
                    this.bitField0_ &= -2;
                }
                LudoUsingPropMsg.setTargertPlayerSeats2(result, this.targertPlayerSeats_);
                onBuilt();
                return result;
            }

            @Override // com.google.protobuf.AbstractMessage.Builder
            public Builder clone() {
                return super.clone();
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.MessageLite.Builder, com.google.protobuf.Message.Builder
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.Message.Builder
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.Message.Builder
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.MessageLite.Builder, com.google.protobuf.Message.Builder
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.MessageLite.Builder, com.google.protobuf.Message.Builder
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override // com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.AbstractMessageLite.Builder, com.google.protobuf.MessageLite.Builder, com.google.protobuf.Message.Builder
            public Builder mergeFrom(Message other) {
                if (other instanceof LudoUsingPropMsg) {
                    return mergeFrom((LudoUsingPropMsg) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(LudoUsingPropMsg other) {
                if (other == LudoUsingPropMsg.getDefaultInstance()) {
                    return this;
                }
                if (!other.getUid().isEmpty()) {
                    this.uid_ = LudoUsingPropMsg.getUidObject(other);
                    onChanged();
                }
                if (other.getPropId() != 0) {
                    setPropId(other.getPropId());
                }
                if (!LudoUsingPropMsg.getTargertPlayerSeatsField(other).isEmpty()) {
                    if (this.targertPlayerSeats_.isEmpty()) {
                        this.targertPlayerSeats_ = LudoUsingPropMsg.getTargertPlayerSeatsField(other);
                        this.bitField0_ &= -2;
                    } else {
                        ensureTargertPlayerSeatsIsMutable();
                        this.targertPlayerSeats_.addAll(LudoUsingPropMsg.getTargertPlayerSeatsField(other));
                    }
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.MessageLiteOrBuilder
            public final boolean isInitialized() {
                return true;
            }

            @Override // com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.MessageLite.Builder
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                LudoUsingPropMsg parsedMessage = null;
                try {
                    parsedMessage = (LudoUsingPropMsg) LudoUsingPropMsg.getParser().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (LudoUsingPropMsg) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override // obteto.unity.im.ludo.LudoUsingPropMsgOuterClass.LudoUsingPropMsgOrBuilder
            public String getUid() {
                Object ref = this.uid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.uid_ = s;
                return s;
            }

            @Override // obteto.unity.im.ludo.LudoUsingPropMsgOuterClass.LudoUsingPropMsgOrBuilder
            public ByteString getUidBytes() {
                Object ref = this.uid_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.uid_ = b;
                return b;
            }

            public Builder setUid(String value) {
                if (value != null) {
                    this.uid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearUid() {
                this.uid_ = LudoUsingPropMsg.getDefaultInstance().getUid();
                onChanged();
                return this;
            }

            public Builder setUidBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.uid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override // obteto.unity.im.ludo.LudoUsingPropMsgOuterClass.LudoUsingPropMsgOrBuilder
            public long getPropId() {
                return this.propId_;
            }

            public Builder setPropId(long value) {
                this.propId_ = value;
                onChanged();
                return this;
            }

            public Builder clearPropId() {
                this.propId_ = 0;
                onChanged();
                return this;
            }

            private void ensureTargertPlayerSeatsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.targertPlayerSeats_ = GeneratedMessageV3.mutableCopy(this.targertPlayerSeats_);
                    this.bitField0_ |= 1;
                }
            }

            @Override // obteto.unity.im.ludo.LudoUsingPropMsgOuterClass.LudoUsingPropMsgOrBuilder
            public List<Integer> getTargertPlayerSeatsList() {
                return (this.bitField0_ & 1) != 0 ? Collections.unmodifiableList(this.targertPlayerSeats_) : this.targertPlayerSeats_;
            }

            @Override // obteto.unity.im.ludo.LudoUsingPropMsgOuterClass.LudoUsingPropMsgOrBuilder
            public int getTargertPlayerSeatsCount() {
                return this.targertPlayerSeats_.size();
            }

            @Override // obteto.unity.im.ludo.LudoUsingPropMsgOuterClass.LudoUsingPropMsgOrBuilder
            public int getTargertPlayerSeats(int index) {
                return this.targertPlayerSeats_.getInt(index);
            }

            public Builder setTargertPlayerSeats(int index, int value) {
                ensureTargertPlayerSeatsIsMutable();
                this.targertPlayerSeats_.setInt(index, value);
                onChanged();
                return this;
            }

            public Builder addTargertPlayerSeats(int value) {
                ensureTargertPlayerSeatsIsMutable();
                this.targertPlayerSeats_.addInt(value);
                onChanged();
                return this;
            }

            public Builder addAllTargertPlayerSeats(Iterable<? extends Integer> values) {
                ensureTargertPlayerSeatsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.targertPlayerSeats_);
                onChanged();
                return this;
            }

            public Builder clearTargertPlayerSeats() {
                this.targertPlayerSeats_ = GeneratedMessageV3.emptyIntList();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.Message.Builder
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.Message.Builder
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder(UnusedPrivateParameter marker) {
                this();
            }
        }

        public static LudoUsingPropMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LudoUsingPropMsg> parser() {
            return PARSER;
        }

        @Override // com.google.protobuf.AbstractMessage, com.google.protobuf.MessageOrBuilder, com.google.protobuf.MessageLiteOrBuilder, com.google.protobuf.MessageLite
        public Parser<LudoUsingPropMsg> getParserForType() {
            return PARSER;
        }

        @Override // com.google.protobuf.GeneratedMessageV3, com.google.protobuf.AbstractMessage, com.google.protobuf.MessageOrBuilder, com.google.protobuf.MessageLiteOrBuilder, com.google.protobuf.MessageLite
        public LudoUsingPropMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Internal.IntList getTargertPlayerSeatsField(LudoUsingPropMsg msg) {
            return msg.targertPlayerSeats_;
        }

        public static boolean isAlwaysUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static Internal.IntList emptySeatsOnClear() {
            return GeneratedMessageV3.emptyIntList();
        }

        public static void checkUidUtf8(ByteString bytes) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
        }

        public static Internal.IntList defaultSeats() {
            return GeneratedMessageV3.emptyIntList();
        }

        public static Internal.IntList mutableSeatsCopy(Internal.IntList list) {
            return GeneratedMessageV3.mutableCopy(list);
        }

        public static Internal.IntList emptySeatsOnClearSeats() {
            return GeneratedMessageV3.emptyIntList();
        }

        public static Object getUidObject(LudoUsingPropMsg msg) {
            return msg.uid_;
        }

        public static void setPropId2(LudoUsingPropMsg msg, long propId) {
            msg.propId_ = propId;
        }

        public static void setTargertPlayerSeats2(LudoUsingPropMsg msg, Internal.IntList seats) {
            msg.targertPlayerSeats_ = seats;
        }

        public static void setUidObject(LudoUsingPropMsg msg, Object uid) {
            msg.uid_ = uid;
        }

        public static Parser getParser() {
            return PARSER;
        }

        @Override // com.google.protobuf.GeneratedMessageV3, com.google.protobuf.AbstractMessage, com.google.protobuf.MessageLite
        public Builder newBuilderForType() {
            return newBuilder();
        }
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    static {
        String[] descriptorData = {"\n'unity-pb/im/ludo/LudoUsingPropMsg.proto\u0012\u0014obteto.unity.im.ludo\"K\n\u0010LudoUsingPropMsg\u0012\u000b\n\u0003uid\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006propId\u0018\u0002 \u0001(\u0003\u0012\u001a\n\u0012targertPlayerSeats\u0018\u0003 \u0003(\u0005b\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private LudoUsingPropMsgOuterClass() {
    }

    public static Descriptors.Descriptor getLudoUsingPropMsgDescriptor() {
        return internal_static_obteto_unity_im_ludo_LudoUsingPropMsg_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getLudoUsingPropMsgFieldAccessorTable() {
        return internal_static_obteto_unity_im_ludo_LudoUsingPropMsg_fieldAccessorTable;
    }

    static {
        Descriptors.Descriptor messageDescriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_unity_im_ludo_LudoUsingPropMsg_descriptor = messageDescriptor;
        internal_static_obteto_unity_im_ludo_LudoUsingPropMsg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, new String[]{"Uid", "PropId", "TargertPlayerSeats"});
    }
}
