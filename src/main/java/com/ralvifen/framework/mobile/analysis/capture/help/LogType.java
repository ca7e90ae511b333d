/*
 * Online or offline delivery. getLogType gives ONLINE 1 and any other value 2.
 */
package com.ralvifen.framework.mobile.analysis.capture.help;

public enum LogType {
    ONLINE, OFFLINE;

    public static int getLogType(LogType type){
        return type == ONLINE ? 1 : 2;
    }
}
