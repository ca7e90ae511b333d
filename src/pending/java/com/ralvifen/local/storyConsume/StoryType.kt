package com.ralvifen.local.storyConsume

enum class StoryType {
    //照片
    PHOTO,

    //视频
    VIDEO,

    /**
     * LIVE has no note of its own; it is a separate kind from PHOTO and VIDEO.
     */
    LIVE,

    //全文字
    TEXT,

    //无文字
    NO_TEXT,

    //多张图
    MULTI_PHOTO
}
