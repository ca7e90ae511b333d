package com.elvaren.mobusd.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Mobusd {

    public  interface BusCommonHeaderOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The sequence.
         */
        int getSequence();

        /**
         * @return The category.
         */
        int getCategory();

        /**
         * @return The command.
         */
        int getCommand();

        /**
         * <pre>
         * 消息从发送到到达目标的最长等待时间
         * </pre>
         *
         * @return The timeout.
         */
        int getTimeout();

        /**
         * <pre>
         * 消息发送时间
         * </pre>
         *
         * @return The sendTime.
         */
        long getSendTime();
    }
    public  static final class BusCommonHeader extends
            GeneratedMessageLite<
                    BusCommonHeader, BusCommonHeader.Builder> implements
            BusCommonHeaderOrBuilder {
        public static final int SEQUENCE_FIELD_NUMBER = 1;
        public int sequence_;
        /**
         * @return The sequence.
         */
        @Override
        public int getSequence() {
            return sequence_;
        }
        /**
         * @param value The sequence to set.
         */
        private void setSequence(int value) {

            sequence_ = value;
        }
        private void clearSequence() {

            sequence_ = 0;
        }

        public static final int CATEGORY_FIELD_NUMBER = 2;
        public int category_;
        /**
         * @return The category.
         */
        @Override
        public int getCategory() {
            return category_;
        }
        /**
         * @param value The category to set.
         */
        private void setCategory(int value) {

            category_ = value;
        }
        private void clearCategory() {

            category_ = 0;
        }

        public static final int COMMAND_FIELD_NUMBER = 3;
        public int command_;
        /**
         * @return The command.
         */
        @Override
        public int getCommand() {
            return command_;
        }
        /**
         * @param value The command to set.
         */
        private void setCommand(int value) {

            command_ = value;
        }
        private void clearCommand() {

            command_ = 0;
        }

        public static final int TIMEOUT_FIELD_NUMBER = 4;
        public int timeout_;
        /**
         * <pre>
         * 消息从发送到到达目标的最长等待时间
         * </pre>
         *
         * @return The timeout.
         */
        @Override
        public int getTimeout() {
            return timeout_;
        }
        /**
         * <pre>
         * 消息从发送到到达目标的最长等待时间
         * </pre>
         *
         * @param value The timeout to set.
         */
        private void setTimeout(int value) {

            timeout_ = value;
        }
        /**
         * <pre>
         * 消息从发送到到达目标的最长等待时间
         * </pre>
         */
        private void clearTimeout() {

            timeout_ = 0;
        }

        public static final int SEND_TIME_FIELD_NUMBER = 5;
        public long sendTime_;
        /**
         * <pre>
         * 消息发送时间
         * </pre>
         *
         * @return The sendTime.
         */
        @Override
        public long getSendTime() {
            return sendTime_;
        }
        /**
         * <pre>
         * 消息发送时间
         * </pre>
         *
         * @param value The sendTime to set.
         */
        private void setSendTime(long value) {

            sendTime_ = value;
        }
        /**
         * <pre>
         * 消息发送时间
         * </pre>
         */
        private void clearSendTime() {

            sendTime_ = 0L;
        }

        public static BusCommonHeader parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusCommonHeader parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusCommonHeader parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusCommonHeader parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusCommonHeader parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BusCommonHeader parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusCommonHeader parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BusCommonHeader parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusCommonHeader parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static BusCommonHeader parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusCommonHeader parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BusCommonHeader parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder)DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(BusCommonHeader prototype) {
            return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public  static final class Builder extends
                GeneratedMessageLite.Builder<
                        BusCommonHeader, Builder> implements
                BusCommonHeaderOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * @return The sequence.
             */
            @Override
            public int getSequence() {
                return instance.getSequence();
            }
            /**
             * @param value The sequence to set.
             * @return This builder for chaining.
             */
            public Builder setSequence(int value) {
                copyOnWrite();
                ((BusCommonHeader) instance).setSequence(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder clearSequence() {
                copyOnWrite();
                ((BusCommonHeader) instance).clearSequence();
                return this;
            }

            /**
             * @return The category.
             */
            @Override
            public int getCategory() {
                return instance.getCategory();
            }
            /**
             * @param value The category to set.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder setCategory(int value) {
                copyOnWrite();
                ((BusCommonHeader) instance).setCategory(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearCategory() {
                copyOnWrite();
                ((BusCommonHeader) instance).clearCategory();
                return this;
            }

            /**
             * @return The command.
             */
            @Override
            public int getCommand() {
                return instance.getCommand();
            }
            /**
             * @param value The command to set.
             * @return This builder for chaining.
             */
            public Builder setCommand(int value) {
                copyOnWrite();
                ((BusCommonHeader) instance).setCommand(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearCommand() {
                copyOnWrite();
                ((BusCommonHeader) instance).clearCommand();
                return this;
            }

            /**
             * <pre>
             * 消息从发送到到达目标的最长等待时间
             * </pre>
             *
             * @return The timeout.
             */
            @Override
            public int getTimeout() {
                return instance.getTimeout();
            }
            /**
             * <pre>
             * 消息从发送到到达目标的最长等待时间
             * </pre>
             *
             * @param value The timeout to set.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder setTimeout(int value) {
                copyOnWrite();
                ((BusCommonHeader) instance).setTimeout(value);
                return this;
            }
            /**
             * <pre>
             * 消息从发送到到达目标的最长等待时间
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearTimeout() {
                copyOnWrite();
                ((BusCommonHeader) instance).clearTimeout();
                return this;
            }

            /**
             * <pre>
             * 消息发送时间
             * </pre>
             *
             * @return The sendTime.
             */
            @Override
            public long getSendTime() {
                return instance.getSendTime();
            }
            /**
             * <pre>
             * 消息发送时间
             * </pre>
             *
             * @param value The sendTime to set.
             * @return This builder for chaining.
             */
            public Builder setSendTime(long value) {
                copyOnWrite();
                ((BusCommonHeader) instance).setSendTime(value);
                return this;
            }
            /**
             * <pre>
             * 消息发送时间
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearSendTime() {
                copyOnWrite();
                ((BusCommonHeader) instance).clearSendTime();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BusCommonHeader();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "sequence_",
                            "category_",
                            "command_",
                            "timeout_",
                            "sendTime_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004" +
                                    "\u0003\u0004\u0004\u0004\u0005\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BusCommonHeader> parser = PARSER;
                    if (parser == null) {
                        synchronized (BusCommonHeader.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BusCommonHeader>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final BusCommonHeader DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BusCommonHeader();
            GeneratedMessageLite.registerDefaultInstance(
                    BusCommonHeader.class, DEFAULT_INSTANCE);
        }

        public static BusCommonHeader getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<BusCommonHeader> PARSER;

        public static Parser<BusCommonHeader> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Protobuf type {@code BusResult}
     */
    public  interface BusResultOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 串行化的结果数据
         * </pre>
         *
         * @return The result.
         */
        ByteString getResult();
    }
    /**
     * Protobuf type {@code BusResult}
     */
    public  static final class BusResult extends
            GeneratedMessageLite<
                    BusResult, BusResult.Builder> implements
            BusResultOrBuilder {
        public static final int RESULT_FIELD_NUMBER = 1;
        public ByteString result_ = ByteString.EMPTY;
        /**
         * <pre>
         * 串行化的结果数据
         * </pre>
         *
         * @return The result.
         */
        @Override
        public ByteString getResult() {
            return result_;
        }
        /**
         * <pre>
         * 串行化的结果数据
         * </pre>
         *
         * @param value The result to set.
         */
        private void setResult(ByteString value) {
            value.getClass();

            result_ = value;
        }
        /**
         * <pre>
         * 串行化的结果数据
         * </pre>
         */
        private void clearResult() {

            result_ = getDefaultInstance().getResult();
        }

        public static BusResult parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusResult parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusResult parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BusResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusResult parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BusResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusResult parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static BusResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusResult parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BusResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder)DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(BusResult prototype) {
            return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code BusResult}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BusResult, Builder> implements
                BusResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             * 串行化的结果数据
             * </pre>
             *
             * @return The result.
             */
            @Override
            public ByteString getResult() {
                return instance.getResult();
            }
            /**
             * <pre>
             * 串行化的结果数据
             * </pre>
             *
             * @param value The result to set.
             * @return This builder for chaining.
             */
            public Builder setResult(ByteString value) {
                copyOnWrite();
                ((BusResult) instance).setResult(value);
                return this;
            }
            /**
             * <pre>
             * 串行化的结果数据
             * </pre>
             *
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder clearResult() {
                copyOnWrite();
                ((BusResult) instance).clearResult();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BusResult();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "result_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BusResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (BusResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BusResult>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final BusResult DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BusResult();
            GeneratedMessageLite.registerDefaultInstance(
                    BusResult.class, DEFAULT_INSTANCE);
        }

        public static BusResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<BusResult> PARSER;

        public static Parser<BusResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * <pre>
     * 业务JSB的参数定义
     * </pre>
     *
     * Protobuf type {@code BusParams}
     */
    public  interface BusParamsOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The body.
         */
        ByteString getBody();
    }
    /**
     * <pre>
     * 业务JSB的参数定义
     * </pre>
     *
     * Protobuf type {@code BusParams}
     */
    public  static final class BusParams extends
            GeneratedMessageLite<
                    BusParams, BusParams.Builder> implements
            BusParamsOrBuilder {
        public static final int BODY_FIELD_NUMBER = 1;
        public ByteString body_ = ByteString.EMPTY;
        /**
         * @return The body.
         */
        @Override
        public ByteString getBody() {
            return body_;
        }
        /**
         * @param value The body to set.
         */
        private void setBody(ByteString value) {
            value.getClass();

            body_ = value;
        }
        private void clearBody() {

            body_ = getDefaultInstance().getBody();
        }

        public static BusParams parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusParams parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusParams parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusParams parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusParams parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BusParams parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusParams parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BusParams parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusParams parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static BusParams parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusParams parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BusParams parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder)DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(BusParams prototype) {
            return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 业务JSB的参数定义
         * </pre>
         *
         * Protobuf type {@code BusParams}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BusParams, Builder> implements
                BusParamsOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * @return The body.
             */
            @Override
            public ByteString getBody() {
                return instance.getBody();
            }
            /**
             * @param value The body to set.
             * @return This builder for chaining.
             */
            public Builder setBody(ByteString value) {
                copyOnWrite();
                ((BusParams) instance).setBody(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder clearBody() {
                copyOnWrite();
                ((BusParams) instance).clearBody();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BusParams();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "body_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BusParams> parser = PARSER;
                    if (parser == null) {
                        synchronized (BusParams.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BusParams>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final BusParams DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BusParams();
            GeneratedMessageLite.registerDefaultInstance(
                    BusParams.class, DEFAULT_INSTANCE);
        }

        public static BusParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<BusParams> PARSER;

        public static Parser<BusParams> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Protobuf type {@code BusReqHeader}
     */
    public  interface BusReqHeaderOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return Whether the common field is set.
         */
        boolean hasCommon();
        /**
         * @return The common.
         */
        BusCommonHeader getCommon();

        /**
         * <pre>
         * 忽略结果
         * </pre>
         *
         * @return The ignoreResult.
         */
        boolean getIgnoreResult();

        /**
         * <pre>
         * 忽略执行结果
         * </pre>
         *
         * @return The ignoreProcedure.
         */
        boolean getIgnoreProcedure();
    }
    /**
     * Protobuf type {@code BusReqHeader}
     */
    public  static final class BusReqHeader extends
            GeneratedMessageLite<
                    BusReqHeader, BusReqHeader.Builder> implements
            BusReqHeaderOrBuilder {
        public static final int COMMON_FIELD_NUMBER = 1;
        public BusCommonHeader common_;
        /**
         * @return The common.
         */
        @Override
        public BusCommonHeader getCommon() {
            return common_ == null ? BusCommonHeader.getDefaultInstance() : common_;
        }
        /**
         * @return Whether the common field is set.
         */
        @SuppressWarnings("unused")
        @Override
        public boolean hasCommon() {
            return common_ != null;
        }
        /**
         * @param value The common to set.
         */
        private void setCommon(BusCommonHeader value) {
            value.getClass();
            common_ = value;
        }
        /**
         * @param value The common to merge.
         */
        @SuppressWarnings("unused")
        private void mergeCommon(BusCommonHeader value) {
            value.getClass();
            BusCommonHeader currentValue = common_;
            if (currentValue != null &&
                    currentValue != BusCommonHeader.getDefaultInstance()) {
                common_ = BusCommonHeader.newBuilder(currentValue).mergeFrom(value)
                        .buildPartial();
            } else {
                common_ = value;
            }
        }
        private void clearCommon() { common_ = null;}

        public static final int IGNORE_RESULT_FIELD_NUMBER = 2;
        public boolean ignoreResult_;
        /**
         * <pre>
         * 忽略结果
         * </pre>
         *
         * @return The ignoreResult.
         */
        @Override
        public boolean getIgnoreResult() {
            return ignoreResult_;
        }
        /**
         * <pre>
         * 忽略结果
         * </pre>
         *
         * @param value The ignoreResult to set.
         */
        private void setIgnoreResult(boolean value) {

            ignoreResult_ = value;
        }
        /**
         * <pre>
         * 忽略结果
         * </pre>
         */
        private void clearIgnoreResult() {

            ignoreResult_ = false;
        }

        public static final int IGNORE_PROCEDURE_FIELD_NUMBER = 3;
        public boolean ignoreProcedure_;
        /**
         * <pre>
         * 忽略执行结果
         * </pre>
         *
         * @return The ignoreProcedure.
         */
        @Override
        public boolean getIgnoreProcedure() {
            return ignoreProcedure_;
        }
        /**
         * <pre>
         * 忽略执行结果
         * </pre>
         *
         * @param value The ignoreProcedure to set.
         */
        private void setIgnoreProcedure(boolean value) {

            ignoreProcedure_ = value;
        }
        /**
         * <pre>
         * 忽略执行结果
         * </pre>
         */
        private void clearIgnoreProcedure() {

            ignoreProcedure_ = false;
        }

        public static BusReqHeader parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusReqHeader parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusReqHeader parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusReqHeader parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusReqHeader parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BusReqHeader parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusReqHeader parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BusReqHeader parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusReqHeader parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static BusReqHeader parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusReqHeader parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BusReqHeader parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder)DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(BusReqHeader prototype) {
            return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code BusReqHeader}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BusReqHeader, Builder> implements
                BusReqHeaderOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * @return Whether the common field is set.
             */
            @Override
            public boolean hasCommon() {
                return instance.hasCommon();
            }
            /**
             * @return The common.
             */
            @Override
            public BusCommonHeader getCommon() {
                return instance.getCommon();
            }
            /**
             * @param value The common to set.
             * @return This builder for chaining.
             */
            public Builder setCommon(BusCommonHeader value) {
                copyOnWrite();
                ((BusReqHeader) instance).setCommon(value);
                return this;
            }
            /**
             * @param builderForValue The builder to set.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder setCommon(
                    BusCommonHeader.Builder builderForValue) {
                copyOnWrite();
                ((BusReqHeader) instance).setCommon(builderForValue.build());
                return this;
            }
            /**
             * @param value The common to merge.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder mergeCommon(BusCommonHeader value) {
                copyOnWrite();
                ((BusReqHeader) instance).mergeCommon(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder clearCommon() {  copyOnWrite();
                ((BusReqHeader) instance).clearCommon();
                return this;}

            /**
             * <pre>
             * 忽略结果
             * </pre>
             *
             * @return The ignoreResult.
             */
            @Override
            public boolean getIgnoreResult() {
                return instance.getIgnoreResult();
            }
            /**
             * <pre>
             * 忽略结果
             * </pre>
             *
             * @param value The ignoreResult to set.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder setIgnoreResult(boolean value) {
                copyOnWrite();
                ((BusReqHeader) instance).setIgnoreResult(value);
                return this;
            }
            /**
             * <pre>
             * 忽略结果
             * </pre>
             *
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder clearIgnoreResult() {
                copyOnWrite();
                ((BusReqHeader) instance).clearIgnoreResult();
                return this;
            }

            /**
             * <pre>
             * 忽略执行结果
             * </pre>
             *
             * @return The ignoreProcedure.
             */
            @Override
            public boolean getIgnoreProcedure() {
                return instance.getIgnoreProcedure();
            }
            /**
             * <pre>
             * 忽略执行结果
             * </pre>
             *
             * @param value The ignoreProcedure to set.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder setIgnoreProcedure(boolean value) {
                copyOnWrite();
                ((BusReqHeader) instance).setIgnoreProcedure(value);
                return this;
            }
            /**
             * <pre>
             * 忽略执行结果
             * </pre>
             *
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder clearIgnoreProcedure() {
                copyOnWrite();
                ((BusReqHeader) instance).clearIgnoreProcedure();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BusReqHeader();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "common_",
                            "ignoreResult_",
                            "ignoreProcedure_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0007" +
                                    "\u0003\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BusReqHeader> parser = PARSER;
                    if (parser == null) {
                        synchronized (BusReqHeader.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BusReqHeader>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final BusReqHeader DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BusReqHeader();
            GeneratedMessageLite.registerDefaultInstance(
                    BusReqHeader.class, DEFAULT_INSTANCE);
        }

        public static BusReqHeader getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<BusReqHeader> PARSER;

        public static Parser<BusReqHeader> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Protobuf type {@code BusRspHeader}
     */
    public  interface BusRspHeaderOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return Whether the common field is set.
         */
        boolean hasCommon();
        /**
         * @return The common.
         */
        BusCommonHeader getCommon();

        /**
         * <pre>
         * 状态
         * </pre>
         *
         * @return The enum numeric value on the wire for status.
         */
        int getStatusValue();
        /**
         * <pre>
         * 状态
         * </pre>
         *
         * @return The status.
         */
        BusRspStatus getStatus();

        /**
         * <pre>
         * 错误类型
         * </pre>
         *
         * @return The errorType.
         */
        int getErrorType();

        /**
         * <pre>
         * 错误码
         * </pre>
         *
         * @return The errorCode.
         */
        int getErrorCode();

        /**
         * <pre>
         * 错误信息
         * </pre>
         *
         * @return Whether the errorMsg field is set.
         */
        boolean hasErrorMsg();
        /**
         * <pre>
         * 错误信息
         * </pre>
         *
         * @return The errorMsg.
         */
        String getErrorMsg();
        /**
         * <pre>
         * 错误信息
         * </pre>
         *
         * @return The bytes for errorMsg.
         */
        ByteString
        getErrorMsgBytes();

        /**
         * <pre>
         * 错误信息Tips
         * </pre>
         *
         * @return Whether the errorTips field is set.
         */
        boolean hasErrorTips();
        /**
         * <pre>
         * 错误信息Tips
         * </pre>
         *
         * @return The errorTips.
         */
        String getErrorTips();
        /**
         * <pre>
         * 错误信息Tips
         * </pre>
         *
         * @return The bytes for errorTips.
         */
        ByteString
        getErrorTipsBytes();
    }
    /**
     * Protobuf type {@code BusRspHeader}
     */
    public  static final class BusRspHeader extends
            GeneratedMessageLite<
                    BusRspHeader, BusRspHeader.Builder> implements
            BusRspHeaderOrBuilder {
        // bit 0: errorMsg set, bit 1: errorTips set
        public int bitField0_;
        public static final int COMMON_FIELD_NUMBER = 1;
        public BusCommonHeader common_;
        /**
         * @return Whether the common field is set.
         */
        @Override
        public boolean hasCommon() {
            return common_ != null;
        }

        /**
         * @return The common.
         */
        @Override
        public BusCommonHeader getCommon() {
            return common_ == null ? BusCommonHeader.getDefaultInstance() : common_;
        }
        /**
         * @param value The common to set.
         */
        private void setCommon(BusCommonHeader value) {
            value.getClass();
            common_ = value;
        }
        /**
         * @param value The common to merge.
         */
        @SuppressWarnings("unused")
        private void mergeCommon(BusCommonHeader value) {
            value.getClass();
            BusCommonHeader currentValue = common_;
            if (currentValue != null &&
                    currentValue != BusCommonHeader.getDefaultInstance()) {
                common_ = BusCommonHeader.newBuilder(currentValue).mergeFrom(value)
                        .buildPartial();
            } else {
                common_ = value;
            }
        }
        private void clearCommon() { common_ = null;}

        public static final int STATUS_FIELD_NUMBER = 2;
        public int status_;
        /**
         * <pre>
         * 状态
         * </pre>
         *
         * @return The enum numeric value on the wire for status.
         */
        @Override
        public int getStatusValue() {
            return status_;
        }
        /**
         * <pre>
         * 状态
         * </pre>
         *
         * @return The status.
         */
        @Override
        public BusRspStatus getStatus() {
            BusRspStatus result = BusRspStatus.forNumber(status_);
            return result == null ? BusRspStatus.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 状态
         * </pre>
         *
         * @param value The enum numeric value on the wire for status to set.
         */
        private void setStatusValue(int value) {
            status_ = value;
        }
        /**
         * <pre>
         * 状态
         * </pre>
         *
         * @param value The status to set.
         */
        private void setStatus(BusRspStatus value) {
            status_ = value.getNumber();

        }
        /**
         * <pre>
         * 状态
         * </pre>
         */
        private void clearStatus() {

            status_ = 0;
        }

        public static final int ERROR_TYPE_FIELD_NUMBER = 3;
        public int errorType_;
        /**
         * <pre>
         * 错误类型
         * </pre>
         *
         * @return The errorType.
         */
        @Override
        public int getErrorType() {
            return errorType_;
        }
        /**
         * <pre>
         * 错误类型
         * </pre>
         *
         * @param value The errorType to set.
         */
        private void setErrorType(int value) {
            errorType_ = value;
        }
        /**
         * <pre>
         * 错误类型
         * </pre>
         */
        private void clearErrorType() {

            errorType_ = 0;
        }

        public static final int ERROR_CODE_FIELD_NUMBER = 4;
        public int errorCode_;
        /**
         * <pre>
         * 错误码
         * </pre>
         *
         * @return The errorCode.
         */
        @Override
        public int getErrorCode() {
            return errorCode_;
        }
        /**
         * <pre>
         * 错误码
         * </pre>
         *
         * @param value The errorCode to set.
         */
        private void setErrorCode(int value) {
            errorCode_ = value;
        }
        /**
         * <pre>
         * 错误码
         * </pre>
         */
        private void clearErrorCode() {

            errorCode_ = 0;
        }

        public static final int ERROR_MSG_FIELD_NUMBER = 5;
        public String errorMsg_ = "";
        /**
         * <pre>
         * 错误信息
         * </pre>
         *
         * @return Whether the errorMsg field is set.
         */
        @Override
        public boolean hasErrorMsg() {
            return (bitField0_ & 1) != 0;
        }
        /**
         * <pre>
         * 错误信息
         * </pre>
         *
         * @return The errorMsg.
         */
        @Override
        public String getErrorMsg() {
            return errorMsg_;
        }
        /**
         * <pre>
         * 错误信息
         * </pre>
         *
         * @return The bytes for errorMsg.
         */
        @Override
        public ByteString
        getErrorMsgBytes() {
            return ByteString.copyFromUtf8(errorMsg_);
        }
        /**
         * <pre>
         * 错误信息
         * </pre>
         *
         * @param value The errorMsg to set.
         */
        private void setErrorMsg(
                String value) {
            value.getClass();
            bitField0_ |= 1;
            errorMsg_ = value;
        }
        /**
         * <pre>
         * 错误信息
         * </pre>
         */
        private void clearErrorMsg() {
            bitField0_ &= ~1;
            errorMsg_ = getDefaultInstance().getErrorMsg();
        }
        /**
         * <pre>
         * 错误信息
         * </pre>
         *
         * @param value The bytes for errorMsg to set.
         */
        private void setErrorMsgBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            errorMsg_ = value.toStringUtf8();
            bitField0_ |= 1;
        }

        public static final int ERROR_TIPS_FIELD_NUMBER = 6;
        public String errorTips_ = "";
        /**
         * <pre>
         * 错误信息Tips
         * </pre>
         *
         * @return Whether the errorTips field is set.
         */
        @Override
        public boolean hasErrorTips() {
            return (bitField0_ & 2) != 0;
        }
        /**
         * <pre>
         * 错误信息Tips
         * </pre>
         *
         * @return The errorTips.
         */
        @Override
        public String getErrorTips() {
            return errorTips_;
        }
        /**
         * <pre>
         * 错误信息Tips
         * </pre>
         *
         * @return The bytes for errorTips.
         */
        @Override
        public ByteString
        getErrorTipsBytes() {
            return ByteString.copyFromUtf8(errorTips_);
        }
        /**
         * <pre>
         * 错误信息Tips
         * </pre>
         *
         * @param value The errorTips to set.
         */
        private void setErrorTips(
                String value) {
            value.getClass();
            bitField0_ |= 2;
            errorTips_ = value;
        }
        /**
         * <pre>
         * 错误信息Tips
         * </pre>
         */
        private void clearErrorTips() {
            bitField0_ &= ~2;
            errorTips_ = getDefaultInstance().getErrorTips();
        }
        /**
         * <pre>
         * 错误信息Tips
         * </pre>
         *
         * @param value The bytes for errorTips to set.
         */
        private void setErrorTipsBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            errorTips_ = value.toStringUtf8();
            bitField0_ |= 2;
        }

        public static BusRspHeader parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusRspHeader parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusRspHeader parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusRspHeader parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusRspHeader parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BusRspHeader parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusRspHeader parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BusRspHeader parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusRspHeader parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static BusRspHeader parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusRspHeader parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BusRspHeader parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder)DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(BusRspHeader prototype) {
            return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code BusRspHeader}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BusRspHeader, Builder> implements
                BusRspHeaderOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * @return Whether the common field is set.
             */
            @Override
            public boolean hasCommon() {
                return instance.hasCommon();
            }
            /**
             * @return The common.
             */
            @Override
            public BusCommonHeader getCommon() {
                return instance.getCommon();
            }
            /**
             * @param value The common to set.
             * @return This builder for chaining.
             */
            public Builder setCommon(BusCommonHeader value) {
                copyOnWrite();
                ((BusRspHeader) instance).setCommon(value);
                return this;
            }
            /**
             * @param builderForValue The builder to set.
             * @return This builder for chaining.
             */
            public Builder setCommon(
                    BusCommonHeader.Builder builderForValue) {
                copyOnWrite();
                ((BusRspHeader) instance).setCommon(builderForValue.build());
                return this;
            }
            /**
             * @param value The common to merge.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder mergeCommon(BusCommonHeader value) {
                copyOnWrite();
                ((BusRspHeader) instance).mergeCommon(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder clearCommon() {  copyOnWrite();
                ((BusRspHeader) instance).clearCommon();
                return this;}

            /**
             * <pre>
             * 状态
             * </pre>
             *
             * @return The enum numeric value on the wire for status.
             */
            @Override
            public int getStatusValue() {
                return instance.getStatusValue();
            }
            /**
             * <pre>
             * 状态
             * </pre>
             *
             * @param value The enum numeric value on the wire for status to set.
             * @return This builder for chaining.
             */
            public Builder setStatusValue(int value) {
                copyOnWrite();
                ((BusRspHeader) instance).setStatusValue(value);
                return this;
            }
            /**
             * <pre>
             * 状态
             * </pre>
             *
             * @return The status.
             */
            @Override
            public BusRspStatus getStatus() {
                return instance.getStatus();
            }
            /**
             * <pre>
             * 状态
             * </pre>
             *
             * @param value The status to set.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder setStatus(BusRspStatus value) {
                copyOnWrite();
                ((BusRspHeader) instance).setStatus(value);
                return this;
            }
            /**
             * <pre>
             * 状态
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearStatus() {
                copyOnWrite();
                ((BusRspHeader) instance).clearStatus();
                return this;
            }

            /**
             * <pre>
             * 错误类型
             * </pre>
             *
             * @return The errorType.
             */
            @Override
            public int getErrorType() {
                return instance.getErrorType();
            }
            /**
             * <pre>
             * 错误类型
             * </pre>
             *
             * @param value The errorType to set.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder setErrorType(int value) {
                copyOnWrite();
                ((BusRspHeader) instance).setErrorType(value);
                return this;
            }

            /**
             * <pre>
             * 错误类型
             * </pre>
             *
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder clearErrorType() {
                copyOnWrite();
                ((BusRspHeader) instance).clearErrorType();
                return this;
            }

            /**
             * <pre>
             * 错误码
             * </pre>
             *
             * @return The errorCode.
             */
            @Override
            public int getErrorCode() {
                return instance.getErrorCode();
            }
            /**
             * <pre>
             * 错误码
             * </pre>
             *
             * @param value The errorCode to set.
             * @return This builder for chaining.
             */
            public Builder setErrorCode(int value) {
                copyOnWrite();
                ((BusRspHeader) instance).setErrorCode(value);
                return this;
            }

            /**
             * <pre>
             * 错误码
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearErrorCode() {
                copyOnWrite();
                ((BusRspHeader) instance).clearErrorCode();
                return this;
            }

            /**
             * <pre>
             * 错误信息
             * </pre>
             *
             * @return Whether the errorMsg field is set.
             */
            @Override
            public boolean hasErrorMsg() {
                return instance.hasErrorMsg();
            }
            /**
             * <pre>
             * 错误信息
             * </pre>
             *
             * @return The errorMsg.
             */
            @Override
            public String getErrorMsg() {
                return instance.getErrorMsg();
            }
            /**
             * <pre>
             * 错误信息
             * </pre>
             *
             * @return The bytes for errorMsg.
             */
            @Override
            public ByteString
            getErrorMsgBytes() {
                return instance.getErrorMsgBytes();
            }
            /**
             * <pre>
             * 错误信息
             * </pre>
             *
             * @param value The errorMsg to set.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder setErrorMsg(
                    String value) {
                copyOnWrite();
                ((BusRspHeader) instance).setErrorMsg(value);
                return this;
            }
            /**
             * <pre>
             * 错误信息
             * </pre>
             *
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder clearErrorMsg() {
                copyOnWrite();
                ((BusRspHeader) instance).clearErrorMsg();
                return this;
            }
            /**
             * <pre>
             * 错误信息
             * </pre>
             *
             * @param value The bytes for errorMsg to set.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder setErrorMsgBytes(
                    ByteString value) {
                copyOnWrite();
                ((BusRspHeader) instance).setErrorMsgBytes(value);
                return this;
            }

            /**
             * <pre>
             * 错误信息Tips
             * </pre>
             *
             * @return Whether the errorTips field is set.
             */
            @Override
            public boolean hasErrorTips() {
                return instance.hasErrorTips();
            }
            /**
             * <pre>
             * 错误信息Tips
             * </pre>
             *
             * @return The errorTips.
             */
            @Override
            public String getErrorTips() {
                return instance.getErrorTips();
            }
            /**
             * <pre>
             * 错误信息Tips
             * </pre>
             *
             * @return The bytes for errorTips.
             */
            @Override
            public ByteString
            getErrorTipsBytes() {
                return instance.getErrorTipsBytes();
            }
            /**
             * <pre>
             * 错误信息Tips
             * </pre>
             *
             * @param value The errorTips to set.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder setErrorTips(
                    String value) {
                copyOnWrite();
                ((BusRspHeader) instance).setErrorTips(value);
                return this;
            }
            /**
             * <pre>
             * 错误信息Tips
             * </pre>
             *
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder clearErrorTips() {
                copyOnWrite();
                ((BusRspHeader) instance).clearErrorTips();
                return this;
            }
            /**
             * <pre>
             * 错误信息Tips
             * </pre>
             *
             * @param value The bytes for errorTips to set.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder setErrorTipsBytes(
                    ByteString value) {
                copyOnWrite();
                ((BusRspHeader) instance).setErrorTipsBytes(value);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BusRspHeader();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "common_",
                            "status_",
                            "errorType_",
                            "errorCode_",
                            "errorMsg_",
                            "errorTips_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002\f\u0003" +
                                    "\u0004\u0004\u0004\u0005\u1208\u0000\u0006\u1208\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BusRspHeader> parser = PARSER;
                    if (parser == null) {
                        synchronized (BusRspHeader.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BusRspHeader>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final BusRspHeader DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BusRspHeader();
            GeneratedMessageLite.registerDefaultInstance(
                    BusRspHeader.class, DEFAULT_INSTANCE);
        }

        public static BusRspHeader getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<BusRspHeader> PARSER;

        public static Parser<BusRspHeader> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Protobuf type {@code BusRequest}
     */
    public  interface BusRequestOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * JSB Req
         * </pre>
         *
         * @return Whether the reqHeader field is set.
         */
        boolean hasReqHeader();
        /**
         * <pre>
         * JSB Req
         * </pre>
         *
         * @return The reqHeader.
         */
        BusReqHeader getReqHeader();

        /**
         * <pre>
         * JSB业务参数
         * </pre>
         *
         * @return Whether the reqParams field is set.
         */
        boolean hasReqParams();
        /**
         * <pre>
         * JSB业务参数
         * </pre>
         *
         * @return The reqParams.
         */
        BusParams getReqParams();
    }
    /**
     * Protobuf type {@code BusRequest}
     */
    public  static final class BusRequest extends
            GeneratedMessageLite<
                    BusRequest, BusRequest.Builder> implements
            BusRequestOrBuilder {
        public static final int REQ_HEADER_FIELD_NUMBER = 1;
        public BusReqHeader reqHeader_;
        /**
         * <pre>
         * JSB Req
         * </pre>
         *
         * @return The reqHeader.
         */
        @Override
        public BusReqHeader getReqHeader() {
            return reqHeader_ == null ? BusReqHeader.getDefaultInstance() : reqHeader_;
        }
        /**
         * <pre>
         * JSB Req
         * </pre>
         *
         * @return Whether the reqHeader field is set.
         */
        @SuppressWarnings("unused")
        @Override
        public boolean hasReqHeader() {
            return reqHeader_ != null;
        }
        /**
         * <pre>
         * JSB Req
         * </pre>
         *
         * @param value The reqHeader to set.
         */
        private void setReqHeader(BusReqHeader value) {
            value.getClass();
            reqHeader_ = value;
        }
        /**
         * <pre>
         * JSB Req
         * </pre>
         *
         * @param value The reqHeader to merge.
         */
        @SuppressWarnings("unused")
        private void mergeReqHeader(BusReqHeader value) {
            value.getClass();
            BusReqHeader currentValue = reqHeader_;
            if (currentValue != null &&
                    currentValue != BusReqHeader.getDefaultInstance()) {
                reqHeader_ = BusReqHeader.newBuilder(currentValue).mergeFrom(value)
                        .buildPartial();
            } else {
                reqHeader_ = value;
            }
        }
        /**
         * <pre>
         * JSB Req
         * </pre>
         */
        private void clearReqHeader() { reqHeader_ = null;}

        public static final int REQ_PARAMS_FIELD_NUMBER = 3;
        public BusParams reqParams_;
        /**
         * <pre>
         * JSB业务参数
         * </pre>
         *
         * @return The reqParams.
         */
        @Override
        public BusParams getReqParams() {
            return reqParams_ == null ? BusParams.getDefaultInstance() : reqParams_;
        }
        /**
         * <pre>
         * JSB业务参数
         * </pre>
         *
         * @return Whether the reqParams field is set.
         */
        @SuppressWarnings("unused")
        @Override
        public boolean hasReqParams() {
            return reqParams_ != null;
        }
        /**
         * <pre>
         * JSB业务参数
         * </pre>
         *
         * @param value The reqParams to set.
         */
        private void setReqParams(BusParams value) {
            value.getClass();
            reqParams_ = value;
        }
        /**
         * <pre>
         * JSB业务参数
         * </pre>
         *
         * @param value The reqParams to merge.
         */
        private void mergeReqParams(BusParams value) {
            value.getClass();
            BusParams currentValue = reqParams_;
            if (currentValue != null &&
                    currentValue != BusParams.getDefaultInstance()) {
                reqParams_ = BusParams.newBuilder(currentValue).mergeFrom(value)
                        .buildPartial();
            } else {
                reqParams_ = value;
            }
        }
        /**
         * <pre>
         * JSB业务参数
         * </pre>
         */
        private void clearReqParams() { reqParams_ = null;}

        public static BusRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BusRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BusRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static BusRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusRequest parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BusRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder)DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(BusRequest prototype) {
            return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code BusRequest}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BusRequest, Builder> implements
                BusRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             * JSB Req
             * </pre>
             *
             * @return Whether the reqHeader field is set.
             */
            @Override
            public boolean hasReqHeader() {
                return instance.hasReqHeader();
            }
            /**
             * <pre>
             * JSB Req
             * </pre>
             *
             * @return The reqHeader.
             */
            @Override
            public BusReqHeader getReqHeader() {
                return instance.getReqHeader();
            }
            /**
             * <pre>
             * JSB Req
             * </pre>
             *
             * @param value The reqHeader to set.
             * @return This builder for chaining.
             */
            public Builder setReqHeader(BusReqHeader value) {
                copyOnWrite();
                ((BusRequest) instance).setReqHeader(value);
                return this;
            }
            /**
             * <pre>
             * JSB Req
             * </pre>
             *
             * @param builderForValue The builder to set.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder setReqHeader(
                    BusReqHeader.Builder builderForValue) {
                copyOnWrite();
                ((BusRequest) instance).setReqHeader(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * JSB Req
             * </pre>
             *
             * @param value The reqHeader to merge.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder mergeReqHeader(BusReqHeader value) {
                copyOnWrite();
                ((BusRequest) instance).mergeReqHeader(value);
                return this;
            }
            /**
             * <pre>
             * JSB Req
             * </pre>
             *
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder clearReqHeader() {  copyOnWrite();
                ((BusRequest) instance).clearReqHeader();
                return this;}

            /**
             * <pre>
             * JSB业务参数
             * </pre>
             *
             * @return Whether the reqParams field is set.
             */
            @Override
            public boolean hasReqParams() {
                return instance.hasReqParams();
            }
            /**
             * <pre>
             * JSB业务参数
             * </pre>
             *
             * @return The reqParams.
             */
            @Override
            public BusParams getReqParams() {
                return instance.getReqParams();
            }
            /**
             * <pre>
             * JSB业务参数
             * </pre>
             *
             * @param value The reqParams to set.
             * @return This builder for chaining.
             */
            public Builder setReqParams(BusParams value) {
                copyOnWrite();
                ((BusRequest) instance).setReqParams(value);
                return this;
            }
            /**
             * <pre>
             * JSB业务参数
             * </pre>
             *
             * @param builderForValue The builder to set.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder setReqParams(
                    BusParams.Builder builderForValue) {
                copyOnWrite();
                ((BusRequest) instance).setReqParams(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * JSB业务参数
             * </pre>
             *
             * @param value The reqParams to merge.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder mergeReqParams(BusParams value) {
                copyOnWrite();
                ((BusRequest) instance).mergeReqParams(value);
                return this;
            }
            /**
             * <pre>
             * JSB业务参数
             * </pre>
             *
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder clearReqParams() {  copyOnWrite();
                ((BusRequest) instance).clearReqParams();
                return this;}
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BusRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "reqHeader_",
                            "reqParams_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0000\u0000\u0001\t\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BusRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (BusRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BusRequest>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final BusRequest DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BusRequest();
            GeneratedMessageLite.registerDefaultInstance(
                    BusRequest.class, DEFAULT_INSTANCE);
        }

        public static BusRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<BusRequest> PARSER;

        public static Parser<BusRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Protobuf type {@code BusResponse}
     */
    public  interface BusResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * JSB Rsp
         * </pre>
         *
         * @return Whether the rspHeader field is set.
         */
        boolean hasRspHeader();
        /**
         * <pre>
         * JSB Rsp
         * </pre>
         *
         * @return The rspHeader.
         */
        BusRspHeader getRspHeader();

        /**
         * <pre>
         * JSB业务返回
         * </pre>
         *
         * @return Whether the rspResult field is set.
         */
        boolean hasRspResult();
        /**
         * <pre>
         * JSB业务返回
         * </pre>
         *
         * @return The rspResult.
         */
        BusResult getRspResult();
    }
    /**
     * Protobuf type {@code BusResponse}
     */
    public static final class BusResponse extends
            GeneratedMessageLite<
                    BusResponse, BusResponse.Builder> implements
            BusResponseOrBuilder {
        public static final int RSP_HEADER_FIELD_NUMBER = 1;
        public BusRspHeader rspHeader_;
        /**
         * <pre>
         * JSB Rsp
         * </pre>
         *
         * @return The rspHeader.
         */
        @Override
        public BusRspHeader getRspHeader() {
            return rspHeader_ == null ? BusRspHeader.getDefaultInstance() : rspHeader_;
        }
        /**
         * <pre>
         * JSB Rsp
         * </pre>
         *
         * @return Whether the rspHeader field is set.
         */
        @SuppressWarnings("unused")
        @Override
        public boolean hasRspHeader() {
            return rspHeader_ != null;
        }
        /**
         * <pre>
         * JSB Rsp
         * </pre>
         *
         * @param value The rspHeader to set.
         */
        private void setRspHeader(BusRspHeader value) {
            value.getClass();
            rspHeader_ = value;
        }
        /**
         * <pre>
         * JSB Rsp
         * </pre>
         *
         * @param value The rspHeader to merge.
         */
        private void mergeRspHeader(BusRspHeader value) {
            value.getClass();
            BusRspHeader currentValue = rspHeader_;
            if (currentValue != null &&
                    currentValue != BusRspHeader.getDefaultInstance()) {
                rspHeader_ = BusRspHeader.newBuilder(currentValue).mergeFrom(value)
                        .buildPartial();
            } else {
                rspHeader_ = value;
            }
        }
        /**
         * <pre>
         * JSB Rsp
         * </pre>
         */
        private void clearRspHeader() { rspHeader_ = null;}

        public static final int RSP_RESULT_FIELD_NUMBER = 2;
        public BusResult rspResult_;
        /**
         * <pre>
         * JSB业务返回
         * </pre>
         *
         * @return The rspResult.
         */
        @Override
        public BusResult getRspResult() {
            return rspResult_ == null ? BusResult.getDefaultInstance() : rspResult_;
        }
        /**
         * <pre>
         * JSB业务返回
         * </pre>
         *
         * @return Whether the rspResult field is set.
         */
        @SuppressWarnings("unused")
        @Override
        public boolean hasRspResult() {
            return rspResult_ != null;
        }
        /**
         * <pre>
         * JSB业务返回
         * </pre>
         *
         * @param value The rspResult to set.
         */
        private void setRspResult(BusResult value) {
            value.getClass();
            rspResult_ = value;
        }
        /**
         * <pre>
         * JSB业务返回
         * </pre>
         *
         * @param value The rspResult to merge.
         */
        @SuppressWarnings("unused")
        private void mergeRspResult(BusResult value) {
            value.getClass();
            BusResult currentValue = rspResult_;
            if (currentValue != null &&
                    currentValue != BusResult.getDefaultInstance()) {
                rspResult_ = BusResult.newBuilder(currentValue).mergeFrom(value)
                        .buildPartial();
            } else {
                rspResult_ = value;
            }
        }
        /**
         * <pre>
         * JSB业务返回
         * </pre>
         */
        private void clearRspResult() { rspResult_ = null;}

        public static BusResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BusResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BusResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static BusResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BusResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder)DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(BusResponse prototype) {
            return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code BusResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BusResponse, Builder> implements
                BusResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             * JSB Rsp
             * </pre>
             *
             * @return Whether the rspHeader field is set.
             */
            @Override
            public boolean hasRspHeader() {
                return instance.hasRspHeader();
            }
            /**
             * <pre>
             * JSB Rsp
             * </pre>
             *
             * @return The rspHeader.
             */
            @Override
            public BusRspHeader getRspHeader() {
                return instance.getRspHeader();
            }
            /**
             * <pre>
             * JSB Rsp
             * </pre>
             *
             * @param value The rspHeader to set.
             * @return This builder for chaining.
             */
            public Builder setRspHeader(BusRspHeader value) {
                copyOnWrite();
                ((BusResponse) instance).setRspHeader(value);
                return this;
            }
            /**
             * <pre>
             * JSB Rsp
             * </pre>
             *
             * @param builderForValue The builder to set.
             * @return This builder for chaining.
             */
            public Builder setRspHeader(
                    BusRspHeader.Builder builderForValue) {
                copyOnWrite();
                ((BusResponse) instance).setRspHeader(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * JSB Rsp
             * </pre>
             *
             * @param value The rspHeader to merge.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder mergeRspHeader(BusRspHeader value) {
                copyOnWrite();
                ((BusResponse) instance).mergeRspHeader(value);
                return this;
            }
            /**
             * <pre>
             * JSB Rsp
             * </pre>
             *
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder clearRspHeader() {  copyOnWrite();
                ((BusResponse) instance).clearRspHeader();
                return this;}

            /**
             * <pre>
             * JSB业务返回
             * </pre>
             *
             * @return Whether the rspResult field is set.
             */
            @Override
            public boolean hasRspResult() {
                return instance.hasRspResult();
            }
            /**
             * <pre>
             * JSB业务返回
             * </pre>
             *
             * @return The rspResult.
             */
            @Override
            public BusResult getRspResult() {
                return instance.getRspResult();
            }
            /**
             * <pre>
             * JSB业务返回
             * </pre>
             *
             * @param value The rspResult to set.
             * @return This builder for chaining.
             */
            public Builder setRspResult(BusResult value) {
                copyOnWrite();
                ((BusResponse) instance).setRspResult(value);
                return this;
            }
            /**
             * <pre>
             * JSB业务返回
             * </pre>
             *
             * @param builderForValue The builder to set.
             * @return This builder for chaining.
             */
            public Builder setRspResult(
                    BusResult.Builder builderForValue) {
                copyOnWrite();
                ((BusResponse) instance).setRspResult(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * JSB业务返回
             * </pre>
             *
             * @param value The rspResult to merge.
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder mergeRspResult(BusResult value) {
                copyOnWrite();
                ((BusResponse) instance).mergeRspResult(value);
                return this;
            }
            /**
             * <pre>
             * JSB业务返回
             * </pre>
             *
             * @return This builder for chaining.
             */
            @SuppressWarnings("unused")
            public Builder clearRspResult() {  copyOnWrite();
                ((BusResponse) instance).clearRspResult();
                return this;}
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BusResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "rspHeader_",
                            "rspResult_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BusResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (BusResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BusResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final BusResponse DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new BusResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    BusResponse.class, DEFAULT_INSTANCE);
        }

        public static BusResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<BusResponse> PARSER;

        public static Parser<BusResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Protobuf enum {@code BusErrorType}
     */
    public enum BusErrorType
            implements Internal.EnumLite {
        /**
         * <pre>
         * 默认
         * </pre>
         *
         * <code>BusErrorType_Default = 0;</code>
         */
        BusErrorType_Default(0),

        /**
         * <pre>
         * 通道相关错误
         * </pre>
         *
         * <code>BusErrorType_Bus = 1;</code>
         */
        BusErrorType_Bus(1),

        /**
         * <pre>
         * 业务执行相关错误
         * </pre>
         *
         * <code>BusErrorType_Biz = 2;</code>
         */
        BusErrorType_Biz(2),

        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         * 默认
         * </pre>
         *
         * <code>BusErrorType_Default = 0;</code>
         */
        public static final int BusErrorType_Default_VALUE = 0;
        /**
         * <pre>
         * 通道相关错误
         * </pre>
         *
         * <code>BusErrorType_Bus = 1;</code>
         */
        public static final int BusErrorType_Bus_VALUE = 1;
        /**
         * <pre>
         * 业务执行相关错误
         * </pre>
         *
         * <code>BusErrorType_Biz = 2;</code>
         */
        public static final int BusErrorType_Biz_VALUE = 2;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static BusErrorType valueOf(int value) {
            return forNumber(value);
        }

        public static BusErrorType forNumber(int value) {
            switch (value) {
                case 0: return BusErrorType_Default;
                case 1: return BusErrorType_Bus;
                case 2: return BusErrorType_Biz;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<BusErrorType>
        internalGetValueMap() {
            return internalValueMap;
        }
        public static final Internal.EnumLiteMap<
                BusErrorType> internalValueMap =
                new Internal.EnumLiteMap<BusErrorType>() {
                    @Override
                    public BusErrorType findValueByNumber(int number) {
                        return BusErrorType.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return BusErrorTypeVerifier.INSTANCE;
        }

        public static final class BusErrorTypeVerifier implements
                Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new BusErrorTypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return BusErrorType.forNumber(number) != null;
            }
        };

        public final int value;

        BusErrorType(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code BusErrorCode}
     */
    public enum BusErrorCode
            implements Internal.EnumLite {
        /**
         * <code>BusErrorCode_Success = 0;</code>
         */
        BusErrorCode_Success(0),

        /**
         * <code>BusErrorCode_Channel_Not_Exists = 1;</code>
         */
        BusErrorCode_Channel_Not_Exists(1),

        /**
         * <code>BusErrorCode_Route_Not_Exists = 2;</code>
         */
        BusErrorCode_Route_Not_Exists(2),

        /**
         * <code>BusErrorCode_UnKnown = 3;</code>
         */
        BusErrorCode_UnKnown(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>BusErrorCode_Success = 0;</code>
         */
        public static final int BusErrorCode_Success_VALUE = 0;
        /**
         * <code>BusErrorCode_Channel_Not_Exists = 1;</code>
         */
        public static final int BusErrorCode_Channel_Not_Exists_VALUE = 1;
        /**
         * <code>BusErrorCode_Route_Not_Exists = 2;</code>
         */
        public static final int BusErrorCode_Route_Not_Exists_VALUE = 2;
        /**
         * <code>BusErrorCode_UnKnown = 3;</code>
         */
        public static final int BusErrorCode_UnKnown_VALUE = 3;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static BusErrorCode valueOf(int value) {
            return forNumber(value);
        }

        public static BusErrorCode forNumber(int value) {
            switch (value) {
                case 0: return BusErrorCode_Success;
                case 1: return BusErrorCode_Channel_Not_Exists;
                case 2: return BusErrorCode_Route_Not_Exists;
                case 3: return BusErrorCode_UnKnown;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<BusErrorCode>
        internalGetValueMap() {
            return internalValueMap;
        }
        public static final Internal.EnumLiteMap<
                BusErrorCode> internalValueMap =
                new Internal.EnumLiteMap<BusErrorCode>() {
                    @Override
                    public BusErrorCode findValueByNumber(int number) {
                        return BusErrorCode.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return BusErrorCodeVerifier.INSTANCE;
        }

        public static final class BusErrorCodeVerifier implements
                Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new BusErrorCodeVerifier();
            @Override
            public boolean isInRange(int number) {
                return BusErrorCode.forNumber(number) != null;
            }
        };

        public final int value;

        BusErrorCode(int value) {
            this.value = value;
        }
    }

    /**
     * <pre>
     * 服务分类
     * </pre>
     *
     * Protobuf enum {@code ServiceCategory}
     */
    public enum ServiceCategory
            implements Internal.EnumLite {
        /**
         * <pre>
         * 上传日志
         * </pre>
         *
         * <code>ServiceCategory_Momercury_Log = 0;</code>
         */
        ServiceCategory_Momercury_Log(0),

        /**
         * <code>ServiceCategory_Momercury_httf = 1;</code>
         */
        ServiceCategory_Momercury_httf(1),

        /**
         * <code>ServiceCategory_MoMars_Lpc = 3;</code>
         */
        ServiceCategory_MoMars_Lpc(3),

        /**
         * <pre>
         * 数据接收
         * </pre>
         *
         * <code>ServiceCategory_MoMars_Message_Receiver = 4;</code>
         */
        ServiceCategory_MoMars_Message_Receiver(4),

        /**
         * <pre>
         * 数据上报
         * </pre>
         *
         * <code>ServiceCategory_Data_Report = 5;</code>
         */
        ServiceCategory_Data_Report(5),

        /**
         * <pre>
         * 日志重定向
         * </pre>
         *
         * <code>ServiceCategory_LogRediect_Receiver = 6;</code>
         */
        ServiceCategory_LogRediect_Receiver(6),

        /**
         * <pre>
         * livechecker拨测应答
         * </pre>
         *
         * <code>ServiceCategory_NetChecker = 7;</code>
         */
        ServiceCategory_NetChecker(7),

        /**
         * <pre>
         * livechecker拨测下发
         * </pre>
         *
         * <code>ServiceCategory_NetChecker_Push = 8;</code>
         */
        ServiceCategory_NetChecker_Push(8),

        /**
         * <pre>
         * 端内的服务事件处理
         * </pre>
         *
         * <code>ServiceCategory_Event_Push = 9;</code>
         */
        ServiceCategory_Event_Push(9),

        /**
         * <pre>
         * 端内的服务执行处理
         * </pre>
         *
         * <code>ServiceCategory_Service_Execute_Push = 10;</code>
         */
        ServiceCategory_Service_Execute_Push(10),
        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         * 上传日志
         * </pre>
         *
         * <code>ServiceCategory_Momercury_Log = 0;</code>
         */
        public static final int ServiceCategory_Momercury_Log_VALUE = 0;
        /**
         * <code>ServiceCategory_Momercury_httf = 1;</code>
         */
        public static final int ServiceCategory_Momercury_httf_VALUE = 1;
        /**
         * <code>ServiceCategory_MoMars_Lpc = 3;</code>
         */
        public static final int ServiceCategory_MoMars_Lpc_VALUE = 3;
        /**
         * <pre>
         * 数据接收
         * </pre>
         *
         * <code>ServiceCategory_MoMars_Message_Receiver = 4;</code>
         */
        public static final int ServiceCategory_MoMars_Message_Receiver_VALUE = 4;
        /**
         * <pre>
         * 数据上报
         * </pre>
         *
         * <code>ServiceCategory_Data_Report = 5;</code>
         */
        public static final int ServiceCategory_Data_Report_VALUE = 5;
        /**
         * <pre>
         * 日志重定向
         * </pre>
         *
         * <code>ServiceCategory_LogRediect_Receiver = 6;</code>
         */
        public static final int ServiceCategory_LogRediect_Receiver_VALUE = 6;
        /**
         * <pre>
         * livechecker拨测应答
         * </pre>
         *
         * <code>ServiceCategory_NetChecker = 7;</code>
         */
        public static final int ServiceCategory_NetChecker_VALUE = 7;
        /**
         * <pre>
         * livechecker拨测下发
         * </pre>
         *
         * <code>ServiceCategory_NetChecker_Push = 8;</code>
         */
        public static final int ServiceCategory_NetChecker_Push_VALUE = 8;
        /**
         * <pre>
         * 端内的服务事件处理
         * </pre>
         *
         * <code>ServiceCategory_Event_Push = 9;</code>
         */
        public static final int ServiceCategory_Event_Push_VALUE = 9;
        /**
         * <pre>
         * 端内的服务执行处理
         * </pre>
         *
         * <code>ServiceCategory_Service_Execute_Push = 10;</code>
         */
        public static final int ServiceCategory_Service_Execute_Push_VALUE = 10;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ServiceCategory valueOf(int value) {
            return forNumber(value);
        }

        public static ServiceCategory forNumber(int value) {
            switch (value) {
                case 0: return ServiceCategory_Momercury_Log;
                case 1: return ServiceCategory_Momercury_httf;
                case 3: return ServiceCategory_MoMars_Lpc;
                case 4: return ServiceCategory_MoMars_Message_Receiver;
                case 5: return ServiceCategory_Data_Report;
                case 6: return ServiceCategory_LogRediect_Receiver;
                case 7: return ServiceCategory_NetChecker;
                case 8: return ServiceCategory_NetChecker_Push;
                case 9: return ServiceCategory_Event_Push;
                case 10: return ServiceCategory_Service_Execute_Push;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<ServiceCategory>
        internalGetValueMap() {
            return internalValueMap;
        }
        public static final Internal.EnumLiteMap<
                ServiceCategory> internalValueMap =
                new Internal.EnumLiteMap<ServiceCategory>() {
                    @Override
                    public ServiceCategory findValueByNumber(int number) {
                        return ServiceCategory.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return ServiceCategoryVerifier.INSTANCE;
        }

        public static final class ServiceCategoryVerifier implements
                Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new ServiceCategoryVerifier();
            @Override
            public boolean isInRange(int number) {
                return ServiceCategory.forNumber(number) != null;
            }
        };

        public final int value;

        ServiceCategory(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code BusRspStatus}
     */
    public enum BusRspStatus
            implements Internal.EnumLite {
        /**
         * <pre>
         * 初始状态
         * </pre>
         *
         * <code>BusRspStatus_Initialized = 0;</code>
         */
        BusRspStatus_Initialized(0),

        /**
         * <pre>
         * 处理中
         * </pre>
         *
         * <code>BusRspStatus_Pending = 1;</code>
         */
        BusRspStatus_Pending(1),

        /**
         * <pre>
         * 处理成功
         * </pre>
         *
         * <code>BusRspStatus_Resolved = 2;</code>
         */
        BusRspStatus_Resolved(2),

        /**
         * <pre>
         * 处理失败
         * </pre>
         *
         * <code>BusRspStatus_Rejected = 3;</code>
         */
        BusRspStatus_Rejected(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         * 初始状态
         * </pre>
         *
         * <code>BusRspStatus_Initialized = 0;</code>
         */
        public static final int BusRspStatus_Initialized_VALUE = 0;
        /**
         * <pre>
         * 处理中
         * </pre>
         *
         * <code>BusRspStatus_Pending = 1;</code>
         */
        public static final int BusRspStatus_Pending_VALUE = 1;
        /**
         * <pre>
         * 处理成功
         * </pre>
         *
         * <code>BusRspStatus_Resolved = 2;</code>
         */
        public static final int BusRspStatus_Resolved_VALUE = 2;
        /**
         * <pre>
         * 处理失败
         * </pre>
         *
         * <code>BusRspStatus_Rejected = 3;</code>
         */
        public static final int BusRspStatus_Rejected_VALUE = 3;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static BusRspStatus valueOf(int value) {
            return forNumber(value);
        }

        public static BusRspStatus forNumber(int value) {
            switch (value) {
                case 0: return BusRspStatus_Initialized;
                case 1: return BusRspStatus_Pending;
                case 2: return BusRspStatus_Resolved;
                case 3: return BusRspStatus_Rejected;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<BusRspStatus>
        internalGetValueMap() {
            return internalValueMap;
        }
        public static final Internal.EnumLiteMap<
                BusRspStatus> internalValueMap =
                new Internal.EnumLiteMap<BusRspStatus>() {
                    @Override
                    public BusRspStatus findValueByNumber(int number) {
                        return BusRspStatus.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return BusRspStatusVerifier.INSTANCE;
        }

        public static final class BusRspStatusVerifier implements
                Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new BusRspStatusVerifier();
            @Override
            public boolean isInRange(int number) {
                return BusRspStatus.forNumber(number) != null;
            }
        };

        public final int value;

        BusRspStatus(int value) {
            this.value = value;
        }
    }


    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    }
}
