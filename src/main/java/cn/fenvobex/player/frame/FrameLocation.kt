package cn.fenvobex.player.frame

/**
 * 播放的位置
 */
enum class FrameLocation {
    /**
     * 左上
     */
    LEFT_TOP,

    /**
     * 上中
     */
    TOP_CENTER,

    /**
     * 中间
     */
    CENTER,

    /**
     * 下中
     */
    BOTTOM_CENTER
}
