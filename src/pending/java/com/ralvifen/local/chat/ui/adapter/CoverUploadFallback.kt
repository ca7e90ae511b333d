/*
 * When an upload fails, it ignores the error and code and still reports the local path, with an
 * empty url.
 */
package com.ralvifen.local.chat.ui.adapter

class CoverUploadFallback(
    private val success: (String, String) -> Unit,
    private val localPath: String
) : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        // 上传失败时仍回调本地路径，url 为空
        success.invoke(localPath, "")
    }
}
