/*
 * String helpers for the SDK's payloads. They cover a reversible scramble of Base64 text (encode
 * and decode), a general emptiness test used by the other utilities, gzip-plus-Base64 packing
 * built on ZipUtils, and a stream-to-string reader.
 */
package com.ralvifen.framework.mobile.logservice.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonUtils {

  /**
   * First tries plain Base64 and accepts the result only if it parses as a non-empty JSON object.
   * Otherwise it reverses the steps of encode.
   */
  public static String decode(String s) {
    try {
      if (!TextUtils.isEmpty(s)) {
        try {
          // plain Base64 holding a non-empty JSON object
          String decoded = new String(Base64.decode(s.getBytes(), 0));
          if (!TextUtils.isEmpty(decoded) && !isEmpty2(new JSONObject(decoded))) {
            return decoded;
          }
        } catch (Throwable unused) {
        }
        // Undoes encode. For a 20-character input, split is 18, so the last 2 characters move back
        // to the front. The whole string is then reversed and Base64-decoded with NO_WRAP.
        int length = s.length();
        int split = length - length / 10;
        String head = s.substring(0, split);
        String tail = s.substring(split, length);
        return new String(Base64.decode(String.valueOf(new StringBuffer(tail + head).reverse()), 2));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String encode(String str) {
    if (TextUtils.isEmpty(str)) {
      return null;
    }
    // Encodes with Base64 NO_WRAP and reverses the result, then moves the first length/10
    // characters to the end. With 20 characters, the first 2 move to the back.
    String reversed = String.valueOf(new StringBuffer(new String(Base64.encode(str.getBytes(), 2))).reverse());
    int length = reversed.length();
    int i = length / 10;
    return reversed.substring(i, length) + reversed.substring(0, i);
  }

  /**
   * Treats null, blank strings, and zero-length JSON objects, JSON arrays, Maps, Lists or Sets as
   * empty. Any other type counts as non-empty, and any exception counts as empty.
   */
  public static boolean isEmpty2(Object obj) {
    boolean result = true;
    if (obj == null) {
      return true;
    }
    String text;
    try {
      if (obj instanceof String) {
        text = obj.toString();
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())) {
          result = false;
        }
        return result;
      } else if (obj instanceof JSONObject) {
        if (((JSONObject) obj).length() >= 1) {
          result = false;
        }
        return result;
      } else if (obj instanceof JSONArray) {
        if (((JSONArray) obj).length() >= 1) {
          result = false;
        }
        return result;
      } else if (obj instanceof Map) {
        return ((Map) obj).isEmpty();
      } else {
        if (obj instanceof List) {
          return ((List) obj).isEmpty();
        }
        if (obj instanceof Set) {
          return ((Set) obj).isEmpty();
        }
        return false;
      }
    } catch (Exception e) {
      e.printStackTrace();
      return true;
    }
  }

  public static String compressAndEncode(String str) throws IOException {
    String encoded = null;

    if (!isEmpty2(str)) {
      // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output, unlike the NO_WRAP
      // encoding in encode. A blank input never reaches this line and returns null.
      encoded = new String(Base64.encode(ZipUtils.gzipCompress(str), 0));
      if (isEmpty2(encoded)) {
        return "";
      }
    }
    return encoded;
  }

  /**
   * 将流转换为string类型
   *
   * @param inputStream 流
   * @return String类型
   */
  public static String readStream(InputStream inputStream) {
    // Stays null if the reader cannot be built, for example when the stream is null.
    // String.valueOf then returns the text "null".
    StringBuffer buffer = null;
    try {
      BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
      buffer = new StringBuffer();
      String line;
      // readLine strips line endings, so "a\nb" comes back as "ab".
      while ((line = reader.readLine()) != null) {
        buffer.append(line);
      }
      reader.close();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      CloseUtils.closeItQuietly(inputStream);
    }
    return String.valueOf(buffer);
  }

}
