package com.obteto.data.log;

import com.google.protobuf.Internal;

/**
 * 卡类型
 */
public enum Card
        implements Internal.EnumLite {
    /**
     * <code>Card_UNKNOWN = 0;</code>
     * 未知卡
     */
    Card_UNKNOWN(0),
    /**
     * <code>login_card = 1;</code>
     * 登录相关卡
     */
    login_card(1),
    /**
     * <code>google_account = 2;</code>
     */
    google_account(2),
    /**
     * <code>get_code_card = 3;</code>
     * 验证码卡片
     */
    get_code_card(3),
    /**
     * <code>feed_card = 4;</code>
     */
    feed_card(4),
    /**
     * <code>apple_account = 5;</code>
     * 苹果账号
     */
    apple_account(5),
    /**
     * <code>agreement_popup_card = 6;</code>
     * 协议弹框卡片
     */
    agreement_popup_card(6),
    /**
     * Sentinel for a wire number that matches no declared entry; its -1 is never returned by
     * getNumber, which throws for it instead.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Card_UNKNOWN = 0;</code>
     * 未知卡
     */
    public static final int Card_UNKNOWN_VALUE = 0;
    /**
     * <code>login_card = 1;</code>
     * 登录相关卡
     */
    public static final int login_card_VALUE = 1;
    /**
     * <code>google_account = 2;</code>
     */
    public static final int google_account_VALUE = 2;
    /**
     * <code>get_code_card = 3;</code>
     * 验证码卡片
     */
    public static final int get_code_card_VALUE = 3;
    /**
     * <code>feed_card = 4;</code>
     */
    public static final int feed_card_VALUE = 4;
    /**
     * <code>apple_account = 5;</code>
     * 苹果账号
     */
    public static final int apple_account_VALUE = 5;
    /**
     * <code>agreement_popup_card = 6;</code>
     * 协议弹框卡片
     */
    public static final int agreement_popup_card_VALUE = 6;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real wire number, so asking for one is an error rather than a silent
        // -1 that could be written back out.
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
    public static Card valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Card forNumber(int value) {
        // Every declared number must appear here; a number left out decodes as null and fails the
        // verifier check, even though the constant exists.
        switch (value) {
            case 0:
                return Card_UNKNOWN;
            case 1:
                return login_card;
            case 2:
                return google_account;
            case 3:
                return get_code_card;
            case 4:
                return feed_card;
            case 5:
                return apple_account;
            case 6:
                return agreement_popup_card;
            default:
                // Unknown numbers yield null, not UNRECOGNIZED; callers must handle null
                // themselves.
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Card>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Lookup table handed to the protobuf runtime; it just delegates to forNumber, so adding a
     * case there is enough.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
            Card> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Card>() {
                @Override
                public Card findValueByNumber(int number) {
                    return Card.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return CardVerifier.INSTANCE;
    }

    public static final class CardVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        public static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new CardVerifier();

        @Override
        public boolean isInRange(int number) {
            // In range exactly when forNumber knows the number, e.g. 6 is true and 7 is false.
            return Card.forNumber(number) != null;
        }
    }

    public final int value;

    /**
     * The number is fixed per constant and kept in the public final field, which returns -1 for
     * UNRECOGNIZED without throwing.
     */
    private Card(int value) {
        this.value = value;
    }
}
