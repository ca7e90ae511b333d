/*
 * Declares a fixed set of ten permission names as a nested enum inside a constant-holder class.
 */
package com.ralvifen.yac.ftintegrity.core;

public class FtConstants {

    /**
     * Declaration order sets each constant's ordinal and the order of values(), so reordering
     * changes both.
     */
    public enum Permission {
        INTERNET,
        BLUETOOTH,
        READ_PHONE_STATE,
        READ_EXTERNAL_STORAGE,
        ACCESS_WIFI_STATE,
        ACCESS_NETWORK_STATE,
        ACCESS_FINE_LOCATION,
        ACCESS_COARSE_LOCATION,
        ACCESS_LOCATION_EXTRA_COMMANDS,
        READ_PHONE_NUMBERS,
    }
}
