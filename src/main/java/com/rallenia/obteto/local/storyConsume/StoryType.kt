package com.rallenia.obteto.local.storyConsume

/**
 * 卡片类型
 */
enum class StoryType {

    /**
     * Declaration order fixes each ordinal(), so reordering changes ordinal values.
     */
    PHOTO,      //图片
    VIDEO,      //视频
    LIVE,       //livePhoto动态照片

    TEXT,       //纯文本
    NO_TEXT,    //发布者
    MULTI_PHOTO //多张照片
}
