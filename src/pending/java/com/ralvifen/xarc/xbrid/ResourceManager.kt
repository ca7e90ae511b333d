/*
 * Keeps the web resource bundle for the hybrid layer. On init it may first seed the main directory
 * from the bundled assets. It then loads config.json from that directory into a ResourceConfig and
 * can ask a caller-supplied check for a newer bundle to download. resolveUrl and getVersion read
 * that config, so they return null until init has loaded it. needsUpdate decides whether the
 * bundled copy should replace the stored one by comparing their version and env fields.
 */
package com.ralvifen.xarc.xbrid

import com.ralvifen.xarc.xbase.update.FileType
import org.json.JSONObject
import unnamed.AppProvider
import unnamed.AssetExtractor
import unnamed.AssetSeeder
import unnamed.DownloadCallback
import unnamed.LocalFileStore
import unnamed.ResourceConfig
import unnamed.ResourceUpdater
import unnamed.VersionComparator
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class ResourceManager {

    private val logTag = "resource-manager"
    private val updater = ResourceUpdater(
        AppProvider.get().app().appContext(),
        AppProvider.get().app().versionCode()!!,
        AppProvider.get().app().versionName()!!,
        AppProvider.get().app().isDebug(),
        AppProvider.get().app().isTest(),
        "xbrid",
        AppProvider.get().app().assetRoot(),
        FileType.ZIP,
        true
    )
    init {
        // only constructed, the instance is not kept
        AssetSeeder(AppProvider.get().app().appContext(), AppProvider.get().app().assetRoot())
    }
    /**
     * Must stay below updater, because property initializers and init blocks run in declaration
     * order and this one reads updater.mainDir().
     */
    private val fileStore = LocalFileStore(AppProvider.get().app().appContext(), updater.mainDir())
    init {
        // only constructed, the instance is not kept
        LocalFileStore(AppProvider.get().app().appContext(), updater.previewDir() + "/" + AppProvider.get().app().assetRoot())
    }
    /**
     * Null until init reads a config.json, and it stays null if that file is missing or
     * unreadable.
     */
    private var config: ResourceConfig? = null

    fun resolveUrl(tid: String): String? {
        config?.let {
            val localFile = it.localPath(tid)
            if(localFile != null){
                return "file:///" + fileStore.absolutePath(localFile)
            }
            return it.remoteUrl(tid)
        }
        return null
    }


    fun getVersion(): String? {
        return config?.version()
    }

    fun init(onNewVersion: (String) -> Unit, autoUpdate: Boolean, checkUpdate: (((String, String, String, String) -> Unit) -> Unit)?, downloadCallback: DownloadCallback?) {
        // Reseeds main from the bundled assets on first run, when main's root folder is missing,
        // or when needsUpdate holds. The copy has to finish before prepare runs and before
        // config.json is read below.
        if (updater.isFirstRun() || !File(LocalFileStore(AppProvider.get().app().appContext(), updater.mainDir(), false).rootPath()).exists() || needsUpdate()) {
            AppProvider.get().app().logger()?.let { it.log(logTag, "no main version, copy assets to main") }
            AssetExtractor(AppProvider.get().app().appContext()).Source(
                    AppProvider.get().app().assetRoot()
                ).copyTo(updater.mainDir())
        }
        updater.prepare()
        // load resource config
        val configFile = fileStore.JsonFile("config.json")
        // Stops here when there is no config, so no version is published and no update check runs.
        val json = configFile.read() ?: return
        config = ResourceConfig(json)
        AppProvider.get().app().setResourceVersion(config?.version())
        AppProvider.get().app().logger()?.let {
            it.log(logTag, "init: ${AppProvider.get().app()}")
        }
        if (autoUpdate && checkUpdate != null) {
            checkUpdate.invoke {
                    configEnv, latestVersion, url, md5 ->
                onNewVersion(latestVersion)
                // onNewVersion fires for every reported version. The download is skipped only when
                // the env matches the loaded config and latestVersion does not compare newer than
                // the current version, with a missing version treated as "0".
                if (configEnv == config?.env() && VersionComparator.compare(latestVersion, (config?.version()?: "0")) <= 0) return@invoke
                updater.download(latestVersion, url, md5, null , downloadCallback)
            }
        }
    }

    fun needsUpdate(): Boolean {
        val configFile = fileStore.JsonFile("config.json")
        val json = configFile.read()
        // json is null when the stored config cannot be read. currentConfigEnv is then null, which
        // never equals the bundled env string, so the result is true whenever bundled info exists.
        val currentConfigVersion = json?.optString("x_resource_version", "0")
        val currentConfigEnv = json?.optString("x_env", "")
        val local_versionInfo = readLocalVersionInfo()?: return false;
        if(local_versionInfo.isNullOrEmpty()) return false;
        val local_version = if (local_versionInfo.size > 0) local_versionInfo[0] else "0";
        val local_env_flag = if (local_versionInfo.size > 1) local_versionInfo[1] else "";
        // True when the env flags differ or the bundled asset version compares greater than the
        // stored one, meaning the installed copy is older than what ships with the app.
        return currentConfigEnv != local_env_flag || VersionComparator.compare(local_version, (currentConfigVersion?: "0")) > 0;
    }

    /**
     * Reads the config.json packed in the app assets under assetRoot and returns [version, env],
     * each defaulting to an empty string. Returns null when the asset cannot be opened or is
     * empty, because the exception is only printed.
     */
    fun readLocalVersionInfo(): List<String>? {
        val stringBuilder = StringBuilder()
        try {
            val `is` = AppProvider.get().app().appContext().resources.assets.open("${AppProvider.get().app().assetRoot()}/config.json")
            val isr = InputStreamReader(`is`)
            val reader = BufferedReader(isr)
            var line: String? = reader.readLine()
            while (line != null) {
                stringBuilder.append(line)
                (line) = reader.readLine()
            }
            reader.close()
            isr.close()
            `is`.close()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        if (stringBuilder.toString().isNotEmpty()) {
            // A non-empty body that is not valid JSON throws from here to the caller.
            val json = JSONObject(stringBuilder.toString())
            val localVersion = json.optString("x_resource_version", "")
            val localEnv = json.optString("x_env", "")
            return mutableListOf(localVersion, localEnv)
        }
        return null;
    }
}
