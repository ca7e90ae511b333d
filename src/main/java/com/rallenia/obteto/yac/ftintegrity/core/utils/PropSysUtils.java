/*
 * Reads build properties and the SIM state as strings. The build getters return android.os.Build
 * fields directly, while getSimStateName asks TelephonyManager for the SIM state and turns six
 * known codes into their names.
 */
package com.rallenia.obteto.yac.ftintegrity.core.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class PropSysUtils {

    public static String getDisplay(){
        return android.os.Build.DISPLAY;
    }

    public static String getBoard(){
        return android.os.Build.BOARD;
    }

    public static String getHost(){
        return android.os.Build.HOST;
    }

    public static String getTags(){
        return android.os.Build.TAGS;
    }

    public static String getManufacturer(){
        return Build.MANUFACTURER;
    }

    public static String getSimStateName(Context context){
        StringBuffer simStateName = new StringBuffer();
        try {
            final TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Any other code leaves the buffer empty, which the check below turns into "unknown".
            switch (telephonyManager.getSimState()){
                case TelephonyManager.SIM_STATE_ABSENT:
                    simStateName.append("ABSENT");
                    break;
                case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                    simStateName.append("NETWORK_LOCKED");
                    break;
                case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                    simStateName.append("PIN_REQUIRED");
                    break;
                case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                    simStateName.append("PUK_REQUIRED");
                    break;
                case TelephonyManager.SIM_STATE_READY:
                    simStateName.append("READY");
                    break;
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    simStateName.append("UNKNOWN");
                    break;
            }
            if (!TextUtils.isEmpty(simStateName.toString())){
                return simStateName.toString();
            }else {
                return "unknown";
            }
        }catch (Exception e){
            return "unknown";
        }
    }

}
