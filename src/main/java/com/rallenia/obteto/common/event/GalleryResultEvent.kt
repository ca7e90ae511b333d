package com.rallenia.obteto.common.event

//相册选择结果事件
class GalleryResultEvent(
        //选中列表
        var selectedList: List<Pair<Int, String>> = kotlin.collections.emptyList(),
        //内容（不保存）
        contentText: String? = "",
        //是否清空
        var isClear: Boolean = false,
        //是否替换资源
        var isReplace: Boolean = false,
        //是否使用
        var isUse: Boolean = true,
        //选中的路径对列表
        var selectedListPair: List<Pair<String, String>> = emptyList(),
        // quickPublish and isShowDialog stand in neither tree: written from the gallery's calls
        // (a pick from the bottom-sheet gallery; whether the receiver shows its dialog).
        var quickPublish: Boolean = false,
        var isShowDialog: Boolean = true
)
