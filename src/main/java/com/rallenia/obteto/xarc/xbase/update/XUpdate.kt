/*
 * Keeps one downloadable resource or APK up to date and records its versions in SharedPreferences.
 * checkDynamicUpdate asks Manager for update info and passes the first result to download. Manager
 * downloads into the download directory, checks the md5, unzips if asked, and places the package
 * in the temp directory or at a target path. A temp download only sets tempVersion.
 * copyTempToResources later copies the temp copy over the live resource and makes tempVersion the
 * currentVersion.
 */
package com.rallenia.obteto.xarc.xbase.update

import android.content.Context
import com.rallenia.obteto.xarc.xbase.net.DownloadCallback
import com.rallenia.obteto.xarc.xbase.net.HttpCallback
import com.rallenia.obteto.xarc.xbase.utils.XLogger
import com.rallenia.obteto.xarc.xbase.utils.fs.DirCopy
import com.rallenia.obteto.xarc.xbase.utils.fs.DirDelete
import com.rallenia.obteto.xarc.xbase.utils.fs.External
import com.rallenia.obteto.xarc.xbase.helper.SPHelper
import java.io.File

/**
 *
 * Android share sdk 中的资源/软件更新
 * @param context 上下文
 * @param platformId 所属产品ID
 * @param appCurVer app most curVer
 * @param debug  是否开启log
 * @param online 正式环境/测试环境
 * @param dir 更新包存放的本地目录 [1.0].[2.0]//[team][dir]
 * @param fileName 文件名
 * @param fileType 文件类型
 * @param unZip 是否解压
 *
 */
class XUpdate(
    private val context: Context,
    private val platformId: Int,
    private val appCurVer: String,
    debug: Boolean,
    online: Boolean,
    private val dir: String,
    private val fileName: String,
    private val fileType: FileType,
    private val unZip: Boolean
) {
    val logger = XLogger("base upgrade")
    val TAG = "resource-xupdate"

    private val manager = Manager(context, logger, online)

    /**
     * The preference file name joins platform, dir and file name with every slash made a dash, so
     * platformId 3, dir "res/web" and fileName "index" give "3-res-web-index".
     */
    var storage = SPHelper(
        context,
        "$platformId-$dir-$fileName".replace("/", "-")
    )

    /**
     * Holds the app version last seen by firstStart, with "0" until it is first set.
     */
    var appVersion: String by storage.SharedPreference(
        "app_version", "0"
    )
    var currentVersion: String by storage.SharedPreference(
        "current_version", "0"
    )
    /**
     * Version of the package waiting in the temp directory, written when a temp download succeeds
     * and copied to currentVersion by copyTempToResources.
     */
    var tempVersion: String by storage.SharedPreference(
        "temp_version", "0"
    )
    /**
     * Only APKs get the type's extension appended, and every other type keeps fileName as it is.
     */
    var externalFileName = if (fileType == FileType.APK) {
        fileName + "." + fileType.value
    } else {
        fileName
    }
    /**
     * With dir "res" and name "index", the live, temp and download paths are "res/index",
     * "res-temp/index" and "res-download".
     */
    val externalResource = "$dir/$externalFileName"
    val externalTempResource = "$dir-temp/$externalFileName"
    val externalDownloadDir = "$dir-download"

    init {
        logger.setEnabled(debug)
    }

    /**
     * Returns true on the first start after the app version changed
     */
    fun firstStart(): Boolean {
        // The new version is stored right away, so only the first call after appCurVer changes
        // returns true, including the very first run unless appCurVer is "0".
        return if (appCurVer != appVersion) {
            appVersion = appCurVer
            true
        } else {
            false
        }
    }

    /**
     * Copy resources from temp to resource directories
     */
    fun copyTempToResources() {
        // Does nothing if no temp copy exists, so repeated calls after the temp copy is deleted
        // are harmless.
        if (File(External(context, externalTempResource, false).ext()).exists()) {
            logger.d(TAG, "has temp")
            DirCopy(context).External(externalTempResource).to(externalResource)
            // The version is updated only after the copy, and the temp copy is deleted last.
            currentVersion = tempVersion
            DirDelete(context).remove(File(External(context, externalTempResource, false).ext()))
        }
    }

    /**
     * @param upgradeParameters  升级接口所需要的参数
     * @param checkComplete 检查升级成功的回调
     * @param downloadCallback 下载升级包的回调
     *
     */
    fun checkDynamicUpdate(
        upgradeParameters: Map<String, Any?>,
        checkComplete: ((String) -> Unit)?,
        downloadCallback: DownloadCallback?
    ) {
        logger.d(TAG, "start check update")
        manager.checkUpdate(upgradeParameters, object : HttpCallback() {
            override fun onSucess(result: String) {
                // The raw response reaches the caller before parsing, so it is delivered even when
                // nothing gets downloaded.
                checkComplete?.invoke(result)
                val updateInfo = UpdateInfo.parse(
                    result,
                    Any::class.java
                )
                // Only the first result entry is used. If the result is null or empty, no download
                // starts.
                val resultInfo = updateInfo?.result?.firstOrNull()
                resultInfo?.let {
                    // A null targetPath sends the package to the temp directory rather than to a
                    // target path.
                    download(
                        resultInfo.package_version!!,
                        resultInfo.download_url!!,
                        resultInfo.md5!!,
                        null,
                        downloadCallback
                    )
                }
            }
        })
    }

    /**
     * 仅仅检查升级版本
     */
    fun checkUpdate(upgradeParameters: Map<String, Any?>, httpCallback: HttpCallback) {
        manager.checkUpdate(upgradeParameters, httpCallback)
    }

    /**
     * 手动下载资源
     */
    fun download(
        version: String,
        url: String,
        md5: String,
        targetPath: String?,
        downloadCallback: DownloadCallback?
    ) {
        // Fires before Manager starts, so the caller learns the version even if the download then
        // fails.
        downloadCallback?.startDownload(version)
        manager.download(
            url,
            External(context, externalDownloadDir, false).absRootDir(),
            externalFileName,
            External(context, externalTempResource, false).absRootDir(),
            unZip,
            md5,
            targetPath,
            object : ManagerDownloadCallback {
                override fun onTempFileSuccess(file: File) {
                    logger.d(TAG, "onTempFileSuccess");
                    // Always records the temp version, but reports success here only when no
                    // targetPath was given.
                    tempVersion = version
                    if (targetPath.isNullOrEmpty()) {
                        downloadCallback?.onSuccess(file, version)
                    }
                }

                override fun onExternalFileSuccess(file: File) {
                    logger.d(TAG, "onExternalFileSuccess");
                    // A download to a target path takes effect right away, so currentVersion is
                    // set here without going through the temp copy.
                    if (targetPath != null) {
                        currentVersion = version
                        downloadCallback?.onSuccess(file, version)
                    }
                }

                override fun onDownloadFileSuccess(file: File) {
                    // Defers to the interface's default handling and adds nothing.
                    super.onDownloadFileSuccess(file)
                }

                override fun verifyMd5Fail() {
                    downloadCallback?.verifyMd5Fail()
                    logger.d(TAG, "verifyMd5Fail");
                }

                override fun onUnZipFail() {
                    downloadCallback?.onUnZipFail()
                    logger.d(TAG, "onUnZipFail");
                }

                override fun onProgress(proess: Int, total: Int) {
                    // The version is passed along so the caller can tell which download the
                    // progress belongs to.
                    downloadCallback?.onProgress(proess, total, version)
                    logger.d(TAG, "onProgress:" + proess);
                }

                override fun onFail() {
                    downloadCallback?.onFail(version)
                    logger.d(TAG, "onFail");
                }
            })
    }
}
