/*
 * Per-page tracking settings read by TrackNode: pageName is the fallback name, isExpose gates the
 * exposure event, exposeParams must all be present before exposure and are copied into it,
 * pageTimeParams are copied into the duration event, and exposeOnline picks the online exposure
 * call.
 */
package com.rallenia.obteto.track.bean

data class NodeConfig(
    val pageName: String,
    val isExpose: Boolean = true,
    val exposeParams: List<String>? = null,
    val pageTimeParams: List<String>? = null,
    val exposeOnline: Boolean = false, //曝光是否需要在线上报
    // Written from CustomPicturePreviewActivity's call (in no file of the tree); carried, nothing reads them yet.
    val exposePrevious: Boolean = true,
    val destroyWithPage: Boolean = false
) {


    companion object {
        /**
         * Value TrackNode.onResetPreviousId stores as previous_id.
         */
        const val KEY_PREVIOIS_ID_DEFAULT = "OTHER"


        /**
         * Page names whose exposure event also carries the previous_id param.
         */
        val riskPageConfig = arrayListOf(
            "PageLogin",
            "PageAgeChoose",
            "PageNickName",
            "PageGoSet",
            "PageSkinChoose",
            "PageSetVitualImage",
            "PageVitualImageIDNew",
            "PageContactNew",
            "PageSpace",
            "PageProfileHost",
            "PageSetting",
            "PageEmailBind",
            "PageVerifyIdentity",
            "PageVerifyMobile",
            "PageVerifyEmail",
            "PageVerifyPassword",
            "PageSetNewPassword",
            "PageMobileRegister",
            "PagePinLogin",
            "PagePasswordLogin",
        )
    }


}
