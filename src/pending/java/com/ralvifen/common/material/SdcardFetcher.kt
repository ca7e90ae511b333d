/*
 * Reads the service JSON text from the app's external files directory and caches it after the
 * first read; packages sit in DocumentTest/Filter, and the JSON is at
 * DocumentTest/Filter/locally.json.
 */
package com.ralvifen.common.material

import android.text.TextUtils
import com.ralvifen.common.base.BaseContext
import java.io.File
import java.io.IOException

/**
 * @description 普通SDcard获取方法
 */
class SdcardFetcher : DataFetcher {

    /**
     * 已存在的Service.json内容
     */
    private var serviceJson: String? = null

    /**
     * 外存存放的位置
     */
    private var externalFile: File? =
            File(
                    BaseContext.getContext().getExternalFilesDir(null),
                    "DocumentTest"
            )

    /**
     * 素材包存放的根目录
     */
    override fun getRootPath() = File(externalFile?.absolutePath, rootPath).absolutePath

    /**
     * 获取Service.json的内容
     */
    @Throws(IOException::class)
    override fun getServiceJson(): String? {
        //本地存在当前内容时优先返回
        if (!TextUtils.isEmpty(serviceJson)) {
            // An empty cached string counts as unset, so the file is read again.
            return serviceJson
        }
        val locallyFile = File(externalFile, serviceJsonPath)
        // Nothing is cached here, so a file created later is picked up on the next call.
        if (!locallyFile.exists()) {
            //没有配置文件，直接返回null
            return null
        }
        // use closes the reader even when readText throws, and the IOException reaches the caller.
        serviceJson = locallyFile.inputStream().buffered().reader().use { it.readText() }
        return serviceJson
    }

    companion object {
        // 外部路径的根目录
        const val rootPath = "Filter"

        //ServiceJson的读取位置
        const val serviceJsonPath = "Filter/locally.json"
    }
}
