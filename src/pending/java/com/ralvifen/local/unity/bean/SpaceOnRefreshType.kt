package com.ralvifen.local.unity.bean

/**
 * Refresh kinds, including failure and completion signals alongside the plain refresh kinds.
 */
enum class SpaceOnRefreshType {
    /** 刷新时间 */
    TIME,

    /** 刷新状态 */
    STATE,

    /** 刷新好友列表 */
    FRIEND,

    /** 刷新头像 */
    AVATAR,

    /** 刷新关闭状态 */
    CLOSE_STATE,

    /** 网络不好 */
    NET_NO_GOOD,

    /** 下载完成 */
    DOWNLOAD_COMPLETE
}
