/*
 * Receives the outcomes of Manager.download. The progress and raw-file events have empty defaults,
 * while the failure, verification, unzip and final-location events must be implemented.
 */
package com.rallenia.obteto.xarc.xbase.update

import java.io.File

interface ManagerDownloadCallback {
    /*** 下载fail */
    fun onFail()
    /*** 下载文件成功 */
    fun onDownloadFileSuccess(file: File) {
    }
    /*** 获取进度 */
    fun onProgress(proess: Int, total: Int) {
    }
    /**文件校验失败*/
    fun verifyMd5Fail()
    /**指定文件下载成功*/
    fun onExternalFileSuccess(file: File)
    /*** 临时文件夹下载成功 */
    fun onTempFileSuccess(file: File)
    /** zip 文件解压失败 **/
    fun onUnZipFail()
}
