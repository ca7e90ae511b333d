/*
 * Shared constants: send result flags 0 and 1, a log tag, and connection codes 1001 to 1004.
 */
package com.md.im.wrapper;

public class MessageConstant {
    public static final int SEND_FAILURE = 0;
    public static final int SEND_SUCCESS = 1;

    public static final String TAG = "MDIM.New";

    public static final int RECONNCENT = 1001;
    public static final int RECONNCENTING = 1002;
    public static final int STOP = 1003;
    public static final int PING = 1004;
}
