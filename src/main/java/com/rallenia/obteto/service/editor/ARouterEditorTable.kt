/*
 * Route paths for editor pages, plus nested objects holding the extra keys and source codes passed
 * to those pages. Each value is a plain string or int that is matched at runtime, so a caller and
 * its target page must use the same constant. Changing a literal here does not fail the build, but
 * it breaks that match. The paths marked Deprecated only raise compiler warnings; their values are
 * unchanged and can still be used.
 */
package com.rallenia.obteto.service.editor

/**
 * 发圈文和图片编辑路由表
 *
 */
object ARouterEditorTable {
    /**
     * 发圈文图片编辑界面
     */
    @Deprecated("Deprecated")
    const val PATH_PAGE_IMAGE_EDITOR = "/editor/ImageEditorActivity"


    /**
     * 多图预览界面
     */
    @Deprecated("Deprecated")
    const val PATH_PAGE_IMAGE_BROWSER = "/editor/MultiPictureBrowserActivity"

    /**
     * 图文发布界面
     */
    const val PATH_PAGE_IMAGE_PUBLISH = "/editor/PublishPictureActivity"

    /**
     * 视频裁剪编辑
     */
    const val PATH_PAGE_VIDEO_TRIM = "/editor/VideoTrimActivity"

    /**
     * 编辑模块的Provider
     */
    const val PATH_SERVICE_MAIN = "/editor/service"


    /**
     * Extra keys for the image editor pages. The value stored under KEY_FROM_WHERE is one of the
     * FROM_* integers declared below.
     */
    object ImageEditorActivityExtra {

        const val KEY_NEEDS_BACKGROUND = "needs_background"

        const val KEY_CUT_RATIO = "cut_ratio"

        /**
         * Unlike most keys in this object, this literal is camelCase, so whoever reads the extra
         * must use this exact spelling.
         */
        const val KEY_IS_POLAROID = "isPolaroid"

        /**
         * 业务类型
         */
        const val RATIO_TYPE = "ratioType"

        const val IS_DARK = "is_dark"

        /**
         * 修改后的图片数据
         */
        const val KEY_IMAGE_LIST = "images"

        /**
         * 是否需要编辑
         */
        const val KEY_NEEDS_EDIT = "needs_edit"
        const val KEY_HAS_ENTER_TRANSITION = "has_enter_transition"

        /**
         * 触发编辑场景，用来进行编辑结束后的路由，并做路由表跳转
         */
        const val KEY_FROM_WHERE = "from_where"

        /**
         * 无来源，默认值用-1
         */
        const val FROM_NONE = -1

        const val FROM_TODAY_GALLERY = 1

        /**
         * The FROM_* codes are distinct ints from -1 to 7, declared out of numeric order. A new
         * source must take an unused value so it cannot be mistaken for an existing one.
         */
        const val FROM_CAMERA = 0

        const val FROM_NORMAL_GALLERY = 2

        const val FROM_STATUS_PUBLISH = 3

        /**
         * 扔纸球场景
         */
        const val FROM_THROW_PAPER_BALL = 4

        const val FROM_RECENT_GALLERY = 5

        /**
         * UnityContainer
         */
        const val FROM_UNITY_CONTAINER = 6

        /**
         * 空间来化场景
         */
        const val FROM_SPACE_LIVE_PHOTO = 7

        /**
         * 进入编辑view中，这一帧恢复数据的key
         */
        const val KEY_EDIT_CONTENT_INFO = "key_edit_content_info"

        /**
         * 单张图片临时存储变量
         */
        const val KEY_IMAGE_PATH = "image_path_key"

        /**
         * 图片地址列表
         */
        const val KEY_IMAGE_PATH_LIST = "image_path_key_list"

        /**
         * 单张视频临时存储变量
         */
        const val KEY_VIDEO_PATH = "video_path_key"

        /**
         *是否为固定编辑比例
         */
        const val IS_FIX_EDIT_RATIO = "isFixEditRatio"

        /**
         * 多图片编辑图片替换标识
         */
        const val KEY_IMAGE_REPLACE = "image_replace"

        /**
         * 多图批量选择集合
         */
        const val KEY_MULTI_SELECT_PIC_LIST = "multiSelectPicList"

        /*
         *上一个页面
         */
        const val KEY_PREVIOUSPAGE = "previousPage"
    }

    /**
     * Extra keys for the PATH_PAGE_VIDEO_TRIM page: one carries the input video path and the other
     * the output path.
     */
    object VideoTrimActivityExtra {
        /**
         * 待处理视频路径
         */
        const val KEY_VIDEO_INPUT_PATH = "key_video_input_path"

        /**
         * 处理结束后的视频输出路径
         */
        const val KEY_VIDEO_OUTPUT_PATH = "key_video_output_path"

    }
}
