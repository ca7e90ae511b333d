/*
 * Reads and writes typed key-value pairs in a store reached through XStorage, calling its methods
 * by reflection. Every call passes a fixed store name and a storage-type enum constant that is
 * found by name. Init lazily fetches the store instance and that constant. The getter and setter
 * helpers call Init before looking up getValue or setValue, so the typed methods need no separate
 * setup. Each public method catches any exception and prints its stack trace, and the getters then
 * return the caller's default, so failures never reach callers.
 */
package com.zenbevio.plugin;

import com.rallenia.obteto.xarc.xstorage.XStorage;
import com.rallenia.obteto.xarc.xstorage.YacStorageType;

import java.lang.reflect.Method;

public class UnityStorageManager {

    /**
     * Holds the YacStorageType constant whose name matches "DISK" ignoring case. It stays null if
     * no constant matches, and its runtime class is used as a parameter type in the reflective
     * lookups.
     */
    private static Object Disk;

    /**
     * Store name passed with every call, so all keys of this class share one namespace.
     */
    private final static String Path = "unity_sp";

    /**
     * Instance returned by XStorage.getInstance. While it is null, each getter or setter call
     * tries Init again.
     */
    private static Object cls;

    static {
        Init();
    }

    /**
     * DeleteAll and DeleteValue, unlike the getters and setters, do not call Init first. They use
     * whatever an earlier Init obtained.
     */
    public static void DeleteAll() {
        try {
            cls.getClass().getMethod("removeAllValues", Disk.getClass(), String.class).invoke(cls, Disk, Path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void DeleteValue(String key) {
        try {
            cls.getClass().getMethod("removeValue", String.class, Disk.getClass(), String.class).invoke(cls, key, Disk, Path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * invoke returns an Object that the cast unboxes. If the call or the cast throws, the caller's
     * default comes back, for example true for GetBoolean("k", true).
     */
    public static boolean GetBoolean(String key, boolean defaultValue) {
        try {
            return (boolean) GetMethodGetter().invoke(cls, key, Disk, Path, defaultValue, boolean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static float GetFloat(String key, float defaultValue) {
        try {
            return (float) GetMethodGetter().invoke(cls, key, Disk, Path, defaultValue, float.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static int GetInt(String key, int defaultValue) {
        try {
            return (int) GetMethodGetter().invoke(cls, key, Disk, Path, defaultValue, Integer.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static long GetLong(String key, long defaultValue) {
        try {
            return (long) GetMethodGetter().invoke(cls, key, Disk, Path, defaultValue, Long.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Init runs first so cls and Disk are set. The method is looked up anew on every call, with
     * parameters ordered as key, storage type, store name, default and value class.
     */
    private static Method GetMethodGetter() throws NoSuchMethodException {
        Init();
        return cls.getClass().getMethod("getValue", String.class, Disk.getClass(), String.class, Object.class, Class.class);
    }

    /**
     * setValue takes the value first, then key, storage type and store name. invoke boxes
     * primitive values to fit the Object parameter.
     */
    private static Method GetMethodSetter() throws NoSuchMethodException {
        Init();
        return cls.getClass().getMethod("setValue", Object.class, String.class, Disk.getClass(), String.class);
    }

    public static String GetString(String key, String defaultValue) {
        try {
            return (String) GetMethodGetter().invoke(cls, key, Disk, Path, defaultValue, String.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Once cls is set, later calls return at once. The enum constant is searched for only while
     * Disk is still null.
     */
    private static void Init() {
        if (cls == null) {
            try {
                XStorage.Companion c = XStorage.Companion;
                if (Disk == null) {
                    YacStorageType type = YacStorageType.MEMORY;
                    // getEnumConstants returns null for a class that is not an enum, and the check
                    // then skips the loop.
                    Object[] enumConstants = YacStorageType.class.getEnumConstants();
                    if (enumConstants != null) {
                        for (Object o : enumConstants) {
                            // The first constant whose toString equals "DISK" in any letter case
                            // wins.
                            if (o.toString().equalsIgnoreCase("DISK")) {
                                Disk = o;
                                break;
                            }
                        }
                    }
                }
                // If this call throws, cls stays null, and the next getter or setter call retries
                // through Init.
                cls = XStorage.class.getDeclaredMethod("getInstance").invoke(XStorage.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void SaveBoolean(String key, boolean value) {
        try {
            GetMethodSetter().invoke(cls, value, key, Disk, Path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void SaveFloat(String key, float value) {
        try {
            GetMethodSetter().invoke(cls, value, key, Disk, Path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void SaveInt(String key, int value) {
        try {
            GetMethodSetter().invoke(cls, value, key, Disk, Path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void SaveLong(String key, long value) {
        try {
            GetMethodSetter().invoke(cls, value, key, Disk, Path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void SaveString(String key, String value) {
        try {
            GetMethodSetter().invoke(cls, value, key, Disk, Path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
