/*
 * Declares one upload entry point that takes a config plus optional single-file and multi-file
 * listeners.
 */
package com.rallenia.obteto.ugc.upload.upload.listener

import com.rallenia.obteto.ugc.bean.UploadConfig

interface IMediaUpload {

    /**
     * 执行上传文件操作
     */
    fun doUpload(
        uploadConfig: UploadConfig,
        singleUploadListener: SingleUploadListener?,
        multiUploadListener: MultiUploadListener? = null
    )

}
