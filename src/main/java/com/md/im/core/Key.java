/*
 * Exposes native getters for two request/response key pairs, all backed by the mdim library; load
 * must run before any getter is used.
 */
package com.md.im.core;

public class Key {

    public static native byte[] getBodyKey();

    public static native byte[] getBodyKey1();

    public static native byte[] getKey();

    public static native byte[] getKey1();

    public static void load() {
        try {
            System.loadLibrary("mdim");
        } catch (Throwable e) {
            System.loadLibrary("mdim");
        }
    }
}
