package com.obteto.data.log;

import com.google.protobuf.Internal;

/**
 * Region codes carried as protobuf enum numbers, with 0 for unknown and 1 for global. The runtime
 * maps each wire number to a constant through forNumber.
 */
public enum Region
        implements Internal.EnumLite {
    /**
     * <code>Region_UNKNOWN = 0;</code>
     */
    Region_UNKNOWN(0),
    /**
     * <code>global = 1;</code>
     */
    global(1),
    /**
     * <code>kr = 2;</code>
     */
    kr(2),
    /**
     * <code>jp = 3;</code>
     */
    jp(3),
    /**
     * <code>my = 4;</code>
     */
    my(4),
    /**
     * <code>ph = 5;</code>
     */
    ph(5),
    /**
     * <code>sg = 6;</code>
     */
    sg(6),
    /**
     * <code>th = 7;</code>
     */
    th(7),
    /**
     * <code>tw = 8;</code>
     */
    tw(8),
    /**
     * <code>id = 9;</code>
     */
    id(9),
    /**
     * <code>tl = 10;</code>
     */
    tl(10),
    /**
     * <code>bn = 11;</code>
     */
    bn(11),
    /**
     * <code>mm = 12;</code>
     */
    mm(12),
    /**
     * <code>la = 13;</code>
     */
    la(13),
    /**
     * <code>kh = 14;</code>
     */
    kh(14),
    /**
     * <code>np = 15;</code>
     */
    np(15),
    /**
     * <code>bd = 16;</code>
     */
    bd(16),
    /**
     * <code>pk = 17;</code>
     */
    pk(17),
    /**
     * <code>lk = 18;</code>
     */
    lk(18),
    /**
     * Sentinel for numbers outside 0 to 18; it is never produced by forNumber and getNumber throws
     * for it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Region_UNKNOWN = 0;</code>
     */
    public static final int Region_UNKNOWN_VALUE = 0;
    /**
     * <code>global = 1;</code>
     */
    public static final int global_VALUE = 1;
    /**
     * <code>kr = 2;</code>
     */
    public static final int kr_VALUE = 2;
    /**
     * <code>jp = 3;</code>
     */
    public static final int jp_VALUE = 3;
    /**
     * <code>my = 4;</code>
     */
    public static final int my_VALUE = 4;
    /**
     * <code>ph = 5;</code>
     */
    public static final int ph_VALUE = 5;
    /**
     * <code>sg = 6;</code>
     */
    public static final int sg_VALUE = 6;
    /**
     * <code>th = 7;</code>
     */
    public static final int th_VALUE = 7;
    /**
     * <code>tw = 8;</code>
     */
    public static final int tw_VALUE = 8;
    /**
     * <code>id = 9;</code>
     */
    public static final int id_VALUE = 9;
    /**
     * <code>tl = 10;</code>
     */
    public static final int tl_VALUE = 10;
    /**
     * <code>bn = 11;</code>
     */
    public static final int bn_VALUE = 11;
    /**
     * <code>mm = 12;</code>
     */
    public static final int mm_VALUE = 12;
    /**
     * <code>la = 13;</code>
     */
    public static final int la_VALUE = 13;
    /**
     * <code>kh = 14;</code>
     */
    public static final int kh_VALUE = 14;
    /**
     * <code>np = 15;</code>
     */
    public static final int np_VALUE = 15;
    /**
     * <code>bd = 16;</code>
     */
    public static final int bd_VALUE = 16;
    /**
     * <code>pk = 17;</code>
     */
    public static final int pk_VALUE = 17;
    /**
     * <code>lk = 18;</code>
     */
    public static final int lk_VALUE = 18;

    @Override
    public final int getNumber() {
        // Refusing here stops the placeholder -1 from ever being written as a region.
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
    public static Region valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Region forNumber(int value) {
        // The numbers are contiguous from 0 to 18 and must match the _VALUE fields one for one; a
        // constant without a case here would be rejected by the verifier.
        switch (value) {
            case 0:
                return Region_UNKNOWN;
            case 1:
                return global;
            case 2:
                return kr;
            case 3:
                return jp;
            case 4:
                return my;
            case 5:
                return ph;
            case 6:
                return sg;
            case 7:
                return th;
            case 8:
                return tw;
            case 9:
                return id;
            case 10:
                return tl;
            case 11:
                return bn;
            case 12:
                return mm;
            case 13:
                return la;
            case 14:
                return kh;
            case 15:
                return np;
            case 16:
                return bd;
            case 17:
                return pk;
            case 18:
                return lk;
            default:
                // Unknown numbers such as 19 or -1 return null, so a caller that needs a constant
                // has to map null to something itself.
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Region>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Map object the runtime queries; it holds no state and defers to forNumber, so it cannot
     * drift from the switch.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
            Region> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Region>() {
                @Override
                public Region findValueByNumber(int number) {
                    return Region.forNumber(number);
                }
            };

    /**
     * Exposes the one shared verifier so the runtime can check incoming region numbers.
     */
    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return RegionVerifier.INSTANCE;
    }

    public static final class RegionVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        public static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new RegionVerifier();

        @Override
        public boolean isInRange(int number) {
            // Accepts exactly 0 to 18; for example, 18 passes and 19 fails.
            return Region.forNumber(number) != null;
        }
    }

    public final int value;

    /**
     * Each region keeps its wire number in the public final field, where UNRECOGNIZED reads as -1
     * without throwing.
     */
    private Region(int value) {
        this.value = value;
    }
}
