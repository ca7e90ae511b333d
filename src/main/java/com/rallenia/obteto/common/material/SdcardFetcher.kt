/*
 * Reads filter material from a DocumentTest folder in the app's external files directory.
 * getRootPath names its Filter folder, and getServiceJson loads Filter/locally.json as UTF-8 text,
 * caching it after the first non-empty read.
 */
package com.rallenia.obteto.common.material

import android.text.TextUtils

import com.rallenia.obteto.common.base.BaseContext

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

class SdcardFetcher : DataFetcher{

    private var externalFile: File?=null
    private var serviceJson: String? = null


    companion object {
        const val rootPath = "Filter"
        const val serviceJsonPath = "$rootPath/locally.json"
    }

    init {
        //测试路径：应用外部文件目录下的 DocumentTest
        externalFile = File(BaseContext.getContext().getExternalFilesDir(null), "DocumentTest")
    }


    override fun getRootPath(): String? {
       return File(externalFile?.absolutePath, rootPath).absolutePath
    }

    @Throws(IOException::class)
    override fun getServiceJson(): String? {
        if (!TextUtils.isEmpty(serviceJson)) {
            return serviceJson
        }
        val filter = File(externalFile, serviceJsonPath)
        // A missing file returns null without caching, so a file added later is found on the next
        // call.
        if (!filter.exists()) {
            return null
        }
        // use closes the reader and its stream even when readText throws, and the IOException
        // still reaches the caller.
        serviceJson = InputStreamReader(BufferedInputStream(FileInputStream(filter), 8192), Charsets.UTF_8).use {
            it.readText()
        }
        return serviceJson
    }
}
