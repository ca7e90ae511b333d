/*
 * Holds compile-time app ID strings for the WeChat and QQ open platforms.
 */
package com.ralvifen.common.constants

class Constants {

    companion object {

        /**
         * 微信开放平台申请的APP ID
         */
        const val WX_APP_ID = "YOUR_WX_APP_ID"

        /**
         * QQ开放平台申请的APP ID
         */
        const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    }
}
