/*
 * Reads System.nanoTime; nanosToMillis truncates, so 1,999,999 ns gives 1 ms.
 */
package com.rallenia.obteto.camera.preview.util;

public class TimeUtils {

    public static long nowNanos() {
        return System.nanoTime();
    }

    public static long nanosToMillis(long nanoseconds) {
        return nanoseconds / 1000000;
    }
}
