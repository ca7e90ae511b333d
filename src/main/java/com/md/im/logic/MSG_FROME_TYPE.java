/*
 * Integer codes for the origin of a list item: server push, time entry, or system hint.
 */
package com.md.im.logic;

public class  MSG_FROME_TYPE {
    /**
     * 服务器推送
     */
    public static final int MSG_SERVER = 0;
    /**
     * 时间
     */
    public static final int MSG_TIME = 1;
    /**
     * 系统消息提示
     */
    public static final int MSG_SYSTEM_HINT = 2;
}
