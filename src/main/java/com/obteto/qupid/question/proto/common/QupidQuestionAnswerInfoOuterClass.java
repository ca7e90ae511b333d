package com.obteto.qupid.question.proto.common;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class QupidQuestionAnswerInfoOuterClass {
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public interface QupidQuestionAnswerInfoOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        int getQuestionDate();

        int getQuestionRound();

        String getQuestionId();

        com.google.protobuf.ByteString
        getQuestionIdBytes();

        String getQuestionDesc();

        com.google.protobuf.ByteString
        getQuestionDescBytes();

        java.util.List<String> getOptionsList();

        int getOptionsCount();

        String getOptions(int index);

        com.google.protobuf.ByteString
        getOptionsBytes(int index);

        int getSelectedOption();
    }

    public static final class QupidQuestionAnswerInfo extends
            com.google.protobuf.GeneratedMessageV3 implements
            QupidQuestionAnswerInfoOrBuilder {
        public static final int QUESTIONDATE_FIELD_NUMBER = 1;
        public static final int QUESTIONROUND_FIELD_NUMBER = 2;
        public static final int QUESTIONID_FIELD_NUMBER = 3;
        public static final int QUESTIONDESC_FIELD_NUMBER = 4;
        public static final int OPTIONS_FIELD_NUMBER = 5;
        public static final int SELECTEDOPTION_FIELD_NUMBER = 6;
        private static final long serialVersionUID = 0L;
        private static final com.obteto.qupid.question.proto.common.QupidQuestionAnswerInfoOuterClass.QupidQuestionAnswerInfo DEFAULT_INSTANCE;
        private static final com.google.protobuf.Parser<QupidQuestionAnswerInfo>
                PARSER
                = new com.google.protobuf.AbstractParser<QupidQuestionAnswerInfo>() {
            public QupidQuestionAnswerInfo parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new QupidQuestionAnswerInfo(input, extensionRegistry);
            }
        };

        static {
            DEFAULT_INSTANCE = new QupidQuestionAnswerInfo();
        }

        private byte memoizedIsInitialized = -1;
        private int questionDate_;
        private int questionRound_;
        private volatile Object questionId_;
        private volatile Object questionDesc_;
        private com.google.protobuf.LazyStringList options_;
        private int selectedOption_;

        private QupidQuestionAnswerInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private QupidQuestionAnswerInfo() {
            this.questionId_ = "";
            this.questionDesc_ = "";
            this.options_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        }

        private QupidQuestionAnswerInfo(com.google.protobuf.CodedInputStream input,
                                        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                int mutable_bitField0_ = 0;
                com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                        com.google.protobuf.UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.questionDate_ = input.readInt32();
                                break;
                            case 16:
                                this.questionRound_ = input.readInt32();
                                break;
                            case 26:
                                String s = input.readStringRequireUtf8();
                                this.questionId_ = s;
                                break;
                            case 34:
                                String s1 = input.readStringRequireUtf8();
                                this.questionDesc_ = s1;
                                break;
                            case 42:
                                String s2 = input.readStringRequireUtf8();
                                if ((mutable_bitField0_ & 1) == 0) {
                                    this.options_ =
                                            new com.google.protobuf.LazyStringArrayList();
                                    mutable_bitField0_ |= 1;
                                }

                                this.options_
                                        .add(s2);
                                break;
                            case 48:
                                this.selectedOption_ = input.readInt32();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new com.google.protobuf.InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 1) != 0) {
                        this.options_ = this.options_.getUnmodifiableView();
                    }

                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return getQuestionAnswerInfoDescriptor();
        }

        public static com.obteto.qupid.question.proto.common.QupidQuestionAnswerInfoOuterClass.QupidQuestionAnswerInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<QupidQuestionAnswerInfo> parser() {
            return PARSER;
        }

        public static QupidQuestionAnswerInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QupidQuestionAnswerInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QupidQuestionAnswerInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QupidQuestionAnswerInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QupidQuestionAnswerInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QupidQuestionAnswerInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QupidQuestionAnswerInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static QupidQuestionAnswerInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static QupidQuestionAnswerInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static QupidQuestionAnswerInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static QupidQuestionAnswerInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static QupidQuestionAnswerInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(QupidQuestionAnswerInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Parser<QupidQuestionAnswerInfo> getParserForType() {
            return PARSER;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new QupidQuestionAnswerInfo();
        }

        public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return getFieldAccessorTable().ensureFieldAccessorsInitialized(QupidQuestionAnswerInfo.class, Builder.class);
        }

        public int getQuestionDate() {
            return this.questionDate_;
        }

        public int getQuestionRound() {
            return this.questionRound_;
        }

        public String getQuestionId() {
            Object ref = this.questionId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                this.questionId_ = s;
                return s;
            }
        }

        public com.google.protobuf.ByteString getQuestionIdBytes() {
            Object ref = this.questionId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.questionId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public String getQuestionDesc() {
            Object ref = this.questionDesc_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                this.questionDesc_ = s;
                return s;
            }
        }

        public com.google.protobuf.ByteString getQuestionDescBytes() {
            Object ref = this.questionDesc_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                this.questionDesc_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public ProtocolStringList getOptionsList() {
            return this.options_;
        }

        public int getOptionsCount() {
            return this.options_.size();
        }

        public String getOptions(int index) {
            return this.options_.get(index);
        }

        public com.google.protobuf.ByteString getOptionsBytes(int index) {
            return this.options_.getByteString(index);
        }

        public int getSelectedOption() {
            return this.selectedOption_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if (this.questionDate_ != 0) {
                output.writeInt32(1, this.questionDate_);
            }

            if (this.questionRound_ != 0) {
                output.writeInt32(2, this.questionRound_);
            }

            if (!this.getQuestionIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.questionId_);
            }

            if (!this.getQuestionDescBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.questionDesc_);
            }

            for (int i = 0; i < this.options_.size(); ++i) {
                GeneratedMessageV3.writeString(output, 5, this.options_.getRaw(i));
            }

            if (this.selectedOption_ != 0) {
                output.writeInt32(6, this.selectedOption_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.questionDate_ != 0) {
                    size += CodedOutputStream.computeInt32Size(1, this.questionDate_);
                }

                if (this.questionRound_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.questionRound_);
                }

                if (!this.getQuestionIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.questionId_);
                }

                if (!this.getQuestionDescBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, this.questionDesc_);
                }

                int dataSize = 0;

                int i;
                for (i = 0; i < this.options_.size(); ++i) {
                    dataSize += computeStringSizeNoTag(this.options_.getRaw(i));
                }

                size += dataSize;
                size += 1 * this.getOptionsList().size();
                if (this.selectedOption_ != 0) {
                    size += CodedOutputStream.computeInt32Size(6, this.selectedOption_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof QupidQuestionAnswerInfo)) {
                return super.equals(obj);
            } else {
                QupidQuestionAnswerInfo other = (QupidQuestionAnswerInfo) obj;
                boolean result = true;
                result = result && this.getQuestionDate() == other.getQuestionDate();
                result = result && this.getQuestionRound() == other.getQuestionRound();
                result = result && this.getQuestionId().equals(other.getQuestionId());
                result = result && this.getQuestionDesc().equals(other.getQuestionDesc());
                result = result && this.getOptionsList().equals(other.getOptionsList());
                result = result && this.getSelectedOption() == other.getSelectedOption();
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getQuestionDate();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getQuestionRound();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getQuestionId().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getQuestionDesc().hashCode();
                if (this.getOptionsCount() > 0) {
                    hash = 37 * hash + 5;
                    hash = 53 * hash + this.getOptionsList().hashCode();
                }

                hash = 37 * hash + 6;
                hash = 53 * hash + this.getSelectedOption();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new QupidQuestionAnswerInfo.Builder() : (new QupidQuestionAnswerInfo.Builder()).mergeFrom(this);
        }

        public Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            QupidQuestionAnswerInfo.Builder builder = new QupidQuestionAnswerInfo.Builder(parent);
            return builder;
        }

        public QupidQuestionAnswerInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements QupidQuestionAnswerInfoOrBuilder {
            private int bitField0_;
            private int questionDate_;
            private int questionRound_;
            private Object questionId_;
            private Object questionDesc_;
            private LazyStringList options_;
            private int selectedOption_;

            public static final Descriptors.Descriptor getDescriptor() {
                return getQuestionAnswerInfoDescriptor();
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return getFieldAccessorTable().ensureFieldAccessorsInitialized(QupidQuestionAnswerInfo.class, Builder.class);
            }

            private Builder() {
                this.questionId_ = "";
                this.questionDesc_ = "";
                this.options_ = LazyStringArrayList.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.questionId_ = "";
                this.questionDesc_ = "";
                this.options_ = LazyStringArrayList.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                this.questionDate_ = 0;
                this.questionRound_ = 0;
                this.questionId_ = "";
                this.questionDesc_ = "";
                this.options_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -2;
                this.selectedOption_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return getQuestionAnswerInfoDescriptor();
            }

            public QupidQuestionAnswerInfo getDefaultInstanceForType() {
                return QupidQuestionAnswerInfo.getDefaultInstance();
            }

            public QupidQuestionAnswerInfo build() {
                QupidQuestionAnswerInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public QupidQuestionAnswerInfo buildPartial() {
                QupidQuestionAnswerInfo result = new QupidQuestionAnswerInfo(this);
                result.questionDate_ = this.questionDate_;
                result.questionRound_ = this.questionRound_;
                result.questionId_ = this.questionId_;
                result.questionDesc_ = this.questionDesc_;
                if ((this.bitField0_ & 1) != 0) {
                    this.options_ = this.options_.getUnmodifiableView();
                    this.bitField0_ &= -2;
                }
                result.options_ = this.options_;
                result.selectedOption_ = this.selectedOption_;
                this.onBuilt();
                return result;
            }

            public QupidQuestionAnswerInfo.Builder clone() {
                return super.clone();
            }

            public QupidQuestionAnswerInfo.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public QupidQuestionAnswerInfo.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public QupidQuestionAnswerInfo.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public QupidQuestionAnswerInfo.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public QupidQuestionAnswerInfo.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public QupidQuestionAnswerInfoOuterClass.QupidQuestionAnswerInfo.Builder mergeFrom(Message other) {
                if (other instanceof QupidQuestionAnswerInfoOuterClass.QupidQuestionAnswerInfo) {
                    return mergeFrom((QupidQuestionAnswerInfoOuterClass.QupidQuestionAnswerInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public QupidQuestionAnswerInfo.Builder mergeFrom(QupidQuestionAnswerInfoOuterClass.QupidQuestionAnswerInfo other) {
                if (other == QupidQuestionAnswerInfoOuterClass.QupidQuestionAnswerInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getQuestionDate() != 0) {
                        this.setQuestionDate(other.getQuestionDate());
                    }

                    if (other.getQuestionRound() != 0) {
                        this.setQuestionRound(other.getQuestionRound());
                    }

                    if (!other.getQuestionId().isEmpty()) {
                        this.questionId_ = other.questionId_;
                        this.onChanged();
                    }

                    if (!other.getQuestionDesc().isEmpty()) {
                        this.questionDesc_ = other.questionDesc_;
                        this.onChanged();
                    }

                    if (!other.options_.isEmpty()) {
                        if (this.options_.isEmpty()) {
                            this.options_ = other.options_;
                            this.bitField0_ &= -2;
                        } else {
                            this.ensureOptionsIsMutable();
                            this.options_.addAll(other.options_);
                        }

                        this.onChanged();
                    }

                    if (other.getSelectedOption() != 0) {
                        this.setSelectedOption(other.getSelectedOption());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public QupidQuestionAnswerInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                QupidQuestionAnswerInfoOuterClass.QupidQuestionAnswerInfo parsedMessage = null;

                try {
                    parsedMessage = QupidQuestionAnswerInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (QupidQuestionAnswerInfoOuterClass.QupidQuestionAnswerInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            private void ensureOptionsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.options_ = new LazyStringArrayList(this.options_);
                    this.bitField0_ |= 1;
                }

            }

            public int getQuestionDate() {
                return this.questionDate_;
            }

            public QupidQuestionAnswerInfo.Builder setQuestionDate(int value) {
                this.questionDate_ = value;
                this.onChanged();
                return this;
            }

            public QupidQuestionAnswerInfo.Builder clearQuestionDate() {
                this.questionDate_ = 0;
                this.onChanged();
                return this;
            }

            public int getQuestionRound() {
                return this.questionRound_;
            }

            public QupidQuestionAnswerInfo.Builder setQuestionRound(int value) {
                this.questionRound_ = value;
                this.onChanged();
                return this;
            }

            public QupidQuestionAnswerInfo.Builder clearQuestionRound() {
                this.questionRound_ = 0;
                this.onChanged();
                return this;
            }

            public String getQuestionId() {
                Object ref = this.questionId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.questionId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getQuestionIdBytes() {
                Object ref = this.questionId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.questionId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public QupidQuestionAnswerInfo.Builder setQuestionId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.questionId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public QupidQuestionAnswerInfo.Builder clearQuestionId() {
                this.questionId_ = QupidQuestionAnswerInfo.getDefaultInstance().getQuestionId();
                this.onChanged();
                return this;
            }

            public QupidQuestionAnswerInfo.Builder setQuestionIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.questionId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getQuestionDesc() {
                Object ref = this.questionDesc_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.questionDesc_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getQuestionDescBytes() {
                Object ref = this.questionDesc_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.questionDesc_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public QupidQuestionAnswerInfo.Builder setQuestionDesc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.questionDesc_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public QupidQuestionAnswerInfo.Builder clearQuestionDesc() {
                this.questionDesc_ = QupidQuestionAnswerInfo.getDefaultInstance().getQuestionDesc();
                this.onChanged();
                return this;
            }

            public QupidQuestionAnswerInfo.Builder setQuestionDescBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.questionDesc_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtocolStringList getOptionsList() {
                return this.options_.getUnmodifiableView();
            }

            public int getOptionsCount() {
                return this.options_.size();
            }

            public String getOptions(int index) {
                return this.options_.get(index);
            }

            public ByteString getOptionsBytes(int index) {
                return this.options_.getByteString(index);
            }

            public QupidQuestionAnswerInfo.Builder setOptions(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ensureOptionsIsMutable();
                    this.options_.set(index, value);
                    this.onChanged();
                    return this;
                }
            }

            public QupidQuestionAnswerInfo.Builder addOptions(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ensureOptionsIsMutable();
                    this.options_.add(value);
                    this.onChanged();
                    return this;
                }
            }

            public QupidQuestionAnswerInfo.Builder addAllOptions(Iterable<String> values) {
                this.ensureOptionsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.options_);
                this.onChanged();
                return this;
            }

            public QupidQuestionAnswerInfo.Builder clearOptions() {
                this.options_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -2;
                this.onChanged();
                return this;
            }

            public QupidQuestionAnswerInfo.Builder addOptionsBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.ensureOptionsIsMutable();
                    this.options_.add(value);
                    this.onChanged();
                    return this;
                }
            }

            public int getSelectedOption() {
                return this.selectedOption_;
            }

            public QupidQuestionAnswerInfo.Builder setSelectedOption(int value) {
                this.selectedOption_ = value;
                this.onChanged();
                return this;
            }

            public QupidQuestionAnswerInfo.Builder clearSelectedOption() {
                this.selectedOption_ = 0;
                this.onChanged();
                return this;
            }

            public final QupidQuestionAnswerInfo.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final QupidQuestionAnswerInfo.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_obteto_qupid_protobuf_QupidQuestionAnswerInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_qupid_protobuf_QupidQuestionAnswerInfo_fieldAccessorTable;

    public static Descriptors.Descriptor getQuestionAnswerInfoDescriptor() {
        return internal_static_obteto_qupid_protobuf_QupidQuestionAnswerInfo_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_obteto_qupid_protobuf_QupidQuestionAnswerInfo_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private QupidQuestionAnswerInfoOuterClass() {
    }

    static {
        String[] descriptorData = new String[]{"\n3qupid-pb/proto/common/QupidQuestionAnswerInfo.proto\u0012\u0015obteto.qupid.protobuf\"\u0099\u0001\n\u0017QupidQuestionAnswerInfo\u0012\u0014\n\fquestionDate\u0018\u0001 \u0001(\u0005\u0012\u0015\n\rquestionRound\u0018\u0002 \u0001(\u0005\u0012\u0012\n\nquestionId\u0018\u0003 \u0001(\t\u0012\u0014\n\fquestionDesc\u0018\u0004 \u0001(\t\u0012\u000f\n\u0007options\u0018\u0005 \u0003(\t\u0012\u0016\n\u000eselectedOption\u0018\u0006 \u0001(\u0005B(\n&com.obteto.qupid.question.proto.commonb\u0006proto3"};
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        internal_static_obteto_qupid_protobuf_QupidQuestionAnswerInfo_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_qupid_protobuf_QupidQuestionAnswerInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_qupid_protobuf_QupidQuestionAnswerInfo_descriptor, new String[]{"QuestionDate", "QuestionRound", "QuestionId", "QuestionDesc", "Options", "SelectedOption"});
    }
}
