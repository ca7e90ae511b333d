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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AlbumInfoOuterClass {

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    private AlbumInfoOuterClass() {
    }

    public interface AlbumInfoOrBuilder extends MessageOrBuilder {
        String getName();

        ByteString getNameBytes();

        String getCover();

        ByteString getCoverBytes();

        String getCreateDate();

        ByteString getCreateDateBytes();

        String getIntro();

        ByteString getIntroBytes();
    }

    public static final class AlbumInfo extends GeneratedMessageV3 implements AlbumInfoOrBuilder {
        private static final long serialVersionUID;
        private static final AlbumInfo DEFAULT_INSTANCE;
        private static final Parser<AlbumInfo> PARSER;
        private byte memoizedIsInitialized;
        public static final int NAME_FIELD_NUMBER = 1;
        private volatile Object name_;
        public static final int COVER_FIELD_NUMBER = 2;
        private volatile Object cover_;
        public static final int CREATE_DATE_FIELD_NUMBER = 3;
        private volatile Object createDate_;
        public static final int INTRO_FIELD_NUMBER = 4;
        private volatile Object intro_;

        private AlbumInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private AlbumInfo() {
            memoizedIsInitialized = -1;
            name_ = "";
            cover_ = "";
            createDate_ = "";
            intro_ = "";
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AlbumInfo();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private AlbumInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            } else {
                int i = 0;
                UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
                try {
                    while (i == 0) {
                        // each tag is (field number << 3) | wire type
                        int opcode = codedInputStream.readTag();
                        switch (opcode) {
                            case 0:
                                i = 1;
                                break;
                            case 10:
                                this.name_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 18:
                                this.cover_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 26:
                                this.createDate_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 34:
                                this.intro_ = codedInputStream.readStringRequireUtf8();
                                break;
                            default:
                                if (!parseUnknownField(codedInputStream, builder, extensionRegistryLite, opcode)) {
                                    i = 1;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    throw invalidProtocolBufferException.setUnfinishedMessage(this);
                } catch (IOException iOException) {
                    throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = builder.build();
                    makeExtensionsImmutable();
                }
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AlbumInfoOuterClass.getAlbumInfoDescriptor();
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return AlbumInfoOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(AlbumInfo.class, AlbumInfo.Builder.class);
        }

        public String getName() {
            Object object = name_;
            if (object instanceof String) {
                return (String)object;
            } else {
                ByteString byteString = (ByteString)object;
                String string = byteString.toStringUtf8();
                name_ = string;
                return string;
            }
        }

        public ByteString getNameBytes() {
            Object object = name_;
            if (object instanceof String) {
                String string = (String)object;
                ByteString byteString = ByteString.copyFromUtf8(string);
                name_ = byteString;
                return byteString;
            } else {
                return (ByteString)object;
            }
        }

        public String getCover() {
            Object object = cover_;
            if (object instanceof String) {
                return (String)object;
            } else {
                ByteString byteString = (ByteString)object;
                String string = byteString.toStringUtf8();
                cover_ = string;
                return string;
            }
        }

        public ByteString getCoverBytes() {
            Object object = cover_;
            if (object instanceof String) {
                String string = (String)object;
                ByteString byteString = ByteString.copyFromUtf8(string);
                cover_ = byteString;
                return byteString;
            } else {
                return (ByteString)object;
            }
        }

        public String getCreateDate() {
            Object object = createDate_;
            if (object instanceof String) {
                return (String)object;
            } else {
                ByteString byteString = (ByteString)object;
                String string = byteString.toStringUtf8();
                createDate_ = string;
                return string;
            }
        }

        public ByteString getCreateDateBytes() {
            Object object = createDate_;
            if (object instanceof String) {
                String string = (String)object;
                ByteString byteString = ByteString.copyFromUtf8(string);
                createDate_ = byteString;
                return byteString;
            } else {
                return (ByteString)object;
            }
        }

        public String getIntro() {
            Object object = intro_;
            if (object instanceof String) {
                return (String)object;
            } else {
                ByteString byteString = (ByteString)object;
                String string = byteString.toStringUtf8();
                intro_ = string;
                return string;
            }
        }

        public ByteString getIntroBytes() {
            Object object = intro_;
            if (object instanceof String) {
                String string = (String)object;
                ByteString byteString = ByteString.copyFromUtf8(string);
                intro_ = byteString;
                return byteString;
            } else {
                return (ByteString)object;
            }
        }

        public final boolean isInitialized() {
            byte byte0 = memoizedIsInitialized;
            if (byte0 == 1) {
                return true;
            } else if (byte0 == 0) {
                return false;
            } else {
                memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, name_);
            }

            if (!getCoverBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, cover_);
            }

            if (!getCreateDateBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, createDate_);
            }

            if (!getIntroBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 4, intro_);
            }

            unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int i = memoizedSize;
            if (i != -1) {
                return i;
            } else {
                int j = 0;
                if (!getNameBytes().isEmpty()) {
                    j += GeneratedMessageV3.computeStringSize(1, name_);
                }

                if (!getCoverBytes().isEmpty()) {
                    j += GeneratedMessageV3.computeStringSize(2, cover_);
                }

                if (!getCreateDateBytes().isEmpty()) {
                    j += GeneratedMessageV3.computeStringSize(3, createDate_);
                }

                if (!getIntroBytes().isEmpty()) {
                    j += GeneratedMessageV3.computeStringSize(4, intro_);
                }

                j += unknownFields.getSerializedSize();
                memoizedSize = j;
                return j;
            }
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof AlbumInfo)) {
                return super.equals(object);
            } else {
                AlbumInfo albumInfo = (AlbumInfo)object;
                if (!getName().equals(albumInfo.getName())) {
                    return false;
                } else if (!getCover().equals(albumInfo.getCover())) {
                    return false;
                } else if (!getCreateDate().equals(albumInfo.getCreateDate())) {
                    return false;
                } else if (!getIntro().equals(albumInfo.getIntro())) {
                    return false;
                } else {
                    return unknownFields.equals(albumInfo.unknownFields);
                }
            }
        }

        public int hashCode() {
            int i = memoizedHashCode;
            if (i != 0) {
                return i;
            } else {
                int j = 41;
                j = 19 * j + getDescriptor().hashCode();
                j = 37 * j + 1;
                j = 53 * j + getName().hashCode();
                j = 37 * j + 2;
                j = 53 * j + getCover().hashCode();
                j = 37 * j + 3;
                j = 53 * j + getCreateDate().hashCode();
                j = 37 * j + 4;
                j = 53 * j + getIntro().hashCode();
                j = 29 * j + unknownFields.hashCode();
                memoizedHashCode = j;
                return j;
            }
        }

        public static AlbumInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static AlbumInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static AlbumInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static AlbumInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static AlbumInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static AlbumInfo parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static AlbumInfo parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static AlbumInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static AlbumInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static AlbumInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static AlbumInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static AlbumInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AlbumInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static AlbumInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AlbumInfo> parser() {
            return PARSER;
        }

        public Parser<AlbumInfo> getParserForType() {
            return PARSER;
        }

        public AlbumInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            serialVersionUID = 0L;
            DEFAULT_INSTANCE = new AlbumInfo();
            PARSER = new AbstractParser<AlbumInfo>() {
                public AlbumInfo parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                        throws InvalidProtocolBufferException {
                    return new AlbumInfo(codedInputStream, extensionRegistryLite);
                }
            };
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AlbumInfoOrBuilder {
            private Object name_;
            private Object cover_;
            private Object createDate_;
            private Object intro_;

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                name_ = "";
                cover_ = "";
                createDate_ = "";
                intro_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder() {
                name_ = "";
                cover_ = "";
                createDate_ = "";
                intro_ = "";
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return AlbumInfoOuterClass.getAlbumInfoDescriptor();
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return AlbumInfoOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(AlbumInfo.class, AlbumInfo.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    ;
                }

            }

            public Builder clear() {
                super.clear();
                name_ = "";
                cover_ = "";
                createDate_ = "";
                intro_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return AlbumInfoOuterClass.getAlbumInfoDescriptor();
            }

            public AlbumInfo getDefaultInstanceForType() {
                return AlbumInfo.getDefaultInstance();
            }

            public AlbumInfo build() {
                AlbumInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public AlbumInfo buildPartial() {
                AlbumInfo result = new AlbumInfo(this);
                result.name_ = name_;
                result.cover_ = cover_;
                result.createDate_ = createDate_;
                result.intro_ = intro_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof AlbumInfo) {
                    return mergeFrom((AlbumInfo)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(AlbumInfo other) {
                if (other == AlbumInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getName().isEmpty()) {
                        name_ = other.name_;
                        onChanged();
                    }

                    if (!other.getCover().isEmpty()) {
                        cover_ = other.cover_;
                        onChanged();
                    }

                    if (!other.getCreateDate().isEmpty()) {
                        createDate_ = other.createDate_;
                        onChanged();
                    }

                    if (!other.getIntro().isEmpty()) {
                        intro_ = other.intro_;
                        onChanged();
                    }

                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                AlbumInfo parsedMessage = null;

                try {
                    parsedMessage = (AlbumInfo)AlbumInfo.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    parsedMessage = (AlbumInfo)invalidProtocolBufferException.getUnfinishedMessage();
                    throw invalidProtocolBufferException.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getName() {
                Object object = name_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    name_ = string;
                    return string;
                } else {
                    return (String)object;
                }
            }

            public ByteString getNameBytes() {
                Object object = name_;
                if (object instanceof String) {
                    String string = (String)object;
                    ByteString byteString = ByteString.copyFromUtf8(string);
                    name_ = byteString;
                    return byteString;
                } else {
                    return (ByteString)object;
                }
            }

            public Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    name_ = value;
                    onChanged();
                    return this;
                }
            }

            public Builder clearName() {
                name_ = AlbumInfo.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    name_ = value;
                    onChanged();
                    return this;
                }
            }

            public String getCover() {
                Object object = cover_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    cover_ = string;
                    return string;
                } else {
                    return (String)object;
                }
            }

            public ByteString getCoverBytes() {
                Object object = cover_;
                if (object instanceof String) {
                    String string = (String)object;
                    ByteString byteString = ByteString.copyFromUtf8(string);
                    cover_ = byteString;
                    return byteString;
                } else {
                    return (ByteString)object;
                }
            }

            public Builder setCover(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    cover_ = value;
                    onChanged();
                    return this;
                }
            }

            public Builder clearCover() {
                cover_ = AlbumInfo.getDefaultInstance().getCover();
                onChanged();
                return this;
            }

            public Builder setCoverBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    cover_ = value;
                    onChanged();
                    return this;
                }
            }

            public String getCreateDate() {
                Object object = createDate_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    createDate_ = string;
                    return string;
                } else {
                    return (String)object;
                }
            }

            public ByteString getCreateDateBytes() {
                Object object = createDate_;
                if (object instanceof String) {
                    String string = (String)object;
                    ByteString byteString = ByteString.copyFromUtf8(string);
                    createDate_ = byteString;
                    return byteString;
                } else {
                    return (ByteString)object;
                }
            }

            public Builder setCreateDate(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    createDate_ = value;
                    onChanged();
                    return this;
                }
            }

            public Builder clearCreateDate() {
                createDate_ = AlbumInfo.getDefaultInstance().getCreateDate();
                onChanged();
                return this;
            }

            public Builder setCreateDateBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    createDate_ = value;
                    onChanged();
                    return this;
                }
            }

            public String getIntro() {
                Object object = intro_;
                if (!(object instanceof String)) {
                    ByteString byteString = (ByteString)object;
                    String string = byteString.toStringUtf8();
                    intro_ = string;
                    return string;
                } else {
                    return (String)object;
                }
            }

            public ByteString getIntroBytes() {
                Object object = intro_;
                if (object instanceof String) {
                    String string = (String)object;
                    ByteString byteString = ByteString.copyFromUtf8(string);
                    intro_ = byteString;
                    return byteString;
                } else {
                    return (ByteString)object;
                }
            }

            public Builder setIntro(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    intro_ = value;
                    onChanged();
                    return this;
                }
            }

            public Builder clearIntro() {
                intro_ = AlbumInfo.getDefaultInstance().getIntro();
                onChanged();
                return this;
            }

            public Builder setIntroBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    intro_ = value;
                    onChanged();
                    return this;
                }
            }
        }
    }

    private static Descriptors.Descriptor internal_static_obteto_music_protobuf_AlbumInfo_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_obteto_music_protobuf_AlbumInfo_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.Descriptor getAlbumInfoDescriptor() {
        return internal_static_obteto_music_protobuf_AlbumInfo_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_obteto_music_protobuf_AlbumInfo_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {"\n&kmusic-pb/proto/common/AlbumInfo.proto\u0012\u0015obteto.music.protobuf\"L\n\tAlbumInfo\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\r\n\u0005cover\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bcreate_date\u0018\u0003 \u0001(\t\u0012\r\n\u0005intro\u0018\u0004 \u0001(\tB\u001f\n\u001dcom.obteto.music.proto.commonb\u0006proto3"}, new Descriptors.FileDescriptor[0]);

        internal_static_obteto_music_protobuf_AlbumInfo_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_music_protobuf_AlbumInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_music_protobuf_AlbumInfo_descriptor, new String[] {"Name", "Cover", "CreateDate", "Intro"});
    }
}
