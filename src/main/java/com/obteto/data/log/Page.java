package com.obteto.data.log;

import com.google.protobuf.Internal;

/**
 * 分页类型
 */
public enum Page
        implements Internal.EnumLite {
    /**
     * <code>Page_UNKNOWN = 0;</code>
     * 未知页面
     */
    Page_UNKNOWN(0),
    /**
     * <code>PageLogin = 1;</code>
     * 登录页面
     */
    PageLogin(1),
    /**
     * <code>PageStart = 2;</code>
     * 启动页
     */
    PageStart(2),
    /**
     * <code>PageMobileRegister = 3;</code>
     * 手机号码注册
     */
    PageMobileRegister(3),
    /**
     * <code>PageSpace = 4;</code>
     * 空间页面
     */
    PageSpace(4),
    /**
     * <code>PagePasswordLogin = 5;</code>
     */
    PagePasswordLogin(5),
    /**
     * <code>PageSetting = 6;</code>
     */
    PageSetting(6),
    /**
     * <code>PageFloating = 7;</code>
     */
    PageFloating(7),
    /**
     * <code>PageFloatingTogether = 8;</code>
     */
    PageFloatingTogether(8),
    /**
     * Sentinel for wire numbers outside 0 to 8; its -1 is only a placeholder and getNumber refuses
     * to return it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Page_UNKNOWN = 0;</code>
     * 未知页面
     */
    public static final int Page_UNKNOWN_VALUE = 0;
    /**
     * <code>PageLogin = 1;</code>
     * 登录页面
     */
    public static final int PageLogin_VALUE = 1;
    /**
     * <code>PageStart = 2;</code>
     * 启动页
     */
    public static final int PageStart_VALUE = 2;
    /**
     * <code>PageMobileRegister = 3;</code>
     * 手机号码注册
     */
    public static final int PageMobileRegister_VALUE = 3;
    /**
     * <code>PageSpace = 4;</code>
     * 空间页面
     */
    public static final int PageSpace_VALUE = 4;
    /**
     * <code>PagePasswordLogin = 5;</code>
     */
    public static final int PagePasswordLogin_VALUE = 5;
    /**
     * <code>PageSetting = 6;</code>
     */
    public static final int PageSetting_VALUE = 6;
    /**
     * <code>PageFloating = 7;</code>
     */
    public static final int PageFloating_VALUE = 7;
    /**
     * <code>PageFloatingTogether = 8;</code>
     */
    public static final int PageFloatingTogether_VALUE = 8;

    @Override
    public final int getNumber() {
        // Throwing keeps UNRECOGNIZED from being serialized as -1.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Page valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Page forNumber(int value) {
        // Numbers are contiguous from 0 to 8, so adding a page means adding a constant, a _VALUE
        // field and a case here with the next number.
        switch (value) {
            case 0:
                return Page_UNKNOWN;
            case 1:
                return PageLogin;
            case 2:
                return PageStart;
            case 3:
                return PageMobileRegister;
            case 4:
                return PageSpace;
            case 5:
                return PagePasswordLogin;
            case 6:
                return PageSetting;
            case 7:
                return PageFloating;
            case 8:
                return PageFloatingTogether;
            default:
                // Any number outside 0 to 8, including negatives and 9, returns null rather than
                // UNRECOGNIZED.
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Page>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Handed to the protobuf runtime for number-to-constant lookup; it forwards straight to
     * forNumber.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
            Page> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Page>() {
                @Override
                public Page findValueByNumber(int number) {
                    return Page.forNumber(number);
                }
            };

    /**
     * Returns the single shared verifier instance.
     */
    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return PageVerifier.INSTANCE;
    }

    public static final class PageVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        public static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new PageVerifier();

        @Override
        public boolean isInRange(int number) {
            // True exactly for 0 to 8, the numbers forNumber resolves.
            return Page.forNumber(number) != null;
        }
    }

    public final int value;

    /**
     * Stores the constant's wire number; the field is public, so reading it bypasses the
     * UNRECOGNIZED check in getNumber.
     */
    private Page(int value) {
        this.value = value;
    }
}
