/*
 * Device-information items that configDeviceInfoPermission can be asked to request.
 */
package com.ralvifen.framework.mobile.analysis.capture.help;

/**
 * 配置需要请求的权限
 */
public enum RequestPermission {
    IMEI,
    MAC,
    OAID,
    ANDROID_ID,
    DEVICE_FINGER,
    CARRIERNAME,
}
