/*
 * Keeps one SharedPreferences store in a lazily created singleton and reads and writes strings
 * under the MD5 hex of their keys, computed by this package's Md5Utils. The first call with a
 * context fixes the store in the prefs field; file names passed later are not used.
 */
package com.rallenia.obteto.yac.ftintegrity.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPreferenceUtil {

    public SharedPreferences prefs;
    public static SharedPreferenceUtil instance;

    public static synchronized SharedPreferenceUtil getInstance() {
        if (instance == null) {
            instance = new SharedPreferenceUtil();
        }
        return instance;
    }

    public String getString(Context context, String sharedPreferenceFileName, int flag, String key, String defValue) {
        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences(sharedPreferenceFileName, flag);
        }
        // Returns null rather than defValue for an empty file name or key and for an empty result;
        // a non-empty defValue comes back when the hashed key is absent.
        if (!TextUtils.isEmpty(sharedPreferenceFileName) && !TextUtils.isEmpty(key)) {
            String value;
            if (this.prefs == null) {
                this.prefs = context.getSharedPreferences(sharedPreferenceFileName, flag);
            }
            key = Md5Utils.md5String(key);
            value = this.prefs.getString(key, defValue);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    public void putString(Context context, String sharedPreferenceFileName, int flag, String key, String value) {
        putStringWithFlag(context, sharedPreferenceFileName, flag, key, value, false);
    }

    public void putStringWithFlag(Context context, String sharedPreferenceFileName, int flag, String key, String value, boolean needEncrypt) {
        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences(sharedPreferenceFileName, flag);
        }
        // Hashing here matches getString, so a value written under "a" is read back by getString
        // with "a".
        key = Md5Utils.md5String(key);
        this.prefs.edit().putString(key, value).apply();
    }
}
