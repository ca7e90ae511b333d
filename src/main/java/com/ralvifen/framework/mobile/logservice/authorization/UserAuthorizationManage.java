package com.ralvifen.framework.mobile.logservice.authorization;

import com.ralvifen.framework.mobile.logservice.utils.AnsSpUtils;

/**
 * Whether the user agreed to the privacy terms, and which device identifiers may be collected.
 * Nothing identifying is read before the agreement.
 */
public class UserAuthorizationManage {

  private static final String KEY_USER_AUTHORIZATION = "u_user_authorization";

  /**
   * Collection switches. mac, oaid, imei, androidId, carrierName and deviceFinger are configured
   * through configDeviceInfoPermission; the allow flags are what the collectors read, and follow
   * the switches only once the user has agreed.
   */
  public static class AuthorizationList {
    public static boolean mac = true;
    public static boolean oaid = true;
    public static boolean imei = true;
    public static boolean androidId = true;
    public static boolean carrierName = true;
    public static boolean deviceFinger = true;

    public static boolean allowMac = false;
    public static boolean allowOaid = false;
    public static boolean allowImei = false;
    public static boolean allowAndroidId = false;
    public static boolean allowCarrierName = false;
    public static boolean allowDeviceFinger = false;
  }

  public static boolean isAuthorized() {
    boolean agreed = AnsSpUtils.readBoolean(KEY_USER_AUTHORIZATION, false);
    updateAllowList(agreed);
    return agreed;
  }

  public static void setUserAuthorization(boolean isAgree) {
    AnsSpUtils.putBoolean(KEY_USER_AUTHORIZATION, isAgree);
    updateAllowList(isAgree);
  }

  private static void updateAllowList(boolean agreed) {
    AuthorizationList.allowMac = agreed && AuthorizationList.mac;
    AuthorizationList.allowOaid = agreed && AuthorizationList.oaid;
    AuthorizationList.allowImei = agreed && AuthorizationList.imei;
    AuthorizationList.allowAndroidId = agreed && AuthorizationList.androidId;
    AuthorizationList.allowCarrierName = agreed && AuthorizationList.carrierName;
    AuthorizationList.allowDeviceFinger = agreed && AuthorizationList.deviceFinger;
  }
}
