/*
 * String constants for upload bizType values. As const vals, they are copied into each place that
 * uses them, so changing a value means recompiling those callers.
 */
package com.rallenia.obteto.ugc.upload

class UploadConstant {
    companion object {
        /**
         * 上传接口使用的bizType
         */
        const val USER_SPACE = "userspace"
        /**
         * Avatar and cover values mix prefixes: "user-avatar" here and "group-cover" under
         * GROUP_AVATAR.
         */
        const val USER_AVATAR = "user-avatar"
        const val GROUP_AVATAR = "group-cover"

        const val POST_IMAGE: String = "post-image" // 上传的图片
        const val POST_VIDEO: String = "post-video" // 上传的视频
        const val SHOW_OFF_IMAGE = "poi-image" // 上传的图片
        const val SHOW_OFF_AUDIO = "poi-audio" // 上传的音频
        const val SHOW_OFF_VIDEO = "poi-video" // 上传的视频

        /**
         * The story image and video values carry an extra "u" ("story-uimage", "story-uvideo"),
         * which the audio value does not.
         */
        const val STORY_IMAGE = "story-uimage" // 故事汇的图片
        const val STORY_AUDIO = "story-audio" // 故事汇的音频
        const val STORY_VIDEO = "story-uvideo" // 故事汇的视频

        // 图库存放目录
        const val MATERIAL_UNIT = "material-unit"

        // IM图片存放目录
        const val IM_IMAGE = "im-image"
        // IM音频存放目录
        const val IM_AUDIO = "im-audio"
        // IM视频存放目录
        const val IM_VIDEO = "im-video"
        // IM文件存放目录
        const val IM_FILE = "im-file"

        // APP投诉功能的相关资源的存放
        const val COMPLAINT: String = "complaint"

        const val FLOATING = "floating"
    }
}
