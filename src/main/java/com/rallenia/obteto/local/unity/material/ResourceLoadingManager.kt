/*
 * Runs a two-stage resource fetch and reports on it through the progress, completed and fail
 * callbacks given at construction. downloadJson first fetches the config JSON files and an
 * optional mask archive in one batch. It unzips the mask and gathers the assets listed in each
 * updated config into downLoadResourceList. checkAndDownloadResource then downloads those assets
 * and, on success, writes a preference flag that lets later beginDownload calls finish at once.
 * After a failure, hasTry arms the network listener registered in init, so it calls
 * tryDownloadAgain when connectivity returns; release removes that listener.
 */
package com.rallenia.obteto.local.unity.material

import android.content.Context
import android.text.TextUtils
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.unity.bean.ResourceConfigBean
import com.rallenia.obteto.local.unity.bean.ResourceDownloadBean
import com.rallenia.obteto.local.unity.bean.ResourceDownloadFileBean
import com.rallenia.obteto.local.unity.material.MultitaskDownload.MultitaskData
import com.rallenia.obteto.local.utils.NetworkChangeHelper
import com.rallenia.obteto.local.utils.NetworkChangeListener
import com.rallenia.obteto.local.utils.NetworkState
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.utils.Preferences
import service.friend.friendServiceManager
import java.io.File
import java.io.FileReader

/** desc : 资源加载管理器 */
class ResourceLoadingManager(
    private val context: Context,
    /** 加载进度 */
    private val progress: (progress: Int) -> Unit,
    /** 加载完成 */
    private val completed: () -> Unit,
    /** 加载失败 */
    private val fail: (String?) -> Unit,
) {

    companion object {
        private const val TAG = "ResourceLoadingManager"

        // 标记是否已下载完成
        const val HAS_ALREADY_DOWNLOADED = "has_already_download"
    }

    // 数据请求错误后是否重试
    private var hasTry: Boolean = false
    /**
     * tryDownloadAgain checks this to choose between reloading data and resuming from the config
     * JSON stage.
     */
    private var resourceDownloadBean: ResourceDownloadBean? = null

    // 待下载的文件列表
    private val downLoadResourceList: MutableList<ResourceDownloadFileBean> = mutableListOf()

    // 资源请求重试次数
    private var retryCount = 0

    // 网络监听
    private val networkChangeHelper: NetworkChangeHelper = NetworkChangeHelper()

    // 标记是否已开始下载
    private var isBeginDownload = false

    /**
     * The listener is registered on the application context, the same one release unregisters, so
     * the two calls match.
     */
    init {
        networkChangeHelper.register(context.applicationContext, object : NetworkChangeListener {
            override fun onNetworkChange(state: NetworkState) {
                LogUtils.d(TAG, "onNetworkChange: $state")
                // hasTry is true only between loadFail and the next online tryDownloadAgain, so
                // regaining connectivity during a normal run does not start a second download.
                if (state == NetworkState.Available && hasTry) {
                    tryDownloadAgain()
                }
            }
        })
    }

    /** 加载数据（当前为空实现） */
    private fun loadData() {
    }

    /** 下载json */
    private fun downloadJson(result: ResourceDownloadBean) {
        LogUtils.d(TAG, "downloadJson: ")
        // Keyed by MD5, so two files with the same hash collapse into one download; the MD5 also
        // serves as the task id and the checksum.
        val multitaskData = mutableMapOf<String, MultitaskData>()
        for (file in result.file_list) {
            if (!TextUtils.isEmpty(file.config_json_url)) {
                multitaskData[file.config_json_md5] = MultitaskData(
                    file.config_json_md5,
                    file.config_json_url,
                    file.config_json_md5
                )
            }
        }
        result.mask_image_url?.let {
            if (!TextUtils.isEmpty(it.file_url)) {
                multitaskData[it.file_md5] = MultitaskData(it.file_md5, it.file_url, it.file_md5)
            }
        }
        val multitaskDownload = MultitaskDownload()
        multitaskDownload.downloadMultitask(multitaskData, {
            it?.let {
                for (data in it.values) {
                    // A mask entry with isUpdate false drops into the else branch, but nothing
                    // happens there either, because that branch also requires isUpdate.
                    if (data.md5 == result.mask_image_url?.file_md5 && data.isUpdate) {
                        var maskZip: String? = null
                        maskZip = data.locale
                        if (maskZip != null) {
                            // If the reported local path no longer exists, nothing is unzipped.
                            if (!File(maskZip).exists()) {
                                maskZip = null
                            }
                            maskZip?.let {
                                upZipMask(maskZip)
                            }
                        }
                    } else {
                        var jsonPath: String? = null
                        jsonPath = data.locale
                        if (jsonPath != null) {
                            if (!File(jsonPath).exists()) {
                                jsonPath = null
                            }
                            if (jsonPath != null && data.isUpdate) {
                                try {
                                    // A parse error is only printed; that config adds no assets,
                                    // and the remaining entries are still processed.
                                    val configBean = GsonUtils.gson.fromJson(
                                        FileReader(jsonPath),
                                        ResourceConfigBean::class.java
                                    )
                                    configBean?.material_asset?.let {
                                        downLoadResourceList.addAll(
                                            it
                                        )
                                    }
                                    configBean?.state_asset?.let {
                                        downLoadResourceList.addAll(
                                            it
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
            // Runs even when no config was parsed; an empty asset list then completes immediately
            // at 95.
            checkAndDownloadResource()
        }, {
            loadFail(null)
        })
    }

    /** 开始文件下载*/
    private fun checkAndDownloadResource() {
        LogUtils.d(TAG, "checkAndDownloadResource: ")
        // The linked map keeps the list order, and keying by asset_id keeps one entry per id, with
        // the later URL and MD5 winning.
        val multitaskFiles: MutableMap<String, MultitaskData> = linkedMapOf()
        for (fileBean in downLoadResourceList) {
            if (fileBean.canDownload()) {
                multitaskFiles[fileBean.asset_id] = MultitaskData(
                    fileBean.asset_id, fileBean.file_url, fileBean.file_md5
                )
            }
        }
        // Reports 95 and completes without writing HAS_ALREADY_DOWNLOADED, so the next
        // beginDownload goes through the fetch again.
        if (multitaskFiles.isEmpty()) {
            progress.invoke(95)
            completed.invoke()
            return
        }
        val multitaskDownload = MultitaskDownload()
        multitaskDownload.downloadMultitask(multitaskFiles, {
            Preferences.getSP().putValue(HAS_ALREADY_DOWNLOADED, true)
            completed.invoke()
        }, {
            // Retries only while retryCount is above zero and the device is online; with the 0
            // that beginDownload sets, a failure goes straight to loadFail.
            if (retryCount > 0 && NetworkChangeHelper.isOnline(context)) {
                LogUtils.d(TAG, "checkAndDownloadResource: retry")
                retryCount--
                tryDownloadAgain()
            } else {
                LogUtils.d(TAG, "checkAndDownloadResource: failed")
                loadFail(null)
            }
        }, { downloadProgress: Int ->
            LogUtils.d(TAG, "checkAndDownloadResource: downloadProgress=$downloadProgress")
            progress.invoke(downloadProgress)
        })
    }

    private fun loadFail(msg: String?) {
        // Setting hasTry before calling fail arms the network listener, so the next Available
        // state retries.
        hasTry = true
        fail.invoke(msg)
    }

    /** 解压遮罩文件.zip */
    private fun upZipMask(maskZip: String) {
        LogUtils.d(TAG, "upZipMask: $maskZip")
        // Paths not ending in .zip are skipped without any callback.
        if (maskZip.endsWith(".zip")) {
            // 解压到遮罩目录
            com.rallenia.obteto.update.TextUpdateHepler.unzipFile(maskZip, MaterialManager.getUnityMaskFile(context).absolutePath)
        }
    }

    /**
     * 开始下载
     */
    fun beginDownload() {
        // Checked before the isBeginDownload guard, so every call completes at 95 while the
        // service is enabled.
        if (friendServiceManager.serviceEnable) {
            Preferences.getSP().putValue(HAS_ALREADY_DOWNLOADED, true)
            progress.invoke(95)
            completed.invoke()
            return
        }
        // Guard against running twice; this class never clears it, so later calls on the same
        // instance do nothing.
        if (isBeginDownload) return
        isBeginDownload = true
        LogUtils.d(TAG, "beginDownload: ")

        val hasAlreadyDownload = Preferences.getSP().getValue(HAS_ALREADY_DOWNLOADED, false)
        if (!NetworkChangeHelper.isOnline(context) && hasAlreadyDownload) {//无网络且已下载
            progress.invoke(95)
            completed.invoke()
            return
        }
        // Once the flag is set, the run completes at 95 whether the device is online or not.
        if (hasAlreadyDownload) {
            progress.invoke(95)
            completed.invoke()
            return
        }
        retryCount = 0
        loadData()
        // Progress 0 marks the start of a fresh fetch.
        progress.invoke(0)
    }

    /**
     * Call when done with this manager; otherwise the listener can keep triggering retries.
     */
    fun release() {
        networkChangeHelper.unregister(context.applicationContext)
    }

    fun tryDownloadAgain() {
        LogUtils.d(TAG, "tryDownloadAgain: ")
        val isNetWorkConnected = NetworkChangeHelper.isOnline(context.applicationContext)
        if (isNetWorkConnected) {
            hasTry = false
            if (resourceDownloadBean == null) loadData()
            else {
                // With no assets collected yet, the run restarts from the config JSON if file_list
                // has entries; otherwise only the asset batch runs again. An empty file_list here
                // fires no callback.
                if (downLoadResourceList.isEmpty()) resourceDownloadBean?.apply {
                    if (!file_list.isNullOrEmpty()) downloadJson(this)
                } else checkAndDownloadResource()
            }
        } else {
            // Offline: the failure is reported and hasTry stays set, so the listener retries once
            // the network comes back.
            loadFail(null)
            hasTry = true
        }
    }

}
