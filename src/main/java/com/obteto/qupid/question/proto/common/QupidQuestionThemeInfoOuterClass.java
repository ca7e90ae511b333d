package com.obteto.qupid.question.proto.common;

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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class QupidQuestionThemeInfoOuterClass {
    private static final Descriptors.Descriptor internal_static_obteto_qupid_protobuf_QupidQuestionThemeInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_qupid_protobuf_QupidQuestionThemeInfo_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n2qupid-pb/proto/common/QupidQuestionThemeInfo.proto\u0012\u0015obteto.qupid.protobuf\"h\n\u0016QupidQuestionThemeInfo\u0012\u0013\n\u000bweekDayName\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007themeId\u0018\u0002 \u0001(\t\u0012\u0011\n\tthemeName\u0018\u0003 \u0001(\t\u0012\u0015\n\rnextThemeName\u0018\u0004 \u0001(\tB(\n&com.obteto.qupid.question.proto.commonb\u0006proto3"}, new Descriptors.FileDescriptor[0]);

    public interface QupidQuestionThemeInfoOrBuilder extends MessageOrBuilder {
        String getNextThemeName();

        ByteString getNextThemeNameBytes();

        String getThemeId();

        ByteString getThemeIdBytes();

        String getThemeName();

        ByteString getThemeNameBytes();

        String getWeekDayName();

        ByteString getWeekDayNameBytes();
    }

    private QupidQuestionThemeInfoOuterClass() {
    }

    static {
        String[] fieldNames = {"WeekDayName", "ThemeId", "ThemeName", "NextThemeName"};
        Descriptors.Descriptor messageDescriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_qupid_protobuf_QupidQuestionThemeInfo_descriptor = messageDescriptor;
        internal_static_obteto_qupid_protobuf_QupidQuestionThemeInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, fieldNames);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.Descriptor getQupidQuestionThemeInfoDescriptor() {
        return internal_static_obteto_qupid_protobuf_QupidQuestionThemeInfo_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_obteto_qupid_protobuf_QupidQuestionThemeInfo_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class QupidQuestionThemeInfo extends GeneratedMessageV3 implements QupidQuestionThemeInfoOrBuilder {
        public static final int NEXTTHEMENAME_FIELD_NUMBER = 4;
        public static final int THEMEID_FIELD_NUMBER = 2;
        public static final int THEMENAME_FIELD_NUMBER = 3;
        public static final int WEEKDAYNAME_FIELD_NUMBER = 1;
        private static final QupidQuestionThemeInfo DEFAULT_INSTANCE = new QupidQuestionThemeInfo();
        private static final Parser<QupidQuestionThemeInfo> PARSER = new AbstractParser<QupidQuestionThemeInfo>() {
            @Override
            public QupidQuestionThemeInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new QupidQuestionThemeInfo(input, extensionRegistry, null);
            }
        };
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;
        private volatile Object nextThemeName_;
        private volatile Object themeId_;
        private volatile Object themeName_;
        private volatile Object weekDayName_;

        // The tag parameter only selects this overload; it is never read.
        public QupidQuestionThemeInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UnusedPrivateParameter tag) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public QupidQuestionThemeInfo(GeneratedMessageV3.Builder<?> builder, UnusedPrivateParameter tag) {
            this(builder);
        }

        private QupidQuestionThemeInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private QupidQuestionThemeInfo() {
            this.memoizedIsInitialized = -1;
            this.weekDayName_ = "";
            this.themeId_ = "";
            this.themeName_ = "";
            this.nextThemeName_ = "";
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new QupidQuestionThemeInfo();
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private QupidQuestionThemeInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                boolean done = false;
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.weekDayName_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.themeId_ = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                this.themeName_ = input.readStringRequireUtf8();
                            } else if (tag != 34) {
                                if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                this.nextThemeName_ = input.readStringRequireUtf8();
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFieldsBuilder.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return QupidQuestionThemeInfoOuterClass.getQupidQuestionThemeInfoDescriptor();
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return QupidQuestionThemeInfoOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(QupidQuestionThemeInfo.class, Builder.class);
        }

        @Override // com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfoOrBuilder
        public String getWeekDayName() {
            Object ref = this.weekDayName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.weekDayName_ = s;
            return s;
        }

        @Override // com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfoOrBuilder
        public ByteString getWeekDayNameBytes() {
            Object ref = this.weekDayName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.weekDayName_ = b;
            return b;
        }

        @Override // com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfoOrBuilder
        public String getThemeId() {
            Object ref = this.themeId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.themeId_ = s;
            return s;
        }

        @Override // com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfoOrBuilder
        public ByteString getThemeIdBytes() {
            Object ref = this.themeId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.themeId_ = b;
            return b;
        }

        @Override // com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfoOrBuilder
        public String getThemeName() {
            Object ref = this.themeName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.themeName_ = s;
            return s;
        }

        @Override // com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfoOrBuilder
        public ByteString getThemeNameBytes() {
            Object ref = this.themeName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.themeName_ = b;
            return b;
        }

        @Override // com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfoOrBuilder
        public String getNextThemeName() {
            Object ref = this.nextThemeName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.nextThemeName_ = s;
            return s;
        }

        @Override // com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfoOrBuilder
        public ByteString getNextThemeNameBytes() {
            Object ref = this.nextThemeName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.nextThemeName_ = b;
            return b;
        }

        @Override // com.google.protobuf.GeneratedMessageV3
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
            if (!getWeekDayNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.weekDayName_);
            }
            if (!getThemeIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.themeId_);
            }
            if (!getThemeNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.themeName_);
            }
            if (!getNextThemeNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.nextThemeName_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!getWeekDayNameBytes().isEmpty()) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.weekDayName_);
            }
            if (!getThemeIdBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.themeId_);
            }
            if (!getThemeNameBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.themeName_);
            }
            if (!getNextThemeNameBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(4, this.nextThemeName_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override // com.google.protobuf.AbstractMessage
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof QupidQuestionThemeInfo)) {
                return super.equals(obj);
            }
            QupidQuestionThemeInfo other = (QupidQuestionThemeInfo) obj;
            return (((getWeekDayName().equals(other.getWeekDayName()) && getThemeId().equals(other.getThemeId())) && getThemeName().equals(other.getThemeName())) && getNextThemeName().equals(other.getNextThemeName())) && this.unknownFields.equals(other.unknownFields);
        }

        @Override // com.google.protobuf.AbstractMessage
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getWeekDayName().hashCode()) * 37) + 2) * 53) + getThemeId().hashCode()) * 37) + 3) * 53) + getThemeName().hashCode()) * 37) + 4) * 53) + getNextThemeName().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static QupidQuestionThemeInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QupidQuestionThemeInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QupidQuestionThemeInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QupidQuestionThemeInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QupidQuestionThemeInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static QupidQuestionThemeInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static QupidQuestionThemeInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static QupidQuestionThemeInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static QupidQuestionThemeInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static QupidQuestionThemeInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static QupidQuestionThemeInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static QupidQuestionThemeInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(QupidQuestionThemeInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements QupidQuestionThemeInfoOrBuilder {
            private Object nextThemeName_;
            private Object themeId_;
            private Object themeName_;
            private Object weekDayName_;

            public static final Descriptors.Descriptor getDescriptor() {
                return QupidQuestionThemeInfoOuterClass.getQupidQuestionThemeInfoDescriptor();
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return QupidQuestionThemeInfoOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(QupidQuestionThemeInfo.class, Builder.class);
            }

            // The tag parameter only selects this overload; it is never read.
            public Builder(UnusedPrivateParameter tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, UnusedPrivateParameter tag) {
                this(parent);
            }

            private Builder() {
                this.weekDayName_ = "";
                this.themeId_ = "";
                this.themeName_ = "";
                this.nextThemeName_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.weekDayName_ = "";
                this.themeId_ = "";
                this.themeName_ = "";
                this.nextThemeName_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean forceFieldBuilders = QupidQuestionThemeInfo.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.weekDayName_ = "";
                this.themeId_ = "";
                this.themeName_ = "";
                this.nextThemeName_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return QupidQuestionThemeInfoOuterClass.getQupidQuestionThemeInfoDescriptor();
            }

            @Override
            public QupidQuestionThemeInfo getDefaultInstanceForType() {
                return QupidQuestionThemeInfo.getDefaultInstance();
            }

            @Override
            public QupidQuestionThemeInfo build() {
                QupidQuestionThemeInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public QupidQuestionThemeInfo buildPartial() {
                QupidQuestionThemeInfo result = new QupidQuestionThemeInfo(this, null);
                result.weekDayName_ = this.weekDayName_;
                result.themeId_ = this.themeId_;
                result.themeName_ = this.themeName_;
                result.nextThemeName_ = this.nextThemeName_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof QupidQuestionThemeInfo) {
                    return mergeFrom((QupidQuestionThemeInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(QupidQuestionThemeInfo other) {
                if (other == QupidQuestionThemeInfo.getDefaultInstance()) {
                    return this;
                }
                if (!other.getWeekDayName().isEmpty()) {
                    this.weekDayName_ = other.weekDayName_;
                    onChanged();
                }
                if (!other.getThemeId().isEmpty()) {
                    this.themeId_ = other.themeId_;
                    onChanged();
                }
                if (!other.getThemeName().isEmpty()) {
                    this.themeName_ = other.themeName_;
                    onChanged();
                }
                if (!other.getNextThemeName().isEmpty()) {
                    this.nextThemeName_ = other.nextThemeName_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                QupidQuestionThemeInfo partialMessage = null;
                QupidQuestionThemeInfo parsedMessage;
                try {
                    try {
                        parsedMessage = (QupidQuestionThemeInfo) QupidQuestionThemeInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        partialMessage = (QupidQuestionThemeInfo) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (partialMessage != null) {
                        mergeFrom(partialMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override // com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfoOrBuilder
            public String getWeekDayName() {
                Object ref = this.weekDayName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.weekDayName_ = s;
                return s;
            }

            @Override // com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfoOrBuilder
            public ByteString getWeekDayNameBytes() {
                Object ref = this.weekDayName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.weekDayName_ = b;
                return b;
            }

            public Builder setWeekDayName(String value) {
                if (value != null) {
                    this.weekDayName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearWeekDayName() {
                this.weekDayName_ = QupidQuestionThemeInfo.getDefaultInstance().getWeekDayName();
                onChanged();
                return this;
            }

            public Builder setWeekDayNameBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.weekDayName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override // com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfoOrBuilder
            public String getThemeId() {
                Object ref = this.themeId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.themeId_ = s;
                return s;
            }

            @Override // com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfoOrBuilder
            public ByteString getThemeIdBytes() {
                Object ref = this.themeId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.themeId_ = b;
                return b;
            }

            public Builder setThemeId(String value) {
                if (value != null) {
                    this.themeId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearThemeId() {
                this.themeId_ = QupidQuestionThemeInfo.getDefaultInstance().getThemeId();
                onChanged();
                return this;
            }

            public Builder setThemeIdBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.themeId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override // com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfoOrBuilder
            public String getThemeName() {
                Object ref = this.themeName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.themeName_ = s;
                return s;
            }

            @Override // com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfoOrBuilder
            public ByteString getThemeNameBytes() {
                Object ref = this.themeName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.themeName_ = b;
                return b;
            }

            public Builder setThemeName(String value) {
                if (value != null) {
                    this.themeName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearThemeName() {
                this.themeName_ = QupidQuestionThemeInfo.getDefaultInstance().getThemeName();
                onChanged();
                return this;
            }

            public Builder setThemeNameBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.themeName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override // com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfoOrBuilder
            public String getNextThemeName() {
                Object ref = this.nextThemeName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.nextThemeName_ = s;
                return s;
            }

            @Override // com.obteto.qupid.question.proto.common.QupidQuestionThemeInfoOuterClass.QupidQuestionThemeInfoOrBuilder
            public ByteString getNextThemeNameBytes() {
                Object ref = this.nextThemeName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.nextThemeName_ = b;
                return b;
            }

            public Builder setNextThemeName(String value) {
                if (value != null) {
                    this.nextThemeName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearNextThemeName() {
                this.nextThemeName_ = QupidQuestionThemeInfo.getDefaultInstance().getNextThemeName();
                onChanged();
                return this;
            }

            public Builder setNextThemeNameBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.nextThemeName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        public static QupidQuestionThemeInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<QupidQuestionThemeInfo> parser() {
            return PARSER;
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public Parser<QupidQuestionThemeInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public QupidQuestionThemeInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
