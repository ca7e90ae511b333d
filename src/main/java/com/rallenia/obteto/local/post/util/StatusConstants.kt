/*
 * Gathers integer codes for status item types as compile-time constants: 0 to 5 for content kinds,
 * 201, 202 and 301 for flow entries, and 9901 to 9905 with 9007 for the remaining kinds, all
 * distinct.
 */
package com.rallenia.obteto.local.post.util

object StatusConstants {

    /**
     * 未知类型
     */
    const val TYPE_STATUS_UNKNOWN = 9901

    const val TYPE_STATUS_FAKE_TIME = 9902

    /**
     *因为隐私设置您无法观看好友的动态
     */
    const val TYPE_STATUS_FAKE_PRIVATE = 9903

    /**
     *该好友还没有任何更新
     */
    const val TYPE_STATUS_FAKE_EMPTY_FRIEND = 9904

    const val TYPE_STATUS_FAKE_TITLE = 9905
    
    /**
     * 图文
     */
    const val TYPE_STATUS_PHOTO = 0

    /**
     * 直播
     */
    const val TYPE_STATUS_LIVE = 1

    /**
     * 视频
     */
    const val TYPE_STATUS_VIDEO = 2

    const val TYPE_STATUS_NONE = 3

    /**
     * 文字
     */
    const val TYPE_STATUS_TEXT = 4

    /**
     * 多媒体
     */
    const val TYPE_STATUS_MULTI_MEDIA = 5

    /**
     * 组局
     */
    const val TYPE_STATUS_FLOW_TEAMUP = 201
    /**
     * Exchange
     */
    const val TYPE_STATUS_FLOW_EXCH = 202
    /**
     * vote
     */
    const val TYPE_STATUS_FLOW_VOTE = 301

    /**
     * Sits outside the 99xx block despite its large value.
     */
    const val TYPE_STATUS_FLOW_BUZZ = 9007
}
