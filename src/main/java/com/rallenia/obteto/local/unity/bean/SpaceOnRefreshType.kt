/*
 * Lists refresh kinds as plain enum constants with no fields; any ordinal use depends on this
 * declaration order.
 */
package com.rallenia.obteto.local.unity.bean

enum class SpaceOnRefreshType {

    TIME,

    /**
     * 状态
     */
    STATE,

    /**
     * 好友
     */
    FRIEND,

    /**
     * 形象
     */
    AVATAR,

    CLOSE_STATE,

    /**
     * 网络不好
     */
    NET_NO_GOOD,

    /**
     * 下载完毕
     */
    DOWNLOAD_COMPLETE
}
