package com.ralvifen.framework.mobile.logservice.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Raw device and app properties for the device info map built by BasicUitls; authorization checks
 * and caching stay with the callers.
 */
public class SysUtils {

  public static String getAndroidId(Context context) {
    try {
      return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * MAC address of wlan0 as colon separated hex, or "" when it cannot be read.
   */
  public static String getMacAddress(Context context) {
    try {
      for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        if (!"wlan0".equalsIgnoreCase(nif.getName())) {
          continue;
        }
        byte[] bytes = nif.getHardwareAddress();
        if (bytes == null) {
          return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
          sb.append(String.format("%02X:", b));
        }
        if (sb.length() > 0) {
          sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
      }
    } catch (Exception e) {
      // no readable interface
    }
    return "";
  }

  public static String getAppVersion(Context context) {
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return info.versionName;
    } catch (Exception e) {
      return "";
    }
  }

  public static String getAppName(Context context) {
    try {
      ApplicationInfo info = context.getApplicationInfo();
      return context.getPackageManager().getApplicationLabel(info).toString();
    } catch (Exception e) {
      return "";
    }
  }

  public static String getBrand() {
    return Build.BRAND;
  }

  public static String getOsVersion() {
    return Build.VERSION.RELEASE;
  }

  public static int getScreenHeight(Context context) {
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    return dm.heightPixels;
  }

  public static int getScreenWidth(Context context) {
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    return dm.widthPixels;
  }

  public static String getModel() {
    return Build.MODEL;
  }

  public static String getManufacturer() {
    return Build.MANUFACTURER;
  }

  /**
   * The device code name from Build, or the model when it is empty.
   */
  public static String getDeviceName() {
    return TextUtils.isEmpty(Build.DEVICE) ? Build.MODEL : Build.DEVICE;
  }
}
