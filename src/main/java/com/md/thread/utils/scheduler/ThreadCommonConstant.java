/*
 * Holds string constants that name thread pools and related work groups, so that code elsewhere
 * can refer to the same pool by one shared name.
 */
package com.md.thread.utils.scheduler;

public class ThreadCommonConstant {

    public static final String DEFAULT_WORK_THREAD_POOL_NAME = "Default";

    public static final String PAG_WORK_THREAD_POOL_NAME = "PAG_PLAY";

    public static final String LIVE_MONITOR_THREAD_POOL_NAME = "live_monitor_pool";

    //im线程池
    public static final String IM_THREAD_POOL_NAME = "im_thread_pool_name";
    public static final String IO_THREAD_POOL_NAME = "io_thread_pool_name";

    public static final String REPORT_THREAD_POOL_NAME = "report_thread_pool_name";

    public static final String LIVE_UI_INIT = "live_ui_init";

}
