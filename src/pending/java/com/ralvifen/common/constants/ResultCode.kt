package com.ralvifen.common.constants

/**
 * @Description: 返回值状态码
 */
object ResultCode {

    /**
     * 状态码 — —成功
     */
    const val SUCCESS = 0;
    /**
     * 状态码 — —禁用
     */
    const val DISABLED = 690;
}
