/*
 * Downloads resources in two stages and reports the results through the onProgress, onCompleted
 * and onFail callbacks. The first stage fetches the config JSON files and the mask image named by
 * a ResourceDownloadBean, unzips the mask and collects the assets each config lists. The second
 * stage downloads those collected assets. State shared across calls (downloadBean, assetList,
 * needRetry, retryCount) lets tryDownloadAgain resume at the right stage. A network listener
 * starts that retry on reconnection after a failure. startDownload skips all work in test mode or
 * once the persisted has_already_download flag is set.
 */
package com.ralvifen.local.unity.material

import android.content.Context
import android.text.TextUtils
import com.ralvifen.common.utils.FileUtils
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.unity.bean.ResourceConfigBean
import com.ralvifen.local.unity.bean.ResourceDownloadBean
import com.ralvifen.local.unity.bean.ResourceDownloadFileBean
import com.ralvifen.local.unity.material.MultitaskDownload.MultitaskData
import com.ralvifen.local.utils.NetworkChangeHelper
import com.ralvifen.utils.GsonUtils
import com.ralvifen.utils.Preferences
import java.io.File
import java.io.FileReader
import service.friend.getFriendServiceManager
import unnamed.NetworkState
import unnamed.NetworkStateListener
import unnamed.getUnityMaskFile

class ResourceLoadingManager(
    val context: Context,
    val onProgress: ((Int) -> Unit),
    val onCompleted: (() -> Unit),
    val onFail: ((String?) -> Unit)
) {
    /**
     * tryDownloadAgain fetches configs only when this is non-null, and its file_list and
     * mask_image_url drive downloadJson.
     */
    var downloadBean: ResourceDownloadBean? = null
    /**
     * notifyFailure sets this, and tryDownloadAgain clears it when the network is up; the listener
     * retries only while it is true.
     */
    private var needRetry = false
    /**
     * Filled from the parsed configs with addAll and never cleared here, so it only grows;
     * tryDownloadAgain uses whether it is empty to pick a stage.
     */
    private val assetList = mutableListOf<ResourceDownloadFileBean>()

    /**
     * Once true, startDownload returns early on later calls, except in test mode, which is checked
     * first.
     */
    var isDownloading = false
    /**
     * Number of automatic retries left after an asset download fails while connected; each retry
     * uses one.
     */
    var retryCount = 0

    val networkHelper = NetworkChangeHelper()

    init {
        // Uses the application context because stopNetworkListening must unregister with that same
        // context.
        networkHelper.register(context.applicationContext, object : NetworkStateListener {

            override fun onNetworkStateChanged(state: NetworkState) {
                LogUtils.d(TAG, "onNetworkChange: $state")
                // A reconnect with no earlier failure does nothing.
                if (state == NetworkState.Connected && needRetry) {
                    tryDownloadAgain()
                }
            }
        })
    }

    private fun prepareDownload() {
    }

    private fun downloadJson(bean: ResourceDownloadBean) {
        LogUtils.d(TAG, "downloadJson: ")
        // Keyed by MD5, which is also the task id, so entries that share an MD5 collapse into one
        // download.
        val requiredList: MutableMap<String, MultitaskData> = mutableMapOf()
        bean.file_list.forEach { file ->
            if (!TextUtils.isEmpty(file.config_json_url)) {
                requiredList[file.config_json_md5] = MultitaskData(
                    file.config_json_md5,
                    file.config_json_url,
                    file.config_json_md5
                )
            }
        }
        val maskUrl = bean.mask_image_url
        if (maskUrl != null && !TextUtils.isEmpty(maskUrl.file_url)) {
            requiredList[maskUrl.file_md5] = MultitaskData(
                maskUrl.file_md5,
                maskUrl.file_url,
                maskUrl.file_md5
            )
        }

        MultitaskDownload().download(requiredList, { t: MutableMap<String, MultitaskData>? ->
            t?.values?.forEach { result ->
                if (result.md5 == bean.mask_image_url?.file_md5 && result.isSuccess) {
                    if (result.localPath != null) {
                        val maskFile = File(result.localPath!!)
                        if (maskFile.exists()) {
                            // upZipMask ignores paths that do not end in .zip.
                            upZipMask(result.localPath!!)
                        }
                    }
                } else {
                    if (result.localPath != null && File(result.localPath!!).exists() && result.isSuccess) {
                        try {
                            // A parse failure is caught, so a bad config adds no assets while the
                            // other results still go through.
                            val json =
                                GsonUtils.gson.fromJson(
                                    FileReader(result.localPath!!),
                                    ResourceConfigBean::class.java
                                )
                            if (json != null) {
                                json.material_asset?.let { assetList.addAll(it) }
                            }

                            if (json != null) {
                                json.state_asset?.let { assetList.addAll(it) }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Runs after every result, failed or not; if no assets were collected,
            // checkAndDownloadResource reports 95 and completes without downloading.
            checkAndDownloadResource()
        }, {
            notifyFailure(null)
        })
    }

    private fun notifyFailure(message: String?) {
        // Set before onFail so a later reconnect triggers tryDownloadAgain.
        needRetry = true
        onFail(message)
    }

    private fun upZipMask(zipPath: String) {
        LogUtils.d(TAG, "upZipMask: $zipPath")
        if (zipPath.endsWith(".zip")) {
            val maskFolder = getUnityMaskFile(context).absolutePath
            FileUtils.unzip(zipPath, maskFolder)
        }
    }

    fun startDownload() {
        // Test mode marks the download done and completes at once.
        if (getFriendServiceManager().isTest) {
            Preferences.getSP().putValue("has_already_download", true)
            onProgress(95)
            onCompleted()
            return
        }
        if (isDownloading) return
        isDownloading = true
        LogUtils.d(TAG, "beginDownload: ")
        val hasAlreadyDownload = Preferences.getSP().getValue("has_already_download", false)
        // Whenever has_already_download is true, both branches report 95 and complete, whether or
        // not the network is connected.
        if (!NetworkChangeHelper.isNetworkConnected(context) && hasAlreadyDownload) {
            onProgress(95)
            onCompleted()
            return
        } else {
            if (hasAlreadyDownload) {
                onProgress(95)
                onCompleted()
                return
            }
        }
        // With retryCount at 0, a later asset failure goes straight to notifyFailure.
        retryCount = 0
        prepareDownload()
        onProgress(0)
    }

    fun checkAndDownloadResource() {
        LogUtils.d(TAG, "checkAndDownloadResource: ")
        val requiredList: MutableMap<String, MultitaskData> = mutableMapOf()
        assetList.forEach { item ->
            if (item.canDownload()) {
                requiredList[item.asset_id] = MultitaskData(
                    item.asset_id,
                    item.file_url,
                    item.file_md5
                )
            }
        }
        // If no asset qualifies, the method reports 95 and completes without starting a download.
        if (requiredList.isEmpty()) {
            onProgress(95)
            onCompleted()
            return
        }
        MultitaskDownload().download(requiredList, { _ ->
            Preferences.getSP().putValue("has_already_download", true)
            onCompleted()
        }, {
            // For example, retryCount 2 allows two retries; the third failure, or any failure
            // while offline, calls notifyFailure.
            if (retryCount > 0 && NetworkChangeHelper.isNetworkConnected(context)) {
                //有重试次数，继续重试
                LogUtils.d(TAG, "checkAndDownloadResource: retry")
                retryCount--
                tryDownloadAgain()
            } else {
                LogUtils.d(TAG, "checkAndDownloadResource: failed")
                notifyFailure(null)
            }
        }, {
            LogUtils.d(TAG, "checkAndDownloadResource: downloadProgress=${it}")
            // Progress values from the downloader are forwarded unchanged.
            onProgress(it)
        })
    }

    fun stopNetworkListening() {
        networkHelper.unregister(context.applicationContext)
    }

    fun tryDownloadAgain() {
        LogUtils.d(TAG, "tryDownloadAgain: ")
        val networkConnected = NetworkChangeHelper.isNetworkConnected(context.applicationContext)
        if (networkConnected) {
            needRetry = false
            val bean = downloadBean
            if (bean == null) {
                prepareDownload()
            } else {
                // An empty assetList means the configs were never parsed, so they are fetched
                // again; an empty file_list leaves nothing to do.
                if (assetList.isEmpty()) {
                    if (!bean.file_list.isNullOrEmpty()) {
                        downloadJson(bean)
                    }
                } else {
                    checkAndDownloadResource()
                }
            }
        } else {
            // Offline: reports the failure and leaves the retry to the network listener.
            notifyFailure(null)
            needRetry = true
        }
    }

    companion object {
        private const val TAG = "ResourceLoadingManager"
    }
}
