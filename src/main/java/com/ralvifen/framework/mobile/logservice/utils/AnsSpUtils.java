/*
 * Wraps one SharedPreferences file that holds the SDK's saved values: init opens it once, and the
 * static readers and writers use it after that. Every reader catches any exception, including the
 * one raised while prefs is still null, and returns the caller's default. Every writer does
 * nothing until init has run. Writes use commit, so each put blocks until the value is saved.
 */
package com.ralvifen.framework.mobile.logservice.utils;

import android.content.Context;
import android.content.SharedPreferences;

  public class AnsSpUtils {

    /**
     * Null until init runs, and shared by every reader and writer below.
     */
    public static SharedPreferences prefs = null;


    public static int readInt(String key, int def) {

      try {
        return prefs.getInt(key, def);
      } catch (Exception e) {
        return def;
      }
    }

    public static long readLong(String key, long def) {
      try {
        return prefs.getLong(key, def);
      } catch (Exception e) {
        return def;
      }
    }

    public static String readString(String key, String def) {
      try {
        return prefs.getString(key, def);
      } catch (Exception e) {
        return def;
      }
    }

    public static boolean readBoolean(String key, boolean def) {
      try {

        return prefs.getBoolean(key, def);
      } catch (Exception e) {
        return def;
      }
    }

    /**
     * Opens the file named after the package plus "_AnsSDK", for example "com.example.app_AnsSDK".
     * Later calls keep the first instance, even when passed a different context.
     */
    public static void init(Context context) {

      if (prefs == null)
        prefs = context.getSharedPreferences(
            context.getPackageName() + "_" + "AnsSDK", Context.MODE_PRIVATE);
    }

    public static void putInt(String k, int v) {
      // null keys are not stored
      if (k == null) {
        return;
      }

      if (prefs != null) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(k, v);
        editor.commit();
      }
    }

    public static void putLong(String k, long v) {
      if (k == null) {
        return;
      }
      if (prefs != null) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(k, v);
        editor.commit();
      }
    }

    /**
     * Unlike the other writers, this one is synchronized and also skips a null value, so a null
     * string never replaces a stored one.
     */
    public static synchronized void putString(String k, String v) {
      if (k == null || v == null) {
        return;
      }
      if (prefs != null) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(k, v);
        editor.commit();
      }
    }

    public static void putBoolean(String k, boolean v) {
      if (k == null) {
        return;
      }
      if (prefs != null) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(k, v);
        editor.commit();
      }
    }



}
