/*
 * Null-tolerant helpers that add one entry to a Map or JSONObject only when the container, key and
 * value are all present. They log any exception through YdLog and return the same container, so
 * calls can be chained.
 */
package com.ralvifen.framework.mobile.logservice.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public class AnsUtilsHelp {
  public static Gson gson = new Gson();

  public static boolean isNotEmpty(Map map) {
    return map != null && !map.isEmpty();
  }

  /**
   * An empty value is skipped just like null, so the key stays absent rather than being stored as
   * "".
   */
  public static Map putStringParam(Map inputMap, String key, String value) {
    try {
      if (inputMap != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
        inputMap.put(key, value);
      }
    } catch (Exception e) {
      YdLog.logException(e);
    }
    return inputMap;
  }

  /**
   * The boxed Integer lets callers pass null to leave the key out. A non-null value is unboxed
   * before it is stored.
   */
  public static JSONObject putIntParam(JSONObject inputMap, String key, Integer value) {
    try {
      if (inputMap != null && !TextUtils.isEmpty(key) && value != null) {
        inputMap.put(key, value.intValue());
      }
    } catch (Exception e) {
      YdLog.logException(e);
    }
    return inputMap;
  }

  public static JSONObject putLongParam(JSONObject inputMap, String key, Long value) {
    try {
      if (inputMap != null && !TextUtils.isEmpty(key) && value != null) {
        inputMap.put(key, value.longValue());
      }
    } catch (Exception e) {
      YdLog.logException(e);
    }
    return inputMap;
  }

  public static JSONObject putStringJson(JSONObject inputMap, String key, String value) {
    try {
      if (inputMap != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
        inputMap.put(key, value);
      }
    } catch (Exception e) {
      YdLog.logException(e);
    }
    return inputMap;
  }
}
