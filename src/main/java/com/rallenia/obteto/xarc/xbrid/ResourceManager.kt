/*
 * Keeps a bundled page package in external storage and answers route and URL lookups from it. init
 * copies the assets package out on first start, when the external directory is missing, or when
 * needCopyAssets says so. It then calls xUpdate.copyTempToResources and loads the external
 * config.json into resource. When asked, it hands the caller's check function a callback that
 * starts a download for a different env or a higher version.
 */
package com.rallenia.obteto.xarc.xbrid

import com.rallenia.obteto.xarc.xbase.helper.Version
import com.rallenia.obteto.xarc.xbase.net.DownloadCallback
import com.rallenia.obteto.xarc.xbase.update.FileType
import com.rallenia.obteto.xarc.xbase.update.XUpdate
import com.rallenia.obteto.xarc.xbase.utils.AppUtils
import com.rallenia.obteto.xarc.xbase.utils.fs.Assets
import com.rallenia.obteto.xarc.xbase.utils.fs.DirCopy
import com.rallenia.obteto.xarc.xbase.utils.fs.External
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import org.json.JSONObject

class ResourceManager {
    private var onNewVersion: ((version: String) -> Unit)? = null
    private val TAG = "resource-manager"

    /**
     * Built when the manager is constructed, so APP.app().platformId and appVersion must already
     * be set, or the !! throws.
     */
    val xUpdate = XUpdate(
        APP.app().appContext,
        APP.app().platformId!!,
        APP.app().appVersion!!,
        APP.app().debug,
        APP.app().online,
        "xbrid",
        APP.app().assetRoot,
        FileType.ZIP,
        true
    )

    private val assetsRoot = Assets(APP.app().appContext, APP.app().assetRoot)
    private val externalRoot = External(APP.app().appContext, xUpdate.externalResource)
    private val externalTempRoot = External(
        APP.app().appContext,
        "${xUpdate.externalTempResource}/${APP.app().assetRoot}"
    )

    /**
     * Null until init reads the external config.json, and every lookup below goes through it.
     */
    var resource: Resource? = null

    /**
     * Returns [x_resource_version, x_env], each defaulting to "". Read errors are printed and give
     * null, as does an empty file, while text that is not JSON makes JSONObject throw.
     */
    private fun getAssetsVersionAndEnv(): MutableList<String>? {
        val stringBuilder = StringBuilder()
        try {
            val context = APP.app().appContext
            val inputStream = context.getResources().getAssets().open("${APP.app().assetRoot}/config.json")
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            var line = bufferedReader.readLine()
            while (line != null) {
                stringBuilder.append(line)
                line = bufferedReader.readLine()
            }
            bufferedReader.close()
            inputStreamReader.close()
            inputStream.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        if (stringBuilder.isNotEmpty()) {
            val configJson = JSONObject(stringBuilder.toString())
            val localVersion = configJson.optString("x_resource_version", "")
            val env = configJson.optString("x_env", "")
            return mutableListOf(localVersion, env)
        }

        return null
    }

    private fun getUpgradeParameters() : MutableMap<String, Any?> {
        return mutableMapOf(
                "platform_id" to APP.app().platformId,
                "app_id" to APP.app().appId,
                "app_version" to APP.app().appVersion,
                "package_version" to APP.app().packageVersion,
                "system_version" to AppUtils.INSTANCE.getSystemVersion(),
                "platform" to APP.app().platform,
                "device_finger" to APP.app().deviceFinger,
                "device_brand" to AppUtils.INSTANCE.getDeviceBrand(),
                "android_channel" to APP.app().androidChannel
        )
    }

    /**
     * Decides whether the bundled assets should overwrite the external copy. A missing external
     * config gives externalVersion "0" and externalEnv null, and since localEnv is never null the
     * env check alone returns true. Example: assets 1.2.0/prod against external 1.1.0/prod copies
     * only if Version.compare ranks 1.2.0 higher.
     */
    private fun needCopyAssets(): Boolean {
        // 读取external目录下的config.json
        val externalConfig = externalRoot.File("config.json").readAsJsonObject()
        // external config.json中的版本号
        val externalVersion = externalConfig?.optString("x_resource_version", "0") ?: "0"
        // external config.json中的环境
        val externalEnv = externalConfig?.optString("x_env", "")

        val assetsConfig = getAssetsVersionAndEnv()
        // 读取不到assets/config.json
        if (assetsConfig == null || assetsConfig.isEmpty()) {
            return false
        }
        // assets中的config.json中的版本号
        val localVersion = if (assetsConfig.size > 0) {
            assetsConfig[0]
        } else {
            "0"
        }
        // assets中的config.json中的环境号
        val localEnv = if (assetsConfig.size > 1) {
            assetsConfig[1]
        } else {
            ""
        }

        // 如果环境不一致，或者assets中的版本号更高，应该将assets里的资源覆盖到external目录下
        return localEnv != externalEnv || Version.compare(localVersion, externalVersion) > 0
    }

    fun getName(url: String): String? {
        var trimmedUrl = url
        if (url.contains("?") || url.contains("#")) {
            val beginQuestionIndex = url.indexOf("?")
            val beginJingIndex = url.indexOf("#")
            // Picks the earlier of the two marks; the contains check guarantees that at least one
            // index is not -1.
            val endIndex = when {
                beginQuestionIndex == -1 -> beginJingIndex
                beginJingIndex == -1 -> beginQuestionIndex
                beginQuestionIndex < beginJingIndex -> beginQuestionIndex
                else -> beginJingIndex
            }
            trimmedUrl = url.substring(0, endIndex)
        }

        if (trimmedUrl.startsWith("xbrid")) {
            resource?.routers?.forEach {
                if (it.name == trimmedUrl) {
                    return it.name
                }
            }
        } else if (trimmedUrl.startsWith("http")) {
            resource?.routers?.forEach {
                if (it.operationUrl == trimmedUrl) {
                    return it.name
                }
            }
        }
        return null
    }

    /**
     * Requires init to have loaded a resource; otherwise !! throws NullPointerException.
     */
    fun getRouters(): MutableList<XBridPage> {
        return resource!!.routers
    }

    fun getUrl(tid: String): String? {
        resource?.let {
            val externalUri: String? = it.getLocalUrl(tid)
            if (externalUri != null) {
                return "file:///${externalRoot.absPath(externalUri)}"
            }

            val remoteUrl: String? = it.getRemoteUrl(tid)
            remoteUrl?.let {
                return it
            }
        }

        return null
    }

    fun getVersion(): String? {
        return resource?.version
    }

    fun init(
            onNewVersion: (version: String) -> Unit,
            checkUpdate: Boolean,
            check: (((env: String, version: String, url: String, md5: String) -> Unit) -> Unit)?,
            downloadCallback: DownloadCallback?) {
        this.onNewVersion = onNewVersion

        // The conditions short-circuit left to right, so needCopyAssets reads both configs only on
        // a later start with the directory present.
        if (xUpdate.firstStart() || !File(External(APP.app().appContext, xUpdate.externalResource, false).absRootDir()).exists() || needCopyAssets()) {
            APP.app().logger?.d(TAG, "no main version, copy assets to main")
            val dirCopy = DirCopy(APP.app().appContext)
            dirCopy.Assets(APP.app().assetRoot).to(xUpdate.externalResource)
        }

        xUpdate.copyTempToResources()

        // With no external config.json, init stops here: resource stays null and no update check
        // runs.
        val externalConfig = externalRoot.File("config.json").readAsJsonObject() ?: return

        resource = Resource(externalConfig)
        APP.app().packageVersion = resource?.version
        APP.app().logger?.d(TAG, "init: ${APP.app()}")
        if (checkUpdate && check != null) {
            // onNewVersion fires for every reported version, but a download starts only if the
            // remote env differs or its version compares higher. Example: local 1.0.0/prod with
            // remote 1.0.0/test downloads because the env differs.
            check { env, version, url, md5 ->
                onNewVersion(version)
                val localEnv = resource?.env
                val localVersion = resource?.version ?: "0"
                // 如果开关环境不一致，或者版本号更高，应该走下载流程去重新覆盖local目录
                if (env != localEnv || Version.compare(version, localVersion) > 0) {
                    xUpdate.download(version, url, md5, null, downloadCallback)
                }
            }
        }
    }
}
