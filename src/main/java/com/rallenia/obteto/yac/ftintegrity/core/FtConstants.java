/*
 * Groups constants: an empty nested ParametersKey class and a Permission enum naming ten
 * permissions, with no values or methods attached.
 */
package com.rallenia.obteto.yac.ftintegrity.core;

public class FtConstants {
    public static class ParametersKey {

    }
    public enum Permission {
        INTERNET, BLUETOOTH, READ_PHONE_STATE, READ_EXTERNAL_STORAGE, ACCESS_WIFI_STATE,
        ACCESS_NETWORK_STATE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION,
        ACCESS_LOCATION_EXTRA_COMMANDS, READ_PHONE_NUMBERS;
    }
}
