package com.rallenia.obteto.startup

/**
 * Holds the task-name strings that AutoInit tasks return from dependTaskNames. TN_PRIVATE_AGREE is
 * the dependency the base class declares by default.
 */
object AutoInitConst {
    // 基础 lib
    const val TN_BASE_LIB = "task_name_base_lib"

    // 第二层 lib
    const val TN_SECOND_LIB = "task_name_second_lib"

    // 第三层 lib
    const val TN_THIRD_LIB = "task_name_third_lib"

    // 隐私协议
    const val TN_PRIVATE_AGREE = "task_name_private_agree"

    // 隐私协议异步
    const val TN_PRIVATE_AGREE_ASYNC = "task_name_private_agree_async"

    // 隐私协议主线程空闲
    const val TN_PRIVATE_AGREE_IDLE = "task_name_private_agree_idle"
}
