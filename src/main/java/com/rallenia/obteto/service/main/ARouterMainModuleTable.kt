/*
 * Extra keys for the main module's IM shooting page, kept in one nested object; this table
 * declares no route paths.
 */
package com.rallenia.obteto.service.main

/**
 * 主模块跳转路由表
 *
 */
object ARouterMainModuleTable {

    /**
     * The literals are mostly snake_case, but REQUEST_ID and MSG_ID are camelCase, so senders and
     * readers must share these constants.
     */
    object IMShotActivityExtras {
        /**
         * 是否只支持图片
         */
        const val EXTRA_SUPPORT_ONLY_IMAGE = "support_only_image"

        /**
         * 是否显示定时
         */
        const val EXTRA_TIME = "time"

        /**
         * 定时时间提示
         */
        const val EXTRA_TIME_TIPS = "time_tips"

        /**
         * 拍照提示
         */
        const val EXTRA_PHOTOGRAPH_TIPS = "photograph_tips"

        /**
         * top 中间提示
         */
        const val EXTRA_TIP_TEXT = "tip_text"

        /**
         * 自定义提示
         */
        const val EXTRA_CUSTOM_TIPS = "custom_tips"

        /**
         * 是否显示相册小图标
         */
        const val SHOW_ALBUM = "show_album"

        /**
         * 是否用后置相机
         */
        const val EXTRA_BACK_FACING = "back_facing"

        /**
         * 消息ID
         */
        const val EXTRA_MESSAGE_ID = "message_id"

        /**
         * 本次调用唯一ID
         */
        const val REQUEST_ID = "requestId"

        /**
         * 来自哪里
         */
        const val EXTRA_FROM = "from"

        /**
         * 拍摄页的 额外数据
         */
        const val EXTRA_MAP = "extra_map"

        /**
         * This is a separate key from EXTRA_MESSAGE_ID, whose literal is "message_id". A value put
         * under one key is not found under the other.
         */
        const val MSG_ID ="msgId"

    }
}
