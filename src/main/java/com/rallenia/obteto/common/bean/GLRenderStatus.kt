/*
 * Integer codes for a GL render's progress: idle, rendering, then success.
 */
package com.rallenia.obteto.common.bean

object GLRenderStatus {
    const val RENDER_STATUS_IDLE = 0 //空闲
    const val RENDER_STATUS_RENDERING = 1 //渲染中
    const val RENDER_STATUS_SUCCESS = 2 //渲染成功
}
