package obteto.unity.im.base;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.AnyProto;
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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class P2PBaseMessage {
    private static final Descriptors.Descriptor internal_static_obteto_unity_im_base_P2pBaseMessage_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_obteto_unity_im_base_P2pBaseMessage_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] strArr = {"\n%unity-pb/im/base/P2pBaseMessage.proto\u0012\u0014obteto.unity.im.base\u001a\u0019google/protobuf/any.proto\"k\n\u000eP2pBaseMessage\u00125\n\u0007msgType\u0018\u0001 \u0001(\u000e2$.obteto.unity.im.base.P2pMessageType\u0012\"\n\u0004data\u0018\u0002 \u0001(\u000b2\u0014.google.protobuf.Any*`\n\u000eP2pMessageType\u0012\u001b\n\u0017LUDO_GAMEING_USING_PROT\u0010\u0000\u0012\u001a\n\u0016LUDO_GAMEING_KEEP_DICE\u0010\u0001\u0012\u0015\n\u0011LUDO_GAMEING_POKE\u0010\u0002b\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[]{AnyProto.getDescriptor()});
    }

    static {
        Descriptors.Descriptor descriptor2 = getDescriptor().getMessageTypes().get(0);
        internal_static_obteto_unity_im_base_P2pBaseMessage_descriptor = descriptor2;
        internal_static_obteto_unity_im_base_P2pBaseMessage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"MsgType", "Data"});
        AnyProto.getDescriptor();
    }

    private P2PBaseMessage() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public enum P2pMessageType implements ProtocolMessageEnum {
        LUDO_GAMEING_USING_PROT(0),
        LUDO_GAMEING_KEEP_DICE(1),
        LUDO_GAMEING_POKE(2),
        UNRECOGNIZED(-1);
        
        public static final int LUDO_GAMEING_KEEP_DICE_VALUE = 1;
        public static final int LUDO_GAMEING_POKE_VALUE = 2;
        public static final int LUDO_GAMEING_USING_PROT_VALUE = 0;
        private static final Internal.EnumLiteMap<P2pMessageType> internalValueMap = new Internal.EnumLiteMap<P2pMessageType>() {
            public P2pMessageType findValueByNumber(int number) {
                return P2pMessageType.forNumber(number);
            }
        };
        private static final P2pMessageType[] VALUES = values();
        private final int value;

        private P2pMessageType(int value2) {
            this.value = value2;
        }

        @Deprecated
        public static P2pMessageType valueOf(int value2) {
            return forNumber(value2);
        }

        public static P2pMessageType forNumber(int value2) {
            if (value2 == 0) {
                return LUDO_GAMEING_USING_PROT;
            }
            if (value2 == 1) {
                return LUDO_GAMEING_KEEP_DICE;
            }
            if (value2 != 2) {
                return null;
            }
            return LUDO_GAMEING_POKE;
        }

        public static Internal.EnumLiteMap<P2pMessageType> internalGetValueMap() {
            return internalValueMap;
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                return getDescriptor().getValues().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return P2PBaseMessage.getDescriptor().getEnumTypes().get(0);
        }

        public static P2pMessageType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

    public static final class P2pBaseMessage extends GeneratedMessageV3 implements P2pBaseMessageOrBuilder {
        public static final int DATA_FIELD_NUMBER = 2;
        public static final int MSGTYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final P2pBaseMessage DEFAULT_INSTANCE = new P2pBaseMessage();
        private static final Parser<P2pBaseMessage> PARSER = new AbstractParser<P2pBaseMessage>() {
            public P2pBaseMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new P2pBaseMessage(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;
        private Any data_;
        private int msgType_;

        private P2pBaseMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private P2pBaseMessage() {
            this.memoizedIsInitialized = -1;
            this.msgType_ = 0;
        }

        private P2pBaseMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 8) {
                                    this.msgType_ = input.readEnum();
                                    continue;
                                } else if (tag == 18) {
                                    Any.Builder subBuilder = this.data_ != null ? this.data_.toBuilder() : null;
                                    this.data_ = input.readMessage(Any.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.data_);
                                        this.data_ = subBuilder.buildPartial();
                                    }
                                    continue;
                                } else if (parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields2.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields2.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return P2PBaseMessage.internal_static_obteto_unity_im_base_P2pBaseMessage_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return P2PBaseMessage.internal_static_obteto_unity_im_base_P2pBaseMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(P2pBaseMessage.class, Builder.class);
        }

        public P2pMessageType getMsgType() {
            P2pMessageType result = P2pMessageType.valueOf(this.msgType_);
            return result == null ? P2pMessageType.UNRECOGNIZED : result;
        }

        public int getMsgTypeValue() {
            return this.msgType_;
        }

        public boolean hasData() {
            return this.data_ != null;
        }

        public Any getData() {
            Any any = this.data_;
            return any == null ? Any.getDefaultInstance() : any;
        }

        public AnyOrBuilder getDataOrBuilder() {
            return getData();
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.msgType_ != P2pMessageType.LUDO_GAMEING_USING_PROT.getNumber()) {
                output.writeEnum(1, this.msgType_);
            }
            if (this.data_ != null) {
                output.writeMessage(2, getData());
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.msgType_ != P2pMessageType.LUDO_GAMEING_USING_PROT.getNumber()) {
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.msgType_);
            }
            if (this.data_ != null) {
                size2 += CodedOutputStream.computeMessageSize(2, getData());
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof P2pBaseMessage)) {
                return super.equals(obj);
            }
            P2pBaseMessage other = (P2pBaseMessage) obj;
            if (this.msgType_ == other.msgType_ && hasData() == other.hasData()) {
                return (!hasData() || getData().equals(other.getData())) && this.unknownFields.equals(other.unknownFields);
            }
            return false;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + this.msgType_;
            if (hasData()) {
                hash = (((hash * 37) + 2) * 53) + getData().hashCode();
            }
            int hashCode = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static P2pBaseMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static P2pBaseMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static P2pBaseMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static P2pBaseMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static P2pBaseMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static P2pBaseMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static P2pBaseMessage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static P2pBaseMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static P2pBaseMessage parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static P2pBaseMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static P2pBaseMessage parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static P2pBaseMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(P2pBaseMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static P2pBaseMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<P2pBaseMessage> parser() {
            return PARSER;
        }

        public Parser<P2pBaseMessage> getParserForType() {
            return PARSER;
        }

        public P2pBaseMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements P2pBaseMessageOrBuilder {
            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> dataBuilder_;
            private Any data_;
            private int msgType_;

            public static final Descriptors.Descriptor getDescriptor() {
                return P2PBaseMessage.internal_static_obteto_unity_im_base_P2pBaseMessage_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return P2PBaseMessage.internal_static_obteto_unity_im_base_P2pBaseMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(P2pBaseMessage.class, Builder.class);
            }

            private Builder() {
                this.msgType_ = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.msgType_ = 0;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // The data field builder is only created lazily by getDataFieldBuilder().
            }

            public Builder clear() {
                super.clear();
                this.msgType_ = 0;
                if (this.dataBuilder_ == null) {
                    this.data_ = null;
                } else {
                    this.data_ = null;
                    this.dataBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return P2PBaseMessage.internal_static_obteto_unity_im_base_P2pBaseMessage_descriptor;
            }

            public P2pBaseMessage getDefaultInstanceForType() {
                return P2pBaseMessage.getDefaultInstance();
            }

            public P2pBaseMessage build() {
                P2pBaseMessage result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public P2pBaseMessage buildPartial() {
                P2pBaseMessage result = new P2pBaseMessage(this);
                result.msgType_ = this.msgType_;
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    result.data_ = this.data_;
                } else {
                    result.data_ = singleFieldBuilderV3.build();
                }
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

            public Builder mergeFrom(Message other) {
                if (other instanceof P2pBaseMessage) {
                    return mergeFrom((P2pBaseMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(P2pBaseMessage other) {
                if (other == P2pBaseMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.msgType_ != 0) {
                    setMsgTypeValue(other.getMsgTypeValue());
                }
                if (other.hasData()) {
                    mergeData(other.getData());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                P2pBaseMessage parsedMessage = null;
                try {
                    parsedMessage = (P2pBaseMessage) P2pBaseMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (P2pBaseMessage) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int getMsgTypeValue() {
                return this.msgType_;
            }

            public Builder setMsgTypeValue(int value) {
                this.msgType_ = value;
                onChanged();
                return this;
            }

            public P2pMessageType getMsgType() {
                P2pMessageType result = P2pMessageType.valueOf(this.msgType_);
                return result == null ? P2pMessageType.UNRECOGNIZED : result;
            }

            public Builder setMsgType(P2pMessageType value) {
                if (value != null) {
                    this.msgType_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearMsgType() {
                this.msgType_ = 0;
                onChanged();
                return this;
            }

            public boolean hasData() {
                return (this.dataBuilder_ == null && this.data_ == null) ? false : true;
            }

            public Any getData() {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessage();
                }
                Any any = this.data_;
                return any == null ? Any.getDefaultInstance() : any;
            }

            public Builder setData(Any value) {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.data_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                return this;
            }

            public Builder setData(Any.Builder builderForValue) {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.data_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeData(Any value) {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Any any = this.data_;
                    if (any != null) {
                        this.data_ = Any.newBuilder(any).mergeFrom(value).buildPartial();
                    } else {
                        this.data_ = value;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                return this;
            }

            public Builder clearData() {
                if (this.dataBuilder_ == null) {
                    this.data_ = null;
                    onChanged();
                } else {
                    this.data_ = null;
                    this.dataBuilder_ = null;
                }
                return this;
            }

            public Any.Builder getDataBuilder() {
                onChanged();
                return (Any.Builder) getDataFieldBuilder().getBuilder();
            }

            public AnyOrBuilder getDataOrBuilder() {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.dataBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return (AnyOrBuilder) singleFieldBuilderV3.getMessageOrBuilder();
                }
                Any any = this.data_;
                return any == null ? Any.getDefaultInstance() : any;
            }

            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> getDataFieldBuilder() {
                if (this.dataBuilder_ == null) {
                    this.dataBuilder_ = new SingleFieldBuilderV3<>(getData(), getParentForChildren(), isClean());
                    this.data_ = null;
                }
                return this.dataBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface P2pBaseMessageOrBuilder extends MessageOrBuilder {
        Any getData();

        AnyOrBuilder getDataOrBuilder();

        P2pMessageType getMsgType();

        int getMsgTypeValue();

        boolean hasData();
    }
}
