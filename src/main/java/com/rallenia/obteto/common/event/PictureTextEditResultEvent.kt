package com.rallenia.obteto.common.event

//预览添加图文结果事件
data class PictureTextEditResultEvent(val selectedList: List<PictureTextEditResultDataEvent>)
