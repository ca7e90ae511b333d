package com.rallenia.obteto.gallery.picker.imagepreview.model

//全屏预览的模块
enum class ShowType(val value: Int) {
    /**
     * Each value is a distinct int from 0 to 4; keep them unique.
     */
    NORMAL(0),//普通展示
    IM(1),//IM使用
    PICKER(2),//PICKER使用，仅包含图片预览和已选预览
    IM_PICKER(3),//IM+PICKER使用，仅包含图片预览和已选预览
    CUSTOM(4);//自定义预览
}
