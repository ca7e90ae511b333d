package com.ralvifen.common.services

/**
 * Keys of route parameters; both sender and receiver must use these exact strings.
 */
class ZapServiceParamsConstants {
    companion object {
        /**
         * 当前页，保存作为Unity的返回页面跳转的判断依据
         */
        const val KEY_PREVIOUSPAGE = "previousPage"


        /**
         * 打开【钱包】页或【钻石充值】页时，Unity的传参
         */
        const val KEY_NEED_SHOW_LIVE_DIALOG = "needShowLiveDialog"


        /**
         * 图片编辑页，支持是否显示描述弹框
         */
        const val KEY_SHOW_DESCRIBE_TEXT = "show_describe_text"


        /**
         *  图片编辑页，编辑页面和描述的title
         */
        const val KEY_IMAGE_EDIT_TITLE_TEXT = "image_edit_title_text"


        /**
         *  图片选择页： 来自于ActionUrl跳转参数，为添加描述需要的参数标记每次进入相册的来源
         */
        const val KEY_FROM_WHERE = "fromWhere"

        /**
         * 图片选择页： AddPhoto,  ShowCamera, ShowSelectedCount, OnlyPhoto, IsGalleryToday
         */
        const val KEY_ADD_PHOTO = "addPhoto"
        /**
         * These flags share the page with KEY_ADD_PHOTO and are read under KEY_COMPONENT_TYPE as
         * alternatives.
         */
        const val KEY_SHOW_CAMERA = "showCamera"
        const val KEY_SHOW_SELECTED_COUNT = "showSelectedCount"
        const val KEY_ONLY_PHOTO = "onlyPhoto"
        const val KEY_IS_GALLERY_TODAY = "isGalleryToday"


        /**
         * 图片选择页： 裁剪比例
         */
        const val KEY_RATIO = "ratio"


        /**
         * 图片选择页： 通用参数， AddPhoto ShowCamera ShowSelectedCount OnlyPhoto IsGalleryToday
         */
        const val KEY_COMPONENT_TYPE = "component_type"


        /**
         * 图片编辑页： NATIVE_PUBLISH or UNITY_PUBLISH or SHARE_TO_MOMENTS or SHARE_BON
         */
        const val KEY_FROM_TYPE = "from_type"
    }
}
