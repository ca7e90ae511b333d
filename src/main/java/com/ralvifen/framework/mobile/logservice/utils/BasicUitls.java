/*
 * Collects app and device attributes into the flat string map that describes the device. Each
 * identifier getter checks UserAuthorizationManage first and returns a placeholder string when
 * access is not allowed. The android id and the MAC go through a three-step lookup: the static
 * field, then AnsSpUtils, then SysUtils, and a value found by SysUtils is saved back to
 * preferences. The finger and the OAID are only read from preferences, and AnsSpUtils.init must
 * have run for any preference step to return a stored value.
 */
package com.ralvifen.framework.mobile.logservice.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ralvifen.framework.mobile.logservice.authorization.UserAuthorizationManage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BasicUitls {

  /**
   * In-memory caches for the two identifiers. Once a cache is non-empty, its value is returned
   * without reading preferences or the system.
   */
  public static String mac = null;
  public static String androidId = null;

  /**
   * 获取时间戳
   */
  public static long getTimestamp() {
    return System.currentTimeMillis();
  }

  /**
   * 获取MD5加密的默认IMEI
   */
  public static final String defaultImeiMd5 = EncryptUtil.md5("000000000000000");

  /**
   * Returns the literal text "null" when authorization or the androidId flag is off, or when all
   * three sources are empty. That text then appears inside install_source.
   */
  public static String getAndroidId(Context context) {
    if (UserAuthorizationManage.isAuthorized()) {
      if (UserAuthorizationManage.AuthorizationList.allowAndroidId) {
        if (!TextUtils.isEmpty(androidId)) {
          return androidId;
        }

        //先从sp读取
        androidId = AnsSpUtils.readString("sauron_androidid_key", "");
        if (!TextUtils.isEmpty(androidId)) {
          return androidId;
        }

        androidId = SysUtils.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
          AnsSpUtils.putString("sauron_androidid_key", androidId);
          return androidId;
        }
      }
    }
    return "null";
  }

  /**
   * 获取设备指纹
   */
  public static String getDeviceFinger() {
    // Starts as "UNKNOW" for the unauthorized case. When access is allowed but no value was ever
    // stored, the result is "" instead.
    String ysnoRet = "UNKNOW";
    if (UserAuthorizationManage.isAuthorized()) {
      if (UserAuthorizationManage.AuthorizationList.allowDeviceFinger) {
        ysnoRet = AnsSpUtils.readString("u_device_finger", "");
      }
    }
    return ysnoRet;
  }

  /**
   * 获取MCC
   */
  public static String getMcc(Context context) {
    return NetworkUtils.getMcc(context);
  }

  /**
   * 获取MNC
   */
  public static String getMnc(Context context) {
    return NetworkUtils.getMnc(context);
  }


  /**
   * 获取MAC地址
   */
  public static String getMacAddress(Context context) {
    if (UserAuthorizationManage.isAuthorized()) {
      if (UserAuthorizationManage.AuthorizationList.allowMac) {
        if (!TextUtils.isEmpty(mac)) {
          return mac;
        }
        //先从sp读取
        mac = AnsSpUtils.readString("sauron_mac_key", "");
        if (!TextUtils.isEmpty(mac)) {
          return mac;
        }
        mac = SysUtils.getMacAddress(context);
        if (!TextUtils.isEmpty(mac)) {
          AnsSpUtils.putString("sauron_mac_key", mac);
          return mac;
        }
      }
    }
    return "null";
  }

  /**
   * 获取OAID
   */
  public static String getOaid() {
    String ret = "null";
    if (UserAuthorizationManage.isAuthorized()) {
      if (UserAuthorizationManage.AuthorizationList.allowOaid) {
        ret = AnsSpUtils.readString("u_device_oaid", "null");
      }
    }
    return ret;
  }

  /**
   * Generate UUID
   */
  public static String generateUuid() {
    return UUID.randomUUID().toString();
  }

  /**
   * Returns a new random UUID on each call, the same as generateUuid.
   */
  public static String generateRequestId() {
    return UUID.randomUUID().toString();
  }

  /**
   * 创建设备信息
   */
  public static Map buildDeviceInfo(Context context, HashMap lodMap) {

    // Any exception inside the try is logged, and the map built so far is returned, so callers can
    // receive a partial map.
    Map deviceInfo = new HashMap();
    try {


      AnsUtilsHelp.putStringParam(deviceInfo, "$app_version", SysUtils.getAppVersion(context));
      AnsUtilsHelp.putStringParam(deviceInfo, "$app_name", SysUtils.getAppName(context));

      AnsUtilsHelp.putStringParam(deviceInfo, "platform", "android");
      AnsUtilsHelp.putStringParam(deviceInfo, "$brand", SysUtils.getBrand());
      AnsUtilsHelp.putStringParam(deviceInfo, "$os", "android");
      AnsUtilsHelp.putStringParam(deviceInfo, "$os_version", SysUtils.getOsVersion());
      AnsUtilsHelp.putStringParam(deviceInfo, "$screen_height", SysUtils.getScreenHeight(context) + "");
      AnsUtilsHelp.putStringParam(deviceInfo, "$screen_width", SysUtils.getScreenWidth(context) + "");
      AnsUtilsHelp.putStringParam(deviceInfo, "$model", SysUtils.getModel());
      AnsUtilsHelp.putStringParam(deviceInfo, "$manufacturer", SysUtils.getManufacturer());
      AnsUtilsHelp.putStringParam(deviceInfo, "device_name", SysUtils.getDeviceName());


      // These are written directly instead of through putStringParam, so the mcc and mnc keys are
      // present even when their value is null or empty.
      deviceInfo.put("mcc", getMcc(context));
      deviceInfo.put("mnc", getMnc(context));

      AnsUtilsHelp.putStringParam(deviceInfo, "$network_type", NetworkUtils.getNetworkType(context));

      AnsUtilsHelp.putStringParam(deviceInfo, "download_channel", AnsSpUtils.readString("u_send_channel", "UNKNOW"));

      AnsUtilsHelp.putStringParam(deviceInfo, "uq_id", getDeviceFinger());


      String gaidValue="";
      // A gaid missing from lodMap becomes the text "null". A gaid value that is not a String
      // throws ClassCastException, which ends the build before install_source is added.
      if (lodMap.get("gaid") == null) {
        gaidValue= "null";
      } else {
        gaidValue = (String) lodMap.get("gaid");
      }

      // Joins four identifiers into one string. For example, when only the android id is available
      // the result is "android_id=abc##gaid=null##mac=null##oaid=null".
      String installSource = "android_id=" + getAndroidId(context) + "##gaid=" + gaidValue
          + "##mac=" + getMacAddress(context) + "##oaid=" + getOaid();

      AnsUtilsHelp.putStringParam(deviceInfo, "install_source", installSource);


    } catch (Exception e) {
      YdLog.logException(e);
    }

    return deviceInfo;
  }

}
