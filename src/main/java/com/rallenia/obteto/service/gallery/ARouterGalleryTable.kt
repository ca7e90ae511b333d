/*
 * Route paths for the gallery picker and preview pages, plus the extra keys and request codes used
 * when opening them.
 */
package com.rallenia.obteto.service.gallery

/**
 * 相册选择器路由表
 *
 */
object ARouterGalleryTable {

    const val PATH_PAGE_FLOATING_PICKER = "/gallery/FloatingPickGalleryActivity"
    const val PATH_PAGE_GALLERY_PICKER = "/gallery/GalleryPickerActivity"
    const val PATH_PAGE_NEW_ARRIVAL_PICKER = "/gallery/NewArrivalGalleryActivity"
    const val PATH_PAGE_NORMAL_PICKER = "/gallery/NormalPickGallery"
    const val PATH_PAGE_ONLY_VIDEO_PICKER = "/gallery/OnlyVideoGallery"
    const val PATH_PAGE_QR_PICKER = "/gallery/QrPickGalleryActivity"
    const val PATH_PAGE_RECENT_PICKER = "/gallery/RecentPickGallery"
    const val PATH_PAGE_SIMPLE_PICKER = "/gallery/SimplePickGalleryActivity"
    const val PATH_PAGE_TODAY_PICKER = "/gallery/TodayPickGalleryActivity"
    const val PATH_PAGE_IM_PICKER = "/gallery/IMPickGalleryActivity"

    const val PATH_PAGE_IM_PREVIEW = "/gallery/IMPhotoPreviewActivity"
    const val PATH_PAGE_IM_PICTURE_PREVIEW = "/gallery/IMPicturePreviewActivity"

    /**
     * This is a service path rather than a page path, parallel to PATH_SERVICE_MAIN in the editor
     * table.
     */
    const val PATH_SERVICE_MAIN = "/gallery/service"

    /**
     * Keys are mostly camelCase, but KEY_SELECTED_LIST and KEY_MAX_SIZE use other spellings, so
     * always pass these constants rather than retyped strings.
     */
    object GalleryPickerExtra {
        const val KEY_PREVIEW_LIST = "previewList"

        /**
         * 回传到IM的Path
         */
        const val KEY_PICK_PATH = "pickPath"

        /**
         * 是否返回到IM
         */
        const val KEY_PICKER_FOR_RESULT = "pickerForResult"
        /**
         * Request codes 666, 667, 777 and 888 in this object are distinct, so a result callback
         * can tell which launch returned. Any new code must differ from all four.
         */
        const val CODE_REQUEST_PICKER = 666

        const val KEY_SELECTED_LIST = "KEY_SELECTED_LIST" // 已选列表

        const val CODE_REQUEST_MULTI_SELECT = 888 // 多选

        const val KEY_MAX_SIZE = "key_max_size" //选择数量

        /**
         * Unlike its neighbours, this is a value, 9, not an extra key.
         */
        const val TODAY_PICK_MAX_SIZE = 9
        const val KEY_ONLY_PHOTO = "onlyPhoto"
        /**
         * 确认按钮模式
         */
        const val KEY_CONFIRM_MODE = "key_confirm_mode"
        /**
         * 图片替换标识
         */
        const val KEY_REPLACE_FOR_RESULT = "replaceForResult"
        const val CODE_REQUEST_REPLACE = 777

        const val CODE_REQUEST_SEND = 667

        // 图片编辑界面传达的滤镜信息
        const val KEY_CURRENT_FILTER_BEAN = "currentFilterBean"
    }
}
