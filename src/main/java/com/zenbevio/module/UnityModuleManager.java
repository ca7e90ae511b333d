/*
 * Keeps two version strings in static fields and loads their saved values from UnityStorageManager
 * when the class is first initialized, falling back to the literal defaults. Each update method
 * records the old value, overwrites the field, saves the new value under its storage key, and then
 * notifies every registered listener with the type, old value and new value.
 */
package com.zenbevio.module;

import com.zenbevio.plugin.UnityStorageManager;

import java.util.ArrayList;
import java.util.List;

public class UnityModuleManager {
    private static String UNITY_EDITOR_VERSION = "1";
    private static String UNITY_VERSION = "1.0.5";
    /**
     * Listeners are called in the order they were added. A listener added twice is called twice,
     * and each removeModuleListener call removes only one occurrence.
     */
    private static List<OnModuleInfoUpdateListener> listeners = new ArrayList<>();

    static {
        // Runs once, on first use of the class, so the getters return stored values. If the
        // storage read fails, GetString returns the default it was given and the literals stay.
        init();
    }

    public static void addModuleListener(OnModuleInfoUpdateListener listener) {
        listeners.add(listener);
    }

    public static String getModuleDynamicVersion() {
        return UNITY_VERSION;
    }

    public static String getModuleVersion() {
        return UNITY_EDITOR_VERSION;
    }

    private static void init() {
        UNITY_VERSION = UnityStorageManager.GetString("UNITY_VERSION", UNITY_VERSION);
        UNITY_EDITOR_VERSION = UnityStorageManager.GetString("UNITY_EDITOR_VERSION", UNITY_EDITOR_VERSION);
    }

    public static void removeModuleListener(OnModuleInfoUpdateListener listener) {
        listeners.remove(listener);
    }

    /**
     * The old value is captured before the field is overwritten, so listeners get, for example,
     * MODULE_VERSION, "1", "2". The value is saved before anyone is notified.
     */
    public static void updateUnityEditorVersion(String version) {
        String old = UNITY_EDITOR_VERSION;
        UNITY_EDITOR_VERSION = version;
        UnityStorageManager.SaveString("UNITY_EDITOR_VERSION", version);
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onModuleInfoUpdate(ModuleInfoType.MODULE_VERSION, old, UNITY_EDITOR_VERSION);
        }
    }

    /**
     * Works like updateUnityEditorVersion, but listeners receive MODULE_DYNAMIC_VERSION and the
     * value is saved under the UNITY_VERSION key.
     */
    public static void updateUnityVersion(String version) {
        String old = UNITY_VERSION;
        UNITY_VERSION = version;
        UnityStorageManager.SaveString("UNITY_VERSION", version);
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onModuleInfoUpdate(ModuleInfoType.MODULE_DYNAMIC_VERSION, old, UNITY_VERSION);
        }
    }

    public enum ModuleInfoType {
        MODULE_VERSION, MODULE_DYNAMIC_VERSION
    }

    public interface OnModuleInfoUpdateListener {

        void onModuleInfoUpdate(ModuleInfoType type, String oldVersion, String newVersion);
    }
}
