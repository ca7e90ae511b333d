/*
 * Measures how long a call took since a given start time and reports it through Logger.logAlways,
 * only while timing is enabled and the cost reaches thredHoodMills.
 */
package com.rallenia.obteto.camera.core.util;

public class MethodTimeUtils {

    //耗时达到此值（毫秒）才会打印，可以修改此值，过滤打印
    public static long thredHoodMills = 300;

    public static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void logMethodTime(Object object, String method, long start) {
        if (!enabled) {
            return;
        }
        // Example: with the default threshold of 300, a start 450 ms ago is reported and one 299
        // ms ago is not.
        long cost = System.currentTimeMillis() - start;
        if (cost >= thredHoodMills) {
            Logger.logAlways("MethodTimeUtils", "in " + object + " ,method name: " + method + " cost time: " + cost + " ms, thread name:" + Thread.currentThread().getName());
        }
    }
}
