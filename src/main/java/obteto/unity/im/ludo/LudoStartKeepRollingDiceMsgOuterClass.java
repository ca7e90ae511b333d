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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public final class LudoStartKeepRollingDiceMsgOuterClass {

    private static Descriptors.Descriptor internal_static_obteto_unity_im_ludo_LudoStartKeepRollingDiceMsg_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_obteto_unity_im_ludo_LudoStartKeepRollingDiceMsg_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n2unity-pb/im/ludo/LudoStartKeepRollingDiceMsg.proto\u0012\u0014obteto.unity.im.ludo\"*\n\u001bLudoStartKeepRollingDiceMsg\u0012\u000b\n\u0003uid\u0018\u0001 " +
                        "\u0001(\tb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
        });
        internal_static_obteto_unity_im_ludo_LudoStartKeepRollingDiceMsg_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_unity_im_ludo_LudoStartKeepRollingDiceMsg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_obteto_unity_im_ludo_LudoStartKeepRollingDiceMsg_descriptor, new String[]{
                "Uid"
        });
    }

    private LudoStartKeepRollingDiceMsgOuterClass() {
    }

    public static Descriptors.Descriptor getLudoStartKeepRollingDiceMsgDescriptor() {
        return internal_static_obteto_unity_im_ludo_LudoStartKeepRollingDiceMsg_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_obteto_unity_im_ludo_LudoStartKeepRollingDiceMsg_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface LudoStartKeepRollingDiceMsgOrBuilder extends MessageOrBuilder {
        String getUid();

        ByteString getUidBytes();
    }

    public static final class LudoStartKeepRollingDiceMsg extends GeneratedMessageV3 implements LudoStartKeepRollingDiceMsgOrBuilder {
        public static final int UID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final LudoStartKeepRollingDiceMsg DEFAULT_INSTANCE = new LudoStartKeepRollingDiceMsg();
        private static final Parser<LudoStartKeepRollingDiceMsg> PARSER = new AbstractParser<LudoStartKeepRollingDiceMsg>() {
            @Override
            public LudoStartKeepRollingDiceMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    return new LudoStartKeepRollingDiceMsg(input, extensionRegistry, null);
                } catch (Throwable th) {
                    throw rethrow$(th);
                }
            }

            private <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
                throw (T) th;
            }
        };
        private byte memoizedIsInitialized;
        private volatile Object uid;

        private LudoStartKeepRollingDiceMsg(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        public LudoStartKeepRollingDiceMsg(GeneratedMessageV3.Builder builder, UnusedPrivateParameter marker) {
            this(builder);
        }

        private LudoStartKeepRollingDiceMsg() {
            this.memoizedIsInitialized = (byte) -1;
            this.uid = "";
        }

        public LudoStartKeepRollingDiceMsg(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, UnusedPrivateParameter marker) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        private LudoStartKeepRollingDiceMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.uid = input.readStringRequireUtf8();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                }
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LudoStartKeepRollingDiceMsgOuterClass.getLudoStartKeepRollingDiceMsgDescriptor();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LudoStartKeepRollingDiceMsgOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(LudoStartKeepRollingDiceMsg.class, Builder.class);
        }

        public static Parser<LudoStartKeepRollingDiceMsg> parser() {
            return PARSER;
        }

        public Parser<LudoStartKeepRollingDiceMsg> getParserForType() {
            return PARSER;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public String getUid() {
            Object ref = this.uid;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.uid = s;
            return s;
        }

        public ByteString getUidBytes() {
            Object ref = this.uid;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.uid = b;
            return b;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new LudoStartKeepRollingDiceMsg();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(LudoStartKeepRollingDiceMsg prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent, null);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.uid);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0 + (!getUidBytes().isEmpty() ? GeneratedMessageV3.computeStringSize(1, this.uid) : 0) + this.unknownFields.getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LudoStartKeepRollingDiceMsg)) {
                return super.equals(obj);
            }
            LudoStartKeepRollingDiceMsg other = (LudoStartKeepRollingDiceMsg) obj;
            return getUid().equals(other.getUid()) && this.unknownFields.equals(other.unknownFields);
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            int hash2 = 53 * ((hash * 37) + 1) + getUid().hashCode();
            int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static LudoStartKeepRollingDiceMsg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LudoStartKeepRollingDiceMsg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LudoStartKeepRollingDiceMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LudoStartKeepRollingDiceMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LudoStartKeepRollingDiceMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LudoStartKeepRollingDiceMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LudoStartKeepRollingDiceMsg parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LudoStartKeepRollingDiceMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static LudoStartKeepRollingDiceMsg parseDelimitedFrom(InputStream input) throws IOException {
            return (LudoStartKeepRollingDiceMsg) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static LudoStartKeepRollingDiceMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (LudoStartKeepRollingDiceMsg) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static LudoStartKeepRollingDiceMsg parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LudoStartKeepRollingDiceMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static LudoStartKeepRollingDiceMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public LudoStartKeepRollingDiceMsg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LudoStartKeepRollingDiceMsgOrBuilder {
            private Object uid;

            private Builder() {
                this.uid = "";
                maybeForceBuilderInitialization();
            }

            public Builder(UnusedPrivateParameter marker) {
                this();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.uid = "";
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent, UnusedPrivateParameter marker) {
                this(builderParent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return LudoStartKeepRollingDiceMsgOuterClass.getLudoStartKeepRollingDiceMsgDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return LudoStartKeepRollingDiceMsgOuterClass.getFieldAccessorTable().ensureFieldAccessorsInitialized(LudoStartKeepRollingDiceMsg.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                this.uid = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return LudoStartKeepRollingDiceMsgOuterClass.getLudoStartKeepRollingDiceMsgDescriptor();
            }

            public LudoStartKeepRollingDiceMsg getDefaultInstanceForType() {
                return LudoStartKeepRollingDiceMsg.getDefaultInstance();
            }

            public LudoStartKeepRollingDiceMsg build() {
                LudoStartKeepRollingDiceMsg result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public LudoStartKeepRollingDiceMsg buildPartial() {
                LudoStartKeepRollingDiceMsg result = new LudoStartKeepRollingDiceMsg(this, null);
                result.uid = this.uid;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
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

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof LudoStartKeepRollingDiceMsg) {
                    return mergeFrom((LudoStartKeepRollingDiceMsg) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(LudoStartKeepRollingDiceMsg other) {
                if (other != LudoStartKeepRollingDiceMsg.getDefaultInstance()) {
                    if (!other.getUid().isEmpty()) {
                        this.uid = other.uid;
                        onChanged();
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                LudoStartKeepRollingDiceMsg parsedMessage = null;
                try {
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (LudoStartKeepRollingDiceMsg) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            public String getUid() {
                Object ref = this.uid;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.uid = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getUidBytes() {
                Object ref = this.uid;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.uid = b;
                return b;
            }

            public Builder setUid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.uid = value;
                onChanged();
                return this;
            }

            public Builder clearUid() {
                this.uid = LudoStartKeepRollingDiceMsg.getDefaultInstance().getUid();
                onChanged();
                return this;
            }

            public Builder setUidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.uid = value;
                onChanged();
                return this;
            }

        }
    }
}
