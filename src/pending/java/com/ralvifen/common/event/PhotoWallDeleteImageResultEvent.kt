package com.ralvifen.common.event

/**
 * 删除图片完成后的结果事件
 */
class PhotoWallDeleteImageResultEvent(var id: String, var success: Boolean)
