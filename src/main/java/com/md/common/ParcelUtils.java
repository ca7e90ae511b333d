package com.md.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Null-safe Parcel helpers for message contents: every value is written behind an int flag (1 =
 * present, 0 = null), so a null written is read back as null. Reads must follow the write order.
 */
public final class ParcelUtils {

    public static final int EXIST_SEPARATOR = 1;
    public static final int NON_SEPARATOR = 0;

    private ParcelUtils() {
    }

    public static void writeToParcel(Parcel out, String value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeString(value);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeInt(value);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static void writeToParcel(Parcel out, Long value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeLong(value);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static void writeToParcel(Parcel out, Map value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeMap(value);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeParcelable(value, 0);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static void writeListToParcel(Parcel out, List<?> value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeList(value);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readString() : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readInt() : null;
    }

    public static Long readLongFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readLong() : null;
    }

    public static HashMap readMapFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readHashMap(HashMap.class.getClassLoader()) : null;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readInt() == EXIST_SEPARATOR ? in.readParcelable(cls.getClassLoader()) : null;
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> readListFromParcel(Parcel in, Class<T> cls) {
        return in.readInt() == EXIST_SEPARATOR ? in.readArrayList(cls.getClassLoader()) : null;
    }
}
