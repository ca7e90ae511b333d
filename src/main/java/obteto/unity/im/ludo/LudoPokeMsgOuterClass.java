package obteto.unity.im.ludo;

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
import java.util.Objects;


public final class LudoPokeMsgOuterClass {
    private static Descriptors.FileDescriptor descriptor;

    private static final Descriptors.Descriptor internal_static_obteto_unity_im_ludo_LudoPokeMsg_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_unity_im_ludo_LudoPokeMsg_fieldAccessorTable;

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\"unity-pb/im/ludo/LudoPokeMsg.proto\u0012\u0014obteto.unity.im.ludo\"-\n\u000bLudoPokeMsg\u0012\u000b\n\u0003uid\u0018\u0001 \u0001(\t\u0012\u0011\n\ttargetUid\u0018\u0002 \u0001(\tb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
        internal_static_obteto_unity_im_ludo_LudoPokeMsg_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_unity_im_ludo_LudoPokeMsg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_unity_im_ludo_LudoPokeMsg_descriptor, new String[]{"Uid", "TargetUid"});
    }

    private LudoPokeMsgOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.Descriptor getLudoPokeMsgDescriptor() {
        return internal_static_obteto_unity_im_ludo_LudoPokeMsg_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_obteto_unity_im_ludo_LudoPokeMsg_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Protobuf type {@code obteto.unity.im.ludo.LudoPokeMsg}
     */
    public static final class LudoPokeMsg extends GeneratedMessageV3 implements LudoPokeMsgOrBuilder {
        public static final int TARGETUID_FIELD_NUMBER = 2;
        public static final int UID_FIELD_NUMBER = 1;
        private static final LudoPokeMsg DEFAULT_INSTANCE;
        private static final Parser<LudoPokeMsg> PARSER;
        private static final long serialVersionUID = 0;
        private volatile Object targetUid_;
        private volatile Object uid_;

        static {
            DEFAULT_INSTANCE = new LudoPokeMsg();
            PARSER = new AbstractParser<LudoPokeMsg>() {
                @Override
                public LudoPokeMsg parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                    try {
                        return new LudoPokeMsg(codedInputStream, extensionRegistryLite, null);
                    } catch (Throwable th) {
                        throw sneakyThrow(th);
                    }
                }

                // Rethrows a checked exception without declaring it
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
                    throw (T) th;
                }
            };
        }

        private byte memoizedIsInitialized;

        public LudoPokeMsg(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        public LudoPokeMsg(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        private LudoPokeMsg(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private LudoPokeMsg() {
            this.memoizedIsInitialized = -1;
            this.uid_ = "";
            this.targetUid_ = "";
        }

        private LudoPokeMsg(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistryLite);
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 10) {
                                this.uid_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            } else if (readTag != 18) {
                                if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                    continue;
                                }
                            } else {
                                this.targetUid_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public static Object getRawTargetUid(LudoPokeMsg ludoPokeMsg) {
            return ludoPokeMsg.targetUid_;
        }

        public static boolean isAlwaysUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void checkUidUtf8(ByteString byteString) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
        }

        public static void checkTargetUidUtf8(ByteString byteString) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
        }

        public static Object getRawUid(LudoPokeMsg ludoPokeMsg) {
            return ludoPokeMsg.uid_;
        }

        public static void setRawTargetUid(LudoPokeMsg ludoPokeMsg, Object obj) {
            ludoPokeMsg.targetUid_ = obj;
        }

        public static void setRawUid(LudoPokeMsg ludoPokeMsg, Object obj) {
            ludoPokeMsg.uid_ = obj;
        }

        public static Parser rawParser() {
            return PARSER;
        }

        public static LudoPokeMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LudoPokeMsgOuterClass.getLudoPokeMsgDescriptor();
        }

        public static Parser<LudoPokeMsg> parser() {
            return PARSER;
        }

        public static LudoPokeMsg parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (LudoPokeMsg) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static LudoPokeMsg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (LudoPokeMsg) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static LudoPokeMsg parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static LudoPokeMsg parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static LudoPokeMsg parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static LudoPokeMsg parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static LudoPokeMsg parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (LudoPokeMsg) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static LudoPokeMsg parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (LudoPokeMsg) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static LudoPokeMsg parseFrom(InputStream inputStream) throws IOException {
            return (LudoPokeMsg) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static LudoPokeMsg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (LudoPokeMsg) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static LudoPokeMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LudoPokeMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LudoPokeMsg)) {
                return super.equals(obj);
            }
            LudoPokeMsg ludoPokeMsg = (LudoPokeMsg) obj;
            return getUid().equals(ludoPokeMsg.getUid()) && getTargetUid().equals(ludoPokeMsg.getTargetUid()) && this.unknownFields.equals(ludoPokeMsg.unknownFields);
        }

        public LudoPokeMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<LudoPokeMsg> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int computeStringSize;
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            if (!getUidBytes().isEmpty()) {
                computeStringSize = GeneratedMessageV3.computeStringSize(1, this.uid_) + 0;
            } else {
                computeStringSize = 0;
            }
            if (!getTargetUidBytes().isEmpty()) {
                computeStringSize += GeneratedMessageV3.computeStringSize(2, this.targetUid_);
            }
            int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public String getTargetUid() {
            Object obj = this.targetUid_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.targetUid_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getTargetUidBytes() {
            Object obj = this.targetUid_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.targetUid_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getUid() {
            Object obj = this.uid_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.uid_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getUidBytes() {
            Object obj = this.uid_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.uid_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = ((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getUid().hashCode()) * 37) + 2) * 53) + getTargetUid().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(LudoPokeMsg ludoPokeMsg) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(ludoPokeMsg);
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LudoPokeMsgOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(LudoPokeMsg.class, Builder.class);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new LudoPokeMsg();
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent, null);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((UnusedPrivateParameter) null) : new Builder((UnusedPrivateParameter) null).mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!getUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.uid_);
            }
            if (!getTargetUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.targetUid_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Protobuf type {@code obteto.unity.im.ludo.LudoPokeMsg}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LudoPokeMsgOrBuilder {
            private Object targetUid_;
            private Object uid_;

            private Builder() {
                this.uid_ = "";
                this.targetUid_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.uid_ = "";
                this.targetUid_ = "";
                maybeForceBuilderInitialization();
            }

            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent, UnusedPrivateParameter marker) {
                this(builderParent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return LudoPokeMsgOuterClass.getLudoPokeMsgDescriptor();
            }

            // Only reads the field-builder flag; this message has no nested builders to create
            private void maybeForceBuilderInitialization() {
                LudoPokeMsg.isAlwaysUseFieldBuilders();
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            public LudoPokeMsg build() {
                LudoPokeMsg buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException((Message) buildPartial);
            }

            public LudoPokeMsg buildPartial() {
                LudoPokeMsg ludoPokeMsg = new LudoPokeMsg(this, (UnusedPrivateParameter) null);
                LudoPokeMsg.setRawUid(ludoPokeMsg, this.uid_);
                LudoPokeMsg.setRawTargetUid(ludoPokeMsg, this.targetUid_);
                onBuilt();
                return ludoPokeMsg;
            }

            public Builder clear() {
                super.clear();
                this.uid_ = "";
                this.targetUid_ = "";
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public Builder clearTargetUid() {
                this.targetUid_ = LudoPokeMsg.getDefaultInstance().getTargetUid();
                onChanged();
                return this;
            }

            public Builder clearUid() {
                this.uid_ = LudoPokeMsg.getDefaultInstance().getUid();
                onChanged();
                return this;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public LudoPokeMsg getDefaultInstanceForType() {
                return LudoPokeMsg.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return LudoPokeMsgOuterClass.getLudoPokeMsgDescriptor();
            }

            @Override
            public String getTargetUid() {
                Object obj = this.targetUid_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.targetUid_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getTargetUidBytes() {
                Object obj = this.targetUid_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.targetUid_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override
            public String getUid() {
                Object obj = this.uid_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.uid_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getUidBytes() {
                Object obj = this.uid_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.uid_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return LudoPokeMsgOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(LudoPokeMsg.class, Builder.class);
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                LudoPokeMsg unfinished = null;
                LudoPokeMsg parsed;
                try {
                    try {
                        parsed = (LudoPokeMsg) LudoPokeMsg.rawParser().parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (LudoPokeMsg) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw th;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof LudoPokeMsg) {
                    return mergeFrom((LudoPokeMsg) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            public Builder setTargetUid(String str) {
                Objects.requireNonNull(str);
                this.targetUid_ = str;
                onChanged();
                return this;
            }

            public Builder setTargetUidBytes(ByteString byteString) {
                Objects.requireNonNull(byteString);
                LudoPokeMsg.checkTargetUidUtf8(byteString);
                this.targetUid_ = byteString;
                onChanged();
                return this;
            }

            public Builder setUid(String str) {
                Objects.requireNonNull(str);
                this.uid_ = str;
                onChanged();
                return this;
            }

            public Builder setUidBytes(ByteString byteString) {
                Objects.requireNonNull(byteString);
                LudoPokeMsg.checkUidUtf8(byteString);
                this.uid_ = byteString;
                onChanged();
                return this;
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public Builder mergeFrom(LudoPokeMsg ludoPokeMsg) {
                if (ludoPokeMsg == LudoPokeMsg.getDefaultInstance()) {
                    return this;
                }
                if (!ludoPokeMsg.getUid().isEmpty()) {
                    this.uid_ = LudoPokeMsg.getRawUid(ludoPokeMsg);
                    onChanged();
                }
                if (!ludoPokeMsg.getTargetUid().isEmpty()) {
                    this.targetUid_ = LudoPokeMsg.getRawTargetUid(ludoPokeMsg);
                    onChanged();
                }
                mergeUnknownFields(ludoPokeMsg.unknownFields);
                onChanged();
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    public interface LudoPokeMsgOrBuilder extends MessageOrBuilder {
        String getTargetUid();

        ByteString getTargetUidBytes();

        String getUid();

        ByteString getUidBytes();
    }
}
