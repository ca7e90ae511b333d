package com.rallenia.obteto.common.constants

/**
 * APP全局
 */
class Constants {
    /**
     * Placeholder app IDs; replace with real values before any WeChat or QQ sharing or login is
     * used.
     */
    companion object {
        /**
         * WeChat App ID
         */
        const val WX_APP_ID = "YOUR_WX_APP_ID"

        /**
         * QQ App ID
         */
        const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    }
}
