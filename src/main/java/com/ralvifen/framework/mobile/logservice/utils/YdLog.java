/*
 * Logging gated by a shared debug flag that setDebug changes. Messages go to logMessage and
 * exceptions go to printStackTrace.
 */
package com.ralvifen.framework.mobile.logservice.utils;

import android.text.TextUtils;

import org.json.JSONObject;

public class YdLog {
  public static boolean debug = false;

  /**
   * The body is empty, so every message that reaches it produces no output.
   */
  public static void logMessage(String str) {
  }

  public static void logDebug(String str) {
    if (debug) {
      if (str != null) {
          logMessage(str);
      }
    }
  }

    public static void logError(String str) {
    }

  /**
   * 带tag的日志打印
   * @param tag tag
   * @param logMsg logmsg
   */
    public static void logWithTag(String tag, String logMsg){

      // Unlike logDebug, this method does not check debug. An empty tag drops the "tag:" prefix,
      // so ("", "x") logs "x".
      if (logMsg != null) {
        if(TextUtils.isEmpty(tag)){
          logMessage(logMsg);
        } else {
          logMessage(tag + ":" + logMsg);
        }
      }
    }

  public static void logJson(JSONObject json) {
    if (debug) {
      if (json != null && json.length() > 0) {
        logMessage(json.toString());
      }
    }
  }

  /**
   * Prints stack traces only while debug is true. Otherwise, exceptions passed here produce no
   * output.
   */
  public static void logException(Throwable th) {

    if (debug) {
      if (th != null) {
        th.printStackTrace();
      }
    }
  }

  public static void setDebug(boolean enable) {
    debug = enable;
  }
}
