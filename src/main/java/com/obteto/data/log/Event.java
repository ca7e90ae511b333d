/*
 * Maps each logged event kind to a fixed integer wire number and back, through the
 * Internal.EnumLite interface of the protobuf lite runtime. Each constant stores its number in
 * value, and the matching _VALUE fields repeat those numbers as compile-time int constants.
 * forNumber is the single decoding path: valueOf(int), internalValueMap and EventVerifier all
 * delegate to it, so its switch decides which numbers are accepted. UNRECOGNIZED stands outside
 * that switch, and getNumber refuses to return its number.
 */
package com.obteto.data.log;

import com.google.protobuf.Internal;

/**
 * 事件类型
 */
public enum Event
        implements Internal.EnumLite {
    /**
     * <code>EventType_UNKNOWN = 0;</code>
     * 未知事件
     */
    EventType_UNKNOWN(0),
    /**
     * <code>AppStart = 1;</code>
     * app启动
     */
    AppStart(1),
    /**
     * <code>clickWidget = 2;</code>
     * 点击元件
     */
    clickWidget(2),
    /**
     * <code>pageTime = 3;</code>
     * 分页停留时长
     */
    pageTime(3),
    /**
     * <code>viewDialog = 4;</code>
     * 对话框
     */
    viewDialog(4),
    /**
     * <code>AppInstall = 5;</code>
     * app安装
     */
    AppInstall(5),
    /**
     * <code>recommendFriend = 6;</code>
     * 推荐好友
     */
    recommendFriend(6),
    /**
     * <code>recommendBottle = 7;</code>
     * 推荐瓶子
     */
    recommendBottle(7),
    /**
     * <code>recommendWonders = 8;</code>
     */
    recommendWonders(8),
    /**
     * <code>sendPush = 9;</code>
     */
    sendPush(9),
    /**
     * <code>tokenConnect = 10;</code>
     */
    tokenConnect(10),
    /**
     * <code>opcp_im_connectCP1 = 101;</code>
     */
    opcp_im_connectCP1(101),
    /**
     * <code>opcp_im_r_connectCP1 = 102;</code>
     */
    opcp_im_r_connectCP1(102),
    /**
     * <code>opcp_im_connectCP2 = 103;</code>
     */
    opcp_im_connectCP2(103),
    /**
     * <code>opcp_im_r_connectCP2 = 104;</code>
     */
    opcp_im_r_connectCP2(104),
    /**
     * <code>opcp_im_connectCPend = 105;</code>
     */
    opcp_im_connectCPend(105),
    /**
     * <code>opcp_im_r_connectCPend = 106;</code>
     */
    opcp_im_r_connectCPend(106),
    /**
     * <code>opcp_im_sendmsgCP1 = 107;</code>
     */
    opcp_im_sendmsgCP1(107),
    /**
     * <code>opcp_im_r_sendmsgCP1 = 108;</code>
     */
    opcp_im_r_sendmsgCP1(108),
    /**
     * <code>opcp_im_sendmsgCP2 = 109;</code>
     */
    opcp_im_sendmsgCP2(109),
    /**
     * <code>opcp_im_r_sendmsgCP2 = 110;</code>
     */
    opcp_im_r_sendmsgCP2(110),
    /**
     * <code>opcp_im_sendmsgCPend = 111;</code>
     */
    opcp_im_sendmsgCPend(111),
    /**
     * <code>opcp_im_r_sendmsgCPend = 112;</code>
     */
    opcp_im_r_sendmsgCPend(112),
    /**
     * <code>opcp_im_getconvoCP1 = 113;</code>
     */
    opcp_im_getconvoCP1(113),
    /**
     * <code>opcp_im_r_getconvoCP1 = 114;</code>
     */
    opcp_im_r_getconvoCP1(114),
    /**
     * <code>opcp_im_getconvoCPend = 115;</code>
     */
    opcp_im_getconvoCPend(115),
    /**
     * <code>opcp_im_r_getconvoCPend = 116;</code>
     */
    opcp_im_r_getconvoCPend(116),
    /**
     * <code>opcp_im_getmsgCP1 = 117;</code>
     */
    opcp_im_getmsgCP1(117),
    /**
     * <code>opcp_im_r_getmsgCP1 = 118;</code>
     */
    opcp_im_r_getmsgCP1(118),
    /**
     * <code>opcp_im_getmsgCPend = 119;</code>
     */
    opcp_im_getmsgCPend(119),
    /**
     * <code>opcp_im_r_getmsgCPend = 120;</code>
     */
    opcp_im_r_getmsgCPend(120),
    /**
     * <code>opcp_im_singleconnect = 121;</code>
     */
    opcp_im_singleconnect(121),
    /**
     * <code>opcp_im_r_singleconnect = 122;</code>
     */
    opcp_im_r_singleconnect(122),
    /**
     * <pre>
     *pb测试用
     * </pre>
     *
     * <code>AppStart_pbtest = 30000;</code>
     */
    AppStart_pbtest(30000),
    /**
     * <code>clickWidget_pbtest = 30001;</code>
     */
    clickWidget_pbtest(30001),
    /**
     * <code>pageTime_pbtest = 30002;</code>
     */
    pageTime_pbtest(30002),
    /**
     * <code>viewDialog_pbtest = 30003;</code>
     */
    viewDialog_pbtest(30003),
    /**
     * <code>AppInstall_pbtest = 30004;</code>
     */
    AppInstall_pbtest(30004),
    /**
     * UNRECOGNIZED holds -1 but has no case in forNumber, so forNumber(-1) returns null rather
     * than this constant, and getNumber throws when called on it.
     */
    UNRECOGNIZED(-1),
    /**
     * The semicolon closes the constant list; it is required because fields, methods and a nested
     * class follow in the enum body.
     */
    ;

    /**
     * <code>EventType_UNKNOWN = 0;</code>
     * 未知事件
     */
    public static final int EventType_UNKNOWN_VALUE = 0;
    /**
     * <code>AppStart = 1;</code>
     * app启动
     */
    public static final int AppStart_VALUE = 1;
    /**
     * <code>clickWidget = 2;</code>
     * 点击元件
     */
    public static final int clickWidget_VALUE = 2;
    /**
     * <code>pageTime = 3;</code>
     * 分页停留时长
     */
    public static final int pageTime_VALUE = 3;
    /**
     * <code>viewDialog = 4;</code>
     * 对话框
     */
    public static final int viewDialog_VALUE = 4;
    /**
     * <code>AppInstall = 5;</code>
     * app安装
     */
    public static final int AppInstall_VALUE = 5;
    /**
     * <code>recommendFriend = 6;</code>
     * 推荐好友
     */
    public static final int recommendFriend_VALUE = 6;
    /**
     * <code>recommendBottle = 7;</code>
     * 推荐瓶子
     */
    public static final int recommendBottle_VALUE = 7;
    /**
     * <code>recommendWonders = 8;</code>
     */
    public static final int recommendWonders_VALUE = 8;
    /**
     * <code>sendPush = 9;</code>
     */
    public static final int sendPush_VALUE = 9;
    /**
     * <code>tokenConnect = 10;</code>
     */
    public static final int tokenConnect_VALUE = 10;
    /**
     * <code>opcp_im_connectCP1 = 101;</code>
     */
    public static final int opcp_im_connectCP1_VALUE = 101;
    /**
     * <code>opcp_im_r_connectCP1 = 102;</code>
     */
    public static final int opcp_im_r_connectCP1_VALUE = 102;
    /**
     * <code>opcp_im_connectCP2 = 103;</code>
     */
    public static final int opcp_im_connectCP2_VALUE = 103;
    /**
     * <code>opcp_im_r_connectCP2 = 104;</code>
     */
    public static final int opcp_im_r_connectCP2_VALUE = 104;
    /**
     * <code>opcp_im_connectCPend = 105;</code>
     */
    public static final int opcp_im_connectCPend_VALUE = 105;
    /**
     * <code>opcp_im_r_connectCPend = 106;</code>
     */
    public static final int opcp_im_r_connectCPend_VALUE = 106;
    /**
     * <code>opcp_im_sendmsgCP1 = 107;</code>
     */
    public static final int opcp_im_sendmsgCP1_VALUE = 107;
    /**
     * <code>opcp_im_r_sendmsgCP1 = 108;</code>
     */
    public static final int opcp_im_r_sendmsgCP1_VALUE = 108;
    /**
     * <code>opcp_im_sendmsgCP2 = 109;</code>
     */
    public static final int opcp_im_sendmsgCP2_VALUE = 109;
    /**
     * <code>opcp_im_r_sendmsgCP2 = 110;</code>
     */
    public static final int opcp_im_r_sendmsgCP2_VALUE = 110;
    /**
     * <code>opcp_im_sendmsgCPend = 111;</code>
     */
    public static final int opcp_im_sendmsgCPend_VALUE = 111;
    /**
     * <code>opcp_im_r_sendmsgCPend = 112;</code>
     */
    public static final int opcp_im_r_sendmsgCPend_VALUE = 112;
    /**
     * <code>opcp_im_getconvoCP1 = 113;</code>
     */
    public static final int opcp_im_getconvoCP1_VALUE = 113;
    /**
     * <code>opcp_im_r_getconvoCP1 = 114;</code>
     */
    public static final int opcp_im_r_getconvoCP1_VALUE = 114;
    /**
     * <code>opcp_im_getconvoCPend = 115;</code>
     */
    public static final int opcp_im_getconvoCPend_VALUE = 115;
    /**
     * <code>opcp_im_r_getconvoCPend = 116;</code>
     */
    public static final int opcp_im_r_getconvoCPend_VALUE = 116;
    /**
     * <code>opcp_im_getmsgCP1 = 117;</code>
     */
    public static final int opcp_im_getmsgCP1_VALUE = 117;
    /**
     * <code>opcp_im_r_getmsgCP1 = 118;</code>
     */
    public static final int opcp_im_r_getmsgCP1_VALUE = 118;
    /**
     * <code>opcp_im_getmsgCPend = 119;</code>
     */
    public static final int opcp_im_getmsgCPend_VALUE = 119;
    /**
     * <code>opcp_im_r_getmsgCPend = 120;</code>
     */
    public static final int opcp_im_r_getmsgCPend_VALUE = 120;
    /**
     * <code>opcp_im_singleconnect = 121;</code>
     */
    public static final int opcp_im_singleconnect_VALUE = 121;
    /**
     * <code>opcp_im_r_singleconnect = 122;</code>
     */
    public static final int opcp_im_r_singleconnect_VALUE = 122;
    /**
     * <pre>
     *pb测试用
     * </pre>
     *
     * <code>AppStart_pbtest = 30000;</code>
     */
    public static final int AppStart_pbtest_VALUE = 30000;
    /**
     * <code>clickWidget_pbtest = 30001;</code>
     */
    public static final int clickWidget_pbtest_VALUE = 30001;
    /**
     * <code>pageTime_pbtest = 30002;</code>
     */
    public static final int pageTime_pbtest_VALUE = 30002;
    /**
     * <code>viewDialog_pbtest = 30003;</code>
     */
    public static final int viewDialog_pbtest_VALUE = 30003;
    /**
     * <code>AppInstall_pbtest = 30004;</code>
     */
    public static final int AppInstall_pbtest_VALUE = 30004;

    /**
     * Returns the wire number for every constant except UNRECOGNIZED; for example
     * tokenConnect.getNumber() gives 10 and AppStart_pbtest.getNumber() gives 30000.
     */
    @Override
    public final int getNumber() {
        // Identity comparison is enough here because each enum constant exists as a single
        // instance.
        if (this == UNRECOGNIZED) {
            // Throwing here means no caller ever receives -1 from getNumber; the number of an
            // UNRECOGNIZED value is only reachable through the public value field.
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        // For every other constant this is the number passed to the constructor in its
        // declaration.
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Event valueOf(int value) {
        // This overloads, by parameter type, the inherited valueOf(String), which looks constants
        // up by name; this version looks up by wire number and returns null on a miss, exactly as
        // forNumber does.
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Event forNumber(int value) {
        // The switch lists every accepted number; a new constant needs a case here as well as a
        // _VALUE field, or forNumber, internalValueMap and EventVerifier will all treat its number
        // as unknown.
        switch (value) {
            case 0:
                return EventType_UNKNOWN;
            case 1:
                return AppStart;
            case 2:
                return clickWidget;
            case 3:
                return pageTime;
            case 4:
                return viewDialog;
            case 5:
                return AppInstall;
            case 6:
                return recommendFriend;
            case 7:
                return recommendBottle;
            case 8:
                return recommendWonders;
            case 9:
                return sendPush;
            case 10:
                return tokenConnect;
            // Numbers 11 through 100 have no case, so the block starting at 101 is separate from
            // the low numbers; for example forNumber(50) reaches default and returns null.
            case 101:
                return opcp_im_connectCP1;
            case 102:
                return opcp_im_r_connectCP1;
            case 103:
                return opcp_im_connectCP2;
            case 104:
                return opcp_im_r_connectCP2;
            case 105:
                return opcp_im_connectCPend;
            case 106:
                return opcp_im_r_connectCPend;
            case 107:
                return opcp_im_sendmsgCP1;
            case 108:
                return opcp_im_r_sendmsgCP1;
            case 109:
                return opcp_im_sendmsgCP2;
            case 110:
                return opcp_im_r_sendmsgCP2;
            case 111:
                return opcp_im_sendmsgCPend;
            case 112:
                return opcp_im_r_sendmsgCPend;
            case 113:
                return opcp_im_getconvoCP1;
            case 114:
                return opcp_im_r_getconvoCP1;
            case 115:
                return opcp_im_getconvoCPend;
            case 116:
                return opcp_im_r_getconvoCPend;
            case 117:
                return opcp_im_getmsgCP1;
            case 118:
                return opcp_im_r_getmsgCP1;
            case 119:
                return opcp_im_getmsgCPend;
            case 120:
                return opcp_im_r_getmsgCPend;
            case 121:
                return opcp_im_singleconnect;
            case 122:
                // 122 is the last number in this block; anything from 123 through 29999 falls
                // through to default.
                return opcp_im_r_singleconnect;
            // The numbers from 30000 form a third block; forNumber(30002) returns pageTime_pbtest
            // and forNumber(30005) returns null.
            case 30000:
                return AppStart_pbtest;
            case 30001:
                return clickWidget_pbtest;
            case 30002:
                return pageTime_pbtest;
            case 30003:
                return viewDialog_pbtest;
            case 30004:
                return AppInstall_pbtest;
            // Any unlisted number, including -1 and every other negative value, returns null, so
            // callers must check for null before using the result.
            default:
                return null;
        }
    }

    /**
     * Returns the one shared static internalValueMap rather than building a new map per call.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<Event>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Static, stateless lookup object through which the protobuf runtime can turn a decoded int
     * into an Event.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
            Event> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Event>() {
                @Override
                public Event findValueByNumber(int number) {
                    // Delegates to forNumber, so findValueByNumber(7) gives recommendBottle and
                    // findValueByNumber(11) gives null.
                    return Event.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        // Always returns the same stateless singleton, so callers may cache or compare it by
        // identity.
        return EventVerifier.INSTANCE;
    }

    /**
     * Accepts exactly the number set that forNumber decodes, which keeps the range check and the
     * decoding consistent.
     */
    public static final class EventVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        public static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new EventVerifier();

        @Override
        public boolean isInRange(int number) {
            // True exactly when forNumber finds a constant: isInRange(121) is true, while
            // isInRange(-1) and isInRange(30005) are false.
            return Event.forNumber(number) != null;
        }
    }

    /**
     * Public and final; reading it directly skips getNumber's check, so UNRECOGNIZED.value yields
     * -1 without an exception.
     */
    public final int value;

    /**
     * Runs once per constant when the enum class is initialised; being private, it can only be
     * invoked by the constant declarations above.
     */
    private Event(int value) {
        // The stored number is never changed after this assignment, so getNumber and value agree
        // for every constant except UNRECOGNIZED.
        this.value = value;
    }
}
