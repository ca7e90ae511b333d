package com.ralvifen.common.event

/** 对应添加和删除的事件 **/
class PhotoWallAddPicEvent(
        var id: String,
        var thumbnail: String?,
        var originImage: String?,
        var postPhoto: String?
)
