package com.ralvifen.common.bean

/**
 * Integer codes for the idle, rendering and success stages of a render.
 */
object GLRenderStatus {
    const val RENDER_STATUS_IDLE = 0
    const val RENDER_STATUS_RENDERING = 1
    const val RENDER_STATUS_SUCCESS = 2
}
