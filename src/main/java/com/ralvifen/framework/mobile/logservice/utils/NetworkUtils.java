package com.ralvifen.framework.mobile.logservice.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Carrier codes and network type for the device info map built by BasicUitls.
 */
public class NetworkUtils {

  /** Mobile country code: the first three digits of the network operator, or "" if unknown. */
  public static String getMcc(Context context) {
    String operator = getNetworkOperator(context);
    return operator.length() >= 3 ? operator.substring(0, 3) : "";
  }

  /** Mobile network code: the digits after the MCC, or "" if unknown. */
  public static String getMnc(Context context) {
    String operator = getNetworkOperator(context);
    return operator.length() > 3 ? operator.substring(3) : "";
  }

  public static String getNetworkType(Context context) {
    return com.rallenia.obteto.common.utils.NetworkUtils.networkType(context);
  }

  private static String getNetworkOperator(Context context) {
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      String operator = tm == null ? null : tm.getNetworkOperator();
      return operator == null ? "" : operator;
    } catch (Exception e) {
      return "";
    }
  }
}
