package com.md.gson.json;

/**
 * Lenient number parsing for the JSON adapters: numeric text converts, anything else gives the
 * caller's default.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** Optional sign, digits, at most one decimal point. */
    public static boolean isNumeric(String value) {
        return value != null && value.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)");
    }

    /** Optional sign and digits only. */
    public static boolean isInteger(String value) {
        return value != null && value.trim().matches("[+-]?\\d+");
    }

    public static int convertToInt(String value, int defaultValue) {
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long convertToLong(String value, long defaultValue) {
        try {
            String v = value.trim();
            return isInteger(v) ? Long.parseLong(v) : (long) Double.parseDouble(v);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double convertToDouble(String value, double defaultValue) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float convertToFloat(String value, float defaultValue) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
