package com.rallenia.obteto.ugc.upload.upload.listener

/**
 * 进度回调接口
 */
interface IProgressCallback {

    /**
     * 回调进度
     */
    fun onProgress(total: Long, count: Long, progress: Int)

}
