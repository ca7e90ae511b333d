package com.ralvifen.common.event

/**预览页点击完成时发送
 */
class PreviewPageFinishEvent(val currentId:String)
