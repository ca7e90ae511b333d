package com.rallenia.obteto.common.constants

/**
 * @Description: 接口返回码定义
 */
object ResultCode {
    /**
     * 0 成功
     */
    const val SUCCESS = 0

    /**
     * 690 功能暂不可用
     */
    const val DISABLED = 690
}
