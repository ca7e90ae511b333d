/*
 * Wraps one SharedPreferences store behind a lazily created singleton. Every read and write first
 * fills the shared prefs field from the given context, file name and mode if it is still null, so
 * the first call decides the store for all later calls and file names passed later are not used.
 * String values are stored and looked up under Md5Utils.md5String of the key, while booleans use
 * the key as given, so a string and a boolean saved under the same key land in different entries.
 * The plain put methods write through apply(); putBoolean2 and putString2 write through commit().
 */
package com.rallenia.obteto.yac.ftdevicefinger.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.rallenia.obteto.yac.ftdevicefinger.core.scrypt.Md5Utils;

public class SharedPreferenceUtil {

    public SharedPreferences prefs;
    public static SharedPreferenceUtil instance;

    /**
     * Creates the single instance on first call; its prefs field stays null until a read or write
     * supplies a context.
     */
    public static synchronized SharedPreferenceUtil getInstance() {
        if (instance == null) {
            instance = new SharedPreferenceUtil();
        }
        return instance;
    }

    /**
     * The key is not hashed here, matching putBoolean and putBoolean2, so booleans are found only
     * under the key as written.
     */
    public boolean getBoolean(Context context, String sharedPreferenceFileName, int flag, String key, boolean defValue) {
        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences(sharedPreferenceFileName, flag);
        }
        return this.prefs.getBoolean(key, defValue);
    }

    public String getString(Context context, String sharedPreferenceFileName, int flag, String key, String defValue) {
        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences(sharedPreferenceFileName, flag);
        }
        // An empty file name or key skips the lookup and returns null rather than defValue.
        if (!TextUtils.isEmpty(sharedPreferenceFileName) && !TextUtils.isEmpty(key)) {
            if (this.prefs == null) {
                this.prefs = context.getSharedPreferences(sharedPreferenceFileName, flag);
            }
            key = Md5Utils.md5String(key);
            String value = this.prefs.getString(key, defValue);
            // An empty stored value, or an empty defValue when the key is absent, also gives null,
            // so callers get either a non-empty string or null. Example: key absent with defValue
            // "x" gives "x"; with defValue "" it gives null.
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    public void putBoolean(Context context, String sharedPreferenceFileName, int flag, String key, boolean value) {
        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences(sharedPreferenceFileName, flag);
        }
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public void putString(Context context, String sharedPreferenceFileName, int flag, String key, String value) {
        putStringWithFlag(context, sharedPreferenceFileName, flag, key, value, false);
    }

    public void putStringWithFlag(Context context, String sharedPreferenceFileName, int flag, String key, String value, boolean needEncrypt) {
        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences(sharedPreferenceFileName, flag);
        }
        // Hashing the key the same way getString does is what lets getString find this value
        // again.
        key = Md5Utils.md5String(key);
        this.prefs.edit().putString(key, value).apply();
    }

    /** putBoolean written at once (commit), for values that must be on disk before going on. */
    public void putBoolean2(Context context, String sharedPreferenceFileName, int flag, String key, boolean value) {
        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences(sharedPreferenceFileName, flag);
        }
        this.prefs.edit().putBoolean(key, value).commit();
    }

    /** putString written at once (commit); the key is hashed as in putStringWithFlag. */
    public void putString2(Context context, String sharedPreferenceFileName, int flag, String key, String value) {
        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences(sharedPreferenceFileName, flag);
        }
        this.prefs.edit().putString(Md5Utils.md5String(key), value).commit();
    }
}
