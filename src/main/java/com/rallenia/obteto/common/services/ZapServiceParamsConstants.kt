/*
 * Defines parameter key strings shared by the code that writes each value and the code that reads
 * it; each constant holds only the key text.
 */
package com.rallenia.obteto.common.services

class ZapServiceParamsConstants {
    companion object {
        const val KEY_FROM_WHERE = "fromWhere"
        const val KEY_ONLY_PHOTO = "onlyPhoto"
        const val KEY_RATIO = "ratio"
        const val KEY_SHOW_CAMERA = "showCamera"
        const val KEY_SHOW_SELECTED_COUNT = "showSelectedCount"
        const val KEY_ADD_PHOTO = "addPhoto"
        const val KEY_GALLERY_INFO = "galleryInfo"
        const val KEY_QUICK_PUBLISH = "quickPublish"

        /**
         * Key spelling mixes camelCase (previousPage) and snake_case (from_type,
         * image_edit_title_text), so reuse the constant rather than retyping the key.
         */
        const val KEY_PREVIOUSPAGE = "previousPage" //调用该界面的页面
        const val KEY_IS_GALLERY_TODAY = "isGalleryToday" //调用相机、相册返回照片、视频时，day是否设置为当天
        //视频编辑界面携带参数
        const val KEY_IMAGE_DISPLAY_PICTURE_ENTRANCE = "displayPictureEntrance" //图片预览界面显示地方，缓存
        const val KEY_IMAGE_IS_EDIT = "isEdit" //编辑界面是否可以编辑
        const val KEY_IMAGE_EDIT_TITLE_TEXT = "image_edit_title_text" //编辑界面标题文字
        const val KEY_IMAGE_TEXTURE = "texture" //图片类型

        /**
         * Distinct from KEY_FROM_WHERE: fromWhere and from_type are two separate keys.
         */
        const val KEY_FROM_TYPE = "from_type"
        const val KEY_COMPONENT_TYPE = "component_type" //组件类型
        const val KEY_NEED_SHOW_LIVE_DIALOG = "needShowLiveDialog"//需要显示现场对话框
        const val KEY_SHOW_DESCRIBE_TEXT = "show_describe_text" //需要显示描述文本
    }
}
