/*
 * Turns filter material packages into FilterDataItem objects and manages their download. A package
 * can live in one of three storage roots (APK assets, app files or external storage), each reached
 * through a DataFetcher. The parse helpers read a package's config.json, its script text and its
 * script config, with separate front and back camera variants, and the seek-bar helpers turn those
 * into slider values and script text. Online packages are downloaded, unzipped and checked on a
 * four-thread dispatcher, and progress and the final result are posted on EventBus. The online
 * list is cached in MMKV by refreshOnlineData and read back by getDownloadFilters. The service
 * JSON bean and the parsed filter list are cached in fields that nothing in this object resets.
 */
package com.rallenia.obteto.common.material

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.rallenia.obteto.common.R
import com.rallenia.obteto.common.api.MaterialAPI
import com.rallenia.obteto.common.api.http.SimpleHttpClient
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.event.MaterialDownloadProgressEvent
import com.rallenia.obteto.common.preference.CommonPreferences
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.GsonUtils
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.NetworkUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import okhttp3.Request
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import com.rallenia.obteto.common.utils.FileUtil
import utils.EncryptUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.Executors

/**
 * 素材管理类
 */
object MaterialManager {
    /**
     * Tag used for every debug log line written by this object.
     */
    const val TAG = "MaterialManager"

    /**
     * MMKV key that holds the JSON array of online filter entities; saveOnlineMaterialData writes
     * it and getDownloadFilters reads it.
     */
    const val KEY_ONLINE_FILTER_JSON_DATA = "ONLINE_FILTER_JSON_DATA"

    /**
     * After a successful download, the package folder gets an empty marker file named
     * "<md5>.hash". In upgrade mode, download looks for this file, and parseDownloadMaterial
     * strips the suffix from its name to recover hashCode.
     */
    const val HASH_FILE_TYPE = ".hash"
    const val configFileName = "config.json"
    /**
     * The icon, script and script config names make up MUST_CONTAIN_FILES, which every download
     * must pass; config.json is parsed when present but is not required.
     */
    const val iconName = "icon.png"
    const val scriptConfigFileName = "script_config.json"
    const val scriptFileName = "script.txt"


    /**
     * 素材id的文件夹名字
     */
    @JvmStatic
    fun getMaterialIdPath(
        id: String?,
        assetsStorage: Boolean?,
        useExternal: Boolean?,
    ): String {
        // Assets take priority: if assetsStorage and useExternal are both true, the assets root
        // wins. Null flags count as false and fall through to the app files root, and a null id is
        // inserted as the text "null".
        return when {
            assetsStorage == true -> "${assetsFetcher.getRootPath()}/$id"
            useExternal == true -> "${sdcardFetcher.getRootPath()}/$id"
            else -> "${fileFetcher.getRootPath()}/$id"
        }
    }

    /**
     * 获取当前的比例的脚本
     * @param progress 当前进度
     */
    @JvmStatic
    fun getProgressScript(params: FilterDataItem?, progress: Int): String {
        // The facing preference selects the back-camera script and config or the front ones, the
        // same way the other seek-bar helpers do.
        val isBack = CommonPreferences.isCameraFacingBack.get()
        val scriptConfigItems =
            if (isBack) params?.scriptConfigBack?.item else params?.scriptConfig?.item
        var script = if (isBack) params?.scriptBack else params?.script

        val strength = params?.config?.strength ?: Strength.singleInstance
        // The global strength range sets the scale. With strength min 0, max 100 and progress 50,
        // the ratio is 0.5, so an item with min 0.2 and max 1.0 gets 0.2 + 0.8 * 0.5 = 0.6,
        // written into the script as "0.60".
        val number = strength.getMax() - strength.getMin() // 最大进度
        var progressRatio = 0F // 当前进度「比例」
        // A zero or negative strength range leaves the ratio at 0, so every placeholder is
        // replaced by its own item's minimum.
        if (number > 0) {
            progressRatio = progress / number.toFloat()
        }
        scriptConfigItems?.forEach {
            // Items that carry a values list are skipped here and their keys stay in the script
            // unchanged. String.replace swaps every occurrence of the key, and Locale.US keeps the
            // decimal separator a dot whatever the device locale.
            if (it.values == null && script != null) {
                val value = (it.getMax() - it.getMin()) * progressRatio + it.getMin()
                script = script!!.replace(it.key, String.format(Locale.US, "%.2f", value))
            }
        }
        // Returns an empty string, never null, when neither a parameter set nor a script is
        // available.
        return script ?: ""
    }

    /**
     * 判断ScriptConfig中values节点是否存在，存在的话，不显示SeekBar
     */
    @JvmStatic
    fun getScriptConfigValues(config: FilterDataItem?): ScriptConfigItem? {
        // Returns the first item, in list order, whose values list is non-empty, which callers use
        // to hide the SeekBar. It returns null when the config, the config list or every values
        // list is missing or empty.
        val isBack = CommonPreferences.isCameraFacingBack.get()
        if (Logger.enabled()) {
            Logger.d(TAG, "getScriptConfigValues: isBack:$isBack")
        }
        val scriptConfigItems =
            if (isBack) config?.scriptConfigBack?.item else config?.scriptConfig?.item
        scriptConfigItems?.forEach {
            if ((it.values?.size ?: 0) > 0) {
                return it
            }
        }
        return null
    }

    /**
     * 获取seekBar默认值
     */
    @JvmStatic
    fun getSeekBarDefault(config: FilterDataItem?): Float {
        // The result depends only on the first script config item and on strength.currentValue.
        val isBack = CommonPreferences.isCameraFacingBack.get()
        if (Logger.enabled()) {
            Logger.d(TAG, "getSeekBarDefault: isBack:$isBack")
        }
        val scriptConfigItem =
            if (isBack) config?.scriptConfigBack?.item?.get(0) else config?.scriptConfig?.item?.get(
                0
            )
        val strength = config?.config?.strength
        if (strength == null && scriptConfigItem == null) return 0f
        // The range comes from the first item only, and a missing item gives a range of 0.
        val number = (scriptConfigItem?.getMax() ?: 0f) - (scriptConfigItem?.getMin() ?: 0f)
        var progressRatio = 0F // 当前进度「比例」
        if (number > 0) {
            // Because the ratio is divided by the same range it is multiplied by below, the result
            // equals strength.currentValue whenever the range is positive. For example, a range of
            // 0..2 with currentValue 1.5 gives ratio 0.75 and returns 1.5. A zero or negative
            // range returns 0.
            progressRatio =
                (strength?.currentValue ?: 0f) / number
        }
        return number * progressRatio
    }

    /**
     * Checks for an asset by listing the parent directory inside the APK assets and looking for an
     * exact name match, because assets cannot be probed with File.exists. A bare name with no
     * parent directory always gives false, and an IOException from list is passed on to the
     * caller.
     */
    private fun isAssetsFileExist(context: Context, file: String): Boolean {
        val parentDirPath = File(file).parent
        val fileName = File(file).name
        var flag: Boolean = false
        if (!TextUtils.isEmpty(parentDirPath) && !TextUtils.isEmpty(fileName)) {
            val names: Array<String>? = context.assets.list(parentDirPath!!)
            if (names != null) {
                for (name in names) {
                    if (name == fileName) {
                        flag = true
                        break
                    }
                }
            }
        }
        return flag
    }

    /**
     * Same check as the String overload, taking a File whose path is relative to the assets root.
     */
    private fun isAssetsFileExist(context: Context, file: File): Boolean {
        var parentDirPath = file.parent
        var fileName = file.name
        var flag: Boolean = false
        if (!TextUtils.isEmpty(parentDirPath) && !TextUtils.isEmpty(fileName)) {
            val names: Array<String>? = context.assets.list(parentDirPath!!)
            if (names != null) {
                for (name in names) {
                    if (name == fileName) {
                        flag = true
                        break
                    }
                }
            }
        }
        return flag
    }

    //缓存
    private var locallyStructBean: LocallyStructBean? = null

    /**
     * 判断素材文件是否存在
     */
    private fun materialFileAllExist(
        assetsStorage: Boolean,
        id: String?,
        sdcardStorage: Boolean,
    ): Boolean {
        // An empty or null id never counts as present. For assets, only a top-level entry named id
        // under the assets root is looked for; for the two file roots, only the package directory
        // must exist. Neither branch checks the files inside the package.
        if (TextUtils.isEmpty(id))
            return false
        if (assetsStorage) {
            val rootPath = assetsFetcher.getRootPath()
            if (rootPath != null) {
                val list = BaseContext.context.assets.list(rootPath)
                return list != null && list.contains(id)
            }
        } else {
            if (sdcardStorage) {
                val rootPath = sdcardFetcher.getRootPath()
                File(
                    rootPath,
                    id!!
                ).apply {
                    if (!exists()) return false
                }
            } else {
                val rootPath = fileFetcher.getRootPath()
                File(
                    rootPath,
                    id!!
                ).apply {
                    if (!exists()) return false
                }
            }
        }
        return true
    }



    /**
     * 解析素材包中config.json文件
     * @return ConfigData?
     */
    private fun parseConfig(isAssetsStorage: Boolean, id: String?, isSdcardStorage: Boolean): ConfigData? {
        // Any exception while reading or parsing, including malformed JSON, is swallowed here and
        // gives null, so a broken config never stops the item from being built.
        try {
            if (isAssetsStorage) {
                // The assets path is relative, in the form root/id/config.json, because
                // AssetManager.open takes paths relative to the assets folder.
                val configFile = File(assetsFetcher.getRootPath(), "$id/$configFileName")
                return if (isAssetsFileExist(BaseContext.context, configFile)) {
                    val json = BaseContext.context.assets.open(configFile.path).buffered().reader().use { bufferedReader ->
                        bufferedReader.readText()
                    }
                    return GsonUtils.gson.fromJson(json, ConfigData::class.java)
                } else {
                    null
                }
            } else {
                // For the non-asset branch, the external flag chooses between the sdcard root and
                // the app files root.
                val path = if (isSdcardStorage) {
                    sdcardFetcher.getRootPath()
                } else {
                    fileFetcher.getRootPath()
                }
                val configFile = File(path, "$id/$configFileName")
                if (!configFile.exists()) {
                    return null
                }
                val json = FileInputStream(configFile).buffered().reader().use { bufferedReader ->
                    bufferedReader.readText()
                }
                return GsonUtils.gson.fromJson(json, ConfigData::class.java)
            }
        } catch (e: Exception) {
            Logger.enabled()
        }
        return null
    }

    /**
     * parse动态下载的script_config
     */
    private fun parseScriptConfig(
        isAssetsStorage: Boolean,
        id: String?,
        isBack: Boolean,
        isSdcardStorage: Boolean,
    ): ScriptConfigData? {
        // Root selection matches getMaterialIdPath except for the argument order.
        // Adapter.adapterScriptPath then resolves the front or back file name, and an empty result
        // means the package has no such file.
        val rootPath = if (isAssetsStorage) {
            assetsFetcher.getRootPath()
        } else {
            if (isSdcardStorage) {
                sdcardFetcher.getRootPath()
            } else {
                fileFetcher.getRootPath()
            }
        }
        val path = Adapter.adapterScriptPath(
            isAssetsStorage,
            "$rootPath/$id",
            scriptConfigFileName, isBack
        )
        if (Logger.enabled()) {
            Logger.d(TAG, "parseScriptConfig isBack:$isBack path:$path")
        }
        if (path.isEmpty()) return null
        // Unlike parseConfig, read and JSON errors here are not caught. They reach
        // parseServiceData or parseDownloadMaterial and abort the whole parse.
        if (isAssetsStorage) {
            //from Internal storage
            if (!isAssetsFileExist(BaseContext.context, path)) return null
            val json =
                BaseContext.context.assets.open(path).buffered().reader().use { bufferedReader ->
                    bufferedReader.readText()
                }
            return GsonUtils.gson.fromJson(json, ScriptConfigData::class.java)
        }
        //from file storage
        val scriptConfigFile = File(path)
        if (!scriptConfigFile.exists()) {
            return null
        }
        val json = FileInputStream(scriptConfigFile).buffered().reader().use { reader -> reader.readText() }
        return GsonUtils.gson.fromJson(json, ScriptConfigData::class.java)
    }

    /**
     * parse动态下载的script
     */
    private fun parseScript(
        isAssetsStorage: Boolean,
        id: String?,
        isBack: Boolean,
        isSdcardStorage: Boolean,
    ): String? {
        // Uses the same root and Adapter path resolution as parseScriptConfig but returns the raw
        // text unparsed. A missing file or an empty resolved path gives null, and read errors
        // propagate.
        val rootPath = if (isAssetsStorage) {
            assetsFetcher.getRootPath()
        } else {
            if (isSdcardStorage) {
                sdcardFetcher.getRootPath()
            } else {
                fileFetcher.getRootPath()
            }
        }
        val path = Adapter.adapterScriptPath(
            isAssetsStorage,
            "$rootPath/$id",
            scriptFileName, isBack
        )
        if (Logger.enabled()) {
            Logger.d(TAG, "parseScript isBack:$isBack path:$path")
        }
        if (path.isEmpty()) return null
        if (isAssetsStorage) {
            //from Internal storage
            if (!isAssetsFileExist(BaseContext.context, path)) return null
            val json = BaseContext.context.assets.open(path).buffered().reader().use { bufferedReader ->
                bufferedReader.readText()
            }
            return json
        }
        //from file storage
        val scriptConfigFile = File(path)
        if (!scriptConfigFile.exists()) {
            return null
        }
        return FileInputStream(scriptConfigFile).buffered().reader().use { reader -> reader.readText() }
    }

    /**
     * 遍历目录下面的所有文件构造动态结构体
     */
    private fun parseDownloadMaterial(materialDir: File, onlineData: OnlineFilterEntity?): FilterDataItem? {
        // The id, name, cover and makeupId come from the online entity, while the script files are
        // re-resolved by id under the app files root. materialDir itself is only searched for the
        // hash marker.
        val id = onlineData?.id
        val filterName = onlineData?.name
        val filterIcon = onlineData?.cover
        val makeupId = onlineData?.makeupId
        // Without an id, nothing can be located on disk, so no item is built.
        if (id.isNullOrEmpty()) return null

        //获取hashFile文件
        val hashFileArr = materialDir.listFiles { _, name ->
            name.endsWith(HASH_FILE_TYPE)
        }
        // If several .hash files exist, the one returned first by listFiles is used; that order is
        // not defined.
        val hashFile = hashFileArr?.firstOrNull()
        val filterItem = FilterDataItem()
        filterItem.id = id
        filterItem.filterName = filterName
        filterItem.filterIconUrl = filterIcon
        filterItem.assetsStorage = false
        filterItem.isMaterialExist = true
        filterItem.makeupId = makeupId
        hashFile?.run {
            // Only the first ".hash" substring is removed from the marker name, so "9f2c.hash"
            // becomes hashCode "9f2c".
            filterItem.hashCode = name.replace(HASH_FILE_TYPE, "")
        }
        // Downloaded packages are always read from app file storage, never from assets or the
        // sdcard root.
        filterItem.config = parseConfig(false, id, false)
        filterItem.script = parseScript(false, id, false, false)
        filterItem.scriptConfig = parseScriptConfig(false, id, false, false)
        filterItem.scriptBack = parseScript(false, id, true, false)
        filterItem.scriptConfigBack = parseScriptConfig(false, id, true, false)
        return filterItem
    }

    /**
     * Each of these files must exist and be non-empty after unzipping, or the download is rejected
     * and its folder deleted.
     */
    private val MUST_CONTAIN_FILES = arrayOf(iconName, scriptFileName, scriptConfigFileName)

    /**
     * 把OnlineFilterEntity实体对象转化成zip解压后的LocalMaterialData(素材文件夹数据结构)
     */
    fun convertOnlineFilter2LocalStruct(onlineFilterEntity: OnlineFilterEntity?): FilterDataItem? {
        // Returns null when the entity has no id or its package folder under the app files root
        // does not exist yet.
        val filterId = onlineFilterEntity?.id
        if (filterId.isNullOrEmpty()) {
            Logger.enabled()
            return null
        }

        //外置文件夹file
        val filterFile = File(fileFetcher.getRootPath(), filterId)
        if (filterFile.exists()) {
            return parseDownloadMaterial(filterFile, onlineFilterEntity)
        } else {
            Logger.enabled()
        }
        return null
    }

    /**
     * 拷贝/保存asset资源到sd卡指定目录
     */
    fun copyAssets(context: Context, oldPath: String?, newPath: String?) {
        // Copies recursively. A path that lists children is treated as a directory and recursed
        // into, and anything else is copied as a single file.
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath)) return
        if (Logger.enabled()) {
            Logger.d(TAG, "copyAssets:oldPath:$oldPath newPath:$newPath")
        }
        //分开处理 文件夹会进入该步骤
        val fileNames: Array<String>? = context.assets.list(oldPath!!)
        if (fileNames != null && fileNames.isNotEmpty()) {
            //创建出新的文件夹
            val newDir = File(newPath!!)
            //判断文件夹是否存在,存在则删除后重建
            if (newDir.exists()) {
                // An existing target directory is wiped before copying so that no stale files
                // survive. This happens again at every directory level of the recursion.
                newDir.deleteRecursively() //删除
            }
            newDir.mkdirs()
            for (fileName in fileNames) {
                //递归复制文件夹中的文件
                copyAssets(
                    context,
                    "$oldPath/$fileName",
                    "$newPath/$fileName"
                )
            }
        } else {
            //新建文件
            val outFileName = newPath
            //复制文件
            if (isAssetsFileExist(context, oldPath)) {
                // The output file's parent must already exist; the directory branch of the
                // enclosing call creates it.
                context.assets.open(oldPath)
                    .use { inputStream ->
                        FileOutputStream(File(outFileName!!)).use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }
            }
        }
    }

    /**
     * 素材包下载
     *
     * [upgrade]当前任务是否是素材升级的替换
     * [hashCode]MD5的文件后缀，用来判断是否更新了素材。
     */
    fun download(filterId: String?, url: String?, hashCode : String = "0", upgrade : Boolean = false): Boolean {
        // A true return means the download was started, or that an upgrade found the package
        // already up to date. The real outcome arrives later as a MaterialDownloadProgressEvent
        // with progress 100 and a success flag.
        if (filterId.isNullOrEmpty()) {
            Logger.enabled()
            return false
        }

        if (url.isNullOrEmpty()) {
            Logger.enabled()
            return false
        }

        val materialRootPath = fileFetcher.getRootPath()
        if (materialRootPath.isNullOrEmpty()) {
            Logger.enabled()
            return false
        }

        //无网络环境
        if (!NetworkUtils.isNetworkAvailable(BaseContext.context)) {
            // Upgrade runs happen in the background, so the no-network toast is shown only for
            // downloads the user started.
            if(!upgrade){
                AppCompatToast.instance.showMsg(BaseContext.context, R.string.content_shoting_camera_toast_networkerror, 0)
            }
            return false
        }

        val rootFile = File(materialRootPath)
        if (!rootFile.exists()) rootFile.mkdirs()
        val materialFilterFolder = File(rootFile, filterId)
        // Bytes are written to a temporary "<id>.zip.download" file and renamed to "<id>.zip" only
        // after the length check passes. A leftover temporary file is deleted here and recreated
        // when the sink opens it.
        val downloadZipFileName = "$filterId.zip.download"
        val downloadZipFile = File(rootFile, downloadZipFileName)
        if (downloadZipFile.exists()) {
            downloadZipFile.delete()
        } else {
            downloadZipFile.createNewFile()
        }

        //已经下载过
        if (materialFilterFolder.exists()) {
            //当前素材升级 需要检测本地文件的MD5和线上的MD5。相同说明无需更新。
            val list = if(upgrade) { materialFilterFolder.list { _, filenames -> filenames.endsWith(HASH_FILE_TYPE) } } else { null }

            //检测MD5
            val isOnlineVer = list?.contains("$hashCode$HASH_FILE_TYPE".lowercase(Locale.getDefault()))?:false

            //非相同版本/非升级的操作。不同时删除本地，并开始新下载。
            if (!isOnlineVer) {
                Logger.enabled()
                materialFilterFolder.deleteRecursively()
            } else {
                //升级且版本相同，则需要直接返回 ture，无需下载。
                Logger.enabled()
                // An unchanged upgrade returns at once and posts no progress or result event.
                return true
            }
        }

        val materialZipName = "$filterId.zip"
        val materialZip = File(rootFile, materialZipName)
        // A non-empty "<id>.zip" left from an earlier run skips the network step and goes straight
        // to unzipping.
        val alreadyDown = materialZip.exists() && materialZip.length() > 0
        if (!alreadyDown && !materialZip.exists()) {
            materialZip.parentFile?.mkdirs()
            materialZip.createNewFile()
        }

        // Everything below runs on the download pool, so this method returns before any byte is
        // fetched.
        GlobalScope.launch(downloadFilterContext) {
            var downloadCount = 0.toLong()
            var contentLength = 0.toLong()
            var bufferedSource: BufferedSource? = null
            var bufferedSink: BufferedSink? = null
            val progressEvent = MaterialDownloadProgressEvent(filterId, 0, false)
            try {
                //第一步：把zip下载到本地特定目录
                if (!alreadyDown) {
                    val urlRequest = Request.Builder()
                        .url(url)
                        .build()
                    val response = FirebasePerfOkHttpClient.execute(
                        SimpleHttpClient.instance.okHttpClient.newCall(urlRequest)
                    )
                    // Get the length of the response
                    contentLength = response.body?.contentLength() ?: 0
                    bufferedSource = response.body?.source()
                    bufferedSink = downloadZipFile.sink().buffer()
                    var read: Long
                    val sinkBuffer = bufferedSink.buffer
                    var lastProgess = 0
                    if (bufferedSource != null) {
                        // Each read moves up to 8 KiB straight into the sink's buffer, and emit
                        // pushes those bytes to the file, so no separate byte array is needed.
                        while (bufferedSource.read(sinkBuffer, 8 * 1024).also { read = it } != -1L) {
                            bufferedSink.emit()
                            downloadCount += read
                            // Progress is an integer percentage: 512 KiB of 2048 KiB gives 25.
                            val progress = (downloadCount * 100 / contentLength).toInt()
                            // An event is posted only when the percentage changes. The value is
                            // capped at 99 so that 100 is reserved for the final result event.
                            if (lastProgess != progress) {
                                progressEvent.progress = 99.coerceAtMost(progress)
                                if (!upgrade) {
                                    EventBus.getDefault().post(progressEvent)
                                }
                            }
                            lastProgess = progressEvent.progress
                        }
                    }
                }
            } catch (th: Throwable) {
                if (Logger.enabled()) {
                    th.printStackTrace()
                }
            } finally {
                //刷新
                bufferedSink?.flush()
                bufferedSink?.close()
                bufferedSource?.close()

                //第二步：校验下载了完整的zip包
                if (alreadyDown || downloadCount >= contentLength) {
                    // The rename turns the temporary file into "<id>.zip". If the rename fails,
                    // the download fails, and the temporary file is deleted further down.
                    if (alreadyDown || downloadZipFile.renameTo(materialZip)) {
                        //第三步：解压、解析文件
                        if (materialFilterFolder.exists()) {
                            materialFilterFolder.deleteRecursively()
                        }

                        //获取md5码，用于素材升级判断
                        val onlineMD5 = EncryptUtils.generateMD5(materialZip).orEmpty().lowercase(Locale.getDefault())

                        //解压
                        val isSuccess = com.rallenia.obteto.update.TextUpdateHepler.unzipFile(materialZip.path, materialFilterFolder.path)
                        progressEvent.success = isSuccess
                        if (isSuccess) {
                            Logger.enabled()
                            //解压成功 立即删除本地的zip包
                            if (materialZip.exists()) materialZip.delete()

                            //zip内多一层目录时，把子目录的内容移到上层
                            var isNotFolder = true
                            // isNotFolder stays true only when the top level holds no regular file
                            // other than entries containing "__MACOSX", which means the archive
                            // wrapped everything in one directory.
                            for (file in materialFilterFolder.listFiles() ?: emptyArray()) {
                                if (!file.name.contains("__MACOSX", true)
                                    && file.isFile) {
                                    isNotFolder = false
                                }
                            }
                            if (isNotFolder) {
                                Logger.enabled()
                                // The contents of the first non-__MACOSX directory are copied up
                                // one level and that directory is then deleted, so the required
                                // files end up directly under the package folder.
                                val subFile = materialFilterFolder.listFiles()?.firstOrNull { it.isDirectory && !it.name.contains("__MACOSX", true) }
                                subFile?.listFiles()?.forEach {
                                    if (it.isDirectory) {
                                        FileUtil.copyDirectory(it, File(materialFilterFolder, it.name))
                                    } else {
                                        FileUtil.copyFile2(it, File(materialFilterFolder, it.name))
                                    }
                                }
                                subFile?.run {
                                    this.deleteRecursively()
                                }

                            }

                            //判断文件是否合法
                            var hasFileCount= 0
                            // Counts how many of the required files are present with a non-zero
                            // length. All three must be found for the package to be accepted.
                            for (fileName in MUST_CONTAIN_FILES) {
                                val checkFile = File(materialFilterFolder, fileName)
                                if (checkFile.exists() && checkFile.length() > 0) {
                                    ++hasFileCount
                                } else {
                                    Logger.enabled()
                                }
                            }
                            if(hasFileCount == MUST_CONTAIN_FILES.size){
                                //增加MD5hash 判断文件升级使用
                                val hashFile = File(materialFilterFolder, "$onlineMD5${HASH_FILE_TYPE}")
                                if (!hashFile.exists()) { hashFile.createNewFile() }
                                Logger.enabled()
                            }else{
                                progressEvent.success = false
                                //删除整个失败的标签素材文件夹，会导致重新下载。
                                materialFilterFolder.deleteRecursively()
                                Logger.enabled()
                            }
                        } else {
                            Logger.enabled()
                            if (materialZip.exists()) materialZip.delete()
                        }
                    } else {
                        progressEvent.success = false
                        Logger.enabled()
                    }
                } else {
                    progressEvent.success = false
                }
                //第四步：反馈给UI下载结果
                //无论下载成功与否，删除下载过程的临时zip文件。
                downloadZipFile.delete()
                Logger.enabled()
                // The final event always carries progress 100 and is posted even for upgrades,
                // which receive no intermediate progress events.
                EventBus.getDefault().post(
                    MaterialDownloadProgressEvent(
                        filterId,
                        100,
                        progressEvent.success
                    )
                )
            }
        }
        return true
    }

    /**
     * Fixed pool of four threads, so at most four downloads run at once and any further ones wait
     * in the executor's queue.
     */
    private val downloadFilterContext = Executors.newFixedThreadPool(4).asCoroutineDispatcher()

    /**
     * 获取已下载的数据，和需要下载的数据，给上层使用。
     */
    fun getDownloadFilters(complete: (localArrayList: ArrayList<FilterDataItem>?,onlineWaitDownloadArrayList: ArrayList<OnlineFilterEntity>?) -> Unit) {
        // Runs synchronously and calls complete on the caller's thread. Each list stays null,
        // rather than empty, when there is nothing to put in it.
        var localArrayList: ArrayList<FilterDataItem>? = null
        var onlineWaitDownloadArrayList: ArrayList<OnlineFilterEntity>? = null
        val downloadData =
            MMKV.defaultMMKV()?.getString(KEY_ONLINE_FILTER_JSON_DATA, null)
        if (!downloadData.isNullOrEmpty()) {
            //解析在线的素材数据
            var filterdownload: ArrayList<OnlineFilterEntity>? = null
            try {
                // Each array element is re-serialised and parsed on its own with Gson into an
                // OnlineFilterEntity.
                val jsonArray = JSONArray(downloadData)
                if (jsonArray.length() > 0) {
                    filterdownload = ArrayList()
                    for (index in 0 until jsonArray.length()) {
                        filterdownload.add( GsonUtils.gson.fromJson(jsonArray.get(index).toString(), OnlineFilterEntity::class.java) )
                    }
                } else {
                    filterdownload = null
                }
            } catch (e: Throwable) {
                if (Logger.enabled()) {
                    Logger.w("getDownloadFilters", e)
                }
            }
            //初始化分发备用队列数据
            if (filterdownload != null && filterdownload.isNotEmpty()) {
                //遍历在线的信息
                for (entity in filterdownload) {
                    val sort = entity.sort
                    val filterId = entity.id
                    // Entities without an id are dropped from both lists.
                    if (!filterId.isNullOrEmpty()) {
                        val filterFile = File(fileFetcher.getRootPath(), filterId)
                        // Whether the package folder exists decides the split: an existing folder
                        // is parsed into a local item that keeps the online sort, and a missing
                        // one queues the entity for download.
                        if (filterFile.exists()) {
                            if (localArrayList == null) {
                                localArrayList = ArrayList()
                            }
                            parseDownloadMaterial(filterFile, entity)?.run {
                                this.sort = sort
                                localArrayList.add(this)
                            }

                        }else{
                            if (onlineWaitDownloadArrayList == null) {
                                onlineWaitDownloadArrayList = ArrayList()
                            }
                            onlineWaitDownloadArrayList.add(entity)
                        }
                    }
                }
            }
        }
        complete(localArrayList, onlineWaitDownloadArrayList)
    }

    /**
     * 从Assets或文件目录读取LOGO图标
     */
    fun getFileIconBitmap(id: String?, assetsStorage: Boolean, useExternal: Boolean): Bitmap? {
        // The assets branch opens the icon without checking first, so a missing asset throws,
        // while the file branches return null. BitmapFactory returns null for data it cannot
        // decode.
        if (assetsStorage) {
            val iconFile = File(assetsFetcher.getRootPath(), "$id/$iconName")
            val inputStream = BaseContext.context.assets.open(iconFile.path)
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            return bitmap
        } else {
            if (useExternal){
                val iconFile = File(sdcardFetcher.getRootPath(), "$id/$iconName")
                if (!iconFile.exists()) return null
                return BitmapFactory.decodeFile(iconFile.absolutePath)
            } else {
                val iconFile = File(fileFetcher.getRootPath(), "$id/$iconName")
                if (!iconFile.exists()) return null
                return BitmapFactory.decodeFile(iconFile.absolutePath)
            }
        }
    }

    /**
     * 当前值
     */
    fun getSeekBarCur(config : ConfigData?): Float = config?.strength?.default ?: 0f

    /**
     * 最大值
     */
    fun getSeekBarMax(config : ConfigData?): Float = config?.strength?.getMax() ?: 0f

    /**
     * 最小值
     */
    fun getSeekBarMin(config : ConfigData?): Float = config?.strength?.getMin() ?: 0f

    /**
     * These three fetchers supply the root paths for app files, assets and external storage that
     * every path helper here builds on.
     */
    private val fileFetcher: DataFetcher = FileFetcher()
    private val assetsFetcher: DataFetcher = AssetsFetcher()
    private val sdcardFetcher: DataFetcher = SdcardFetcher()

    /**
     * 获取service.json的对象Bean
     */
    fun getServiceJson(): LocallyStructBean {
        // The bean is cached after the first call. The storage preference is read only then, so
        // switching it later does not change the result.
        if (null != locallyStructBean) return locallyStructBean!!
        val path = if (CommonPreferences.useMaterialExternalPath.get()) {
            sdcardFetcher.getServiceJson()
        } else {
            assetsFetcher.getServiceJson()
        }
        DataFetcher.getServiceJsonData(path).also {
            locallyStructBean = it
            return it!!
        }
    }

    /**
     * 解析Bean
     */
    private var filterData: ArrayList<FilterDataItem>? = null
    /**
     * The first result is cached and sorted. Later calls return that same list and ignore their
     * argument, even a different bean.
     */
    fun parseServiceData(locallyStructBean: LocallyStructBean?): ArrayList<FilterDataItem> {
        if (null != filterData) return filterData!!

        val list = ArrayList<FilterDataItem>()
        locallyStructBean?.run {
            //外置文件解析结构
            item?.run {
                for (index in this) {
                    val item = FilterDataItem()
                    val id = index.id
                    val assetsStorage = index.internalStorage
                    item.sort = index.sort
                    item.id = id
                    item.filterName = index.name
                    item.filterIconUrl = index.icon
                    item.makeupId = index.makeupId

                    // The external-storage preference is read for each item and decides which file
                    // root the non-asset packages are read from.
                    item.useExternalStorage = CommonPreferences.useMaterialExternalPath.get()
                    //平台配置了内置，但是资源没有的情况
                    if (!materialFileAllExist(assetsStorage, id, item.useExternalStorage)) {
                        item.isMaterialExist = false
                        Logger.enabled()
                    } else {
                        item.isMaterialExist = true
                        item.assetsStorage = assetsStorage
                        //parse config.json
                        item.config = parseConfig(
                            assetsStorage,
                            id,
                            item.useExternalStorage
                        )
                        //parse script.txt
                        item.script = parseScript(
                            assetsStorage,
                            id,
                            false,
                            item.useExternalStorage
                        )
                        //parse script_config.json
                        item.scriptConfig =
                            parseScriptConfig(assetsStorage, id, false, item.useExternalStorage)
                        //parse script_back.txt
                        item.scriptBack = parseScript(
                            assetsStorage,
                            id,
                            true,
                            item.useExternalStorage
                        )
                        //parse script_config_back.json
                        item.scriptConfigBack =
                            parseScriptConfig(assetsStorage, id, true, item.useExternalStorage)
                    }
                    list.add(item)
                }
            }
        }
        // The list is copied before sorting, and the sort by the sort field is in ascending order.
        filterData = ArrayList(list)
        filterData!!.sortBy { it.sort }
        return filterData!!
    }


    /**
     * 拉取在线数据
     */
    @SuppressLint("CheckResult")
    fun refreshOnlineData() {
        // Does nothing when offline, and errors from the API are ignored, so the cached list stays
        // unchanged in both cases.
        if (NetworkUtils.isNetworkAvailable(BaseContext.context)) {
            MaterialAPI().getFilters(
                success = {
                    if (null != it) {
                        // The new list is cached first and only then broadcast, so listeners that
                        // call getDownloadFilters see the fresh data.
                        saveOnlineMaterialData(GsonUtils.gson.toJson(it))
                        EventBus.getDefault().post(OnlineFilterUpdateEvent(it))
                    } else {
                        //清除本地旧的MMKV缓存数据
                        saveOnlineMaterialData(null)
                    }
                }, error = {
                }
            )
        }
    }

    fun saveOnlineMaterialData(json:String?){
        // Null is stored as an empty string, which getDownloadFilters treats as having no online
        // data.
        MMKV.defaultMMKV()?.putString(KEY_ONLINE_FILTER_JSON_DATA, json?:"")
    }


}
