package com.rallenia.obteto.editor.videoclip

/**
 * What the trim panel reports to its screen: closing, the start of a trim and its result.
 */
interface OnTrimBottomOperateListener {
    fun onVideoRangeChanged(startTime: Long, endTime: Long) {}

    fun onTrimClose()

    fun onTrimStart()

    fun onSaveVideoFailed(errorCode: Int)

    fun onSaveVideoSuccess(outPath: String?)
}
