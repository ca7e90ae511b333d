/*
 * Collects device, app, media and CPU facts, one independent method per fact, and each method
 * returns a neutral default ("", 0, false, null or "-1") when a permission is missing, the API
 * level is too low or a call throws. Media counts check the API level and the matching storage or
 * media permission, then take the row count of an unfiltered MediaStore query. CPU usage parses
 * one run of "top" output. The /proc/stat sampler keeps its previous totals and open file handles
 * in this object's mutable fields, which are shared across the process, so it reports a delta
 * between successive calls.
 */
package com.rallenia.obteto.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaDrm
import android.os.Build
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.rallenia.obteto.yac.ftintegrity.core.utils.Md5Utils
import com.rallenia.obteto.yac.ftintegrity.core.utils.PermissionUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.util.UUID

object DeviceUtils {

    /**
     * 设备信息项
     */
    fun getVideoFileCount(ctx: Context): Int {
        // On TIRAMISU and above the media-specific permission is required first.
        // Below TIRAMISU, READ_EXTERNAL_STORAGE must be held instead, or the count is 0.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
            && !PermissionUtils.hasPermissionGroup(android.Manifest.permission.READ_MEDIA_VIDEO, ctx)) return 0

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU
            && !PermissionUtils.hasPermissionGroup(android.Manifest.permission.READ_EXTERNAL_STORAGE, ctx)) return 0

        // A query with no projection or selection returns one row per video visible to the app; a
        // null cursor or any exception gives 0.
        return try {
            val cursor = ctx.contentResolver.query(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)
            cursor?.count ?: 0
        } catch (e: Exception) {
            0
        }
    }

    fun getAudioFileCount(ctx: Context): Int {
        // From TIRAMISU on this returns 0 whatever permissions are held, because only the legacy
        // storage permission is checked here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) return 0

        if (!PermissionUtils.hasPermissionGroup(android.Manifest.permission.READ_EXTERNAL_STORAGE, ctx)) return 0

        return try {
            val cursor = ctx.contentResolver.query(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)
            cursor?.count ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Same gating as the video count, with READ_MEDIA_IMAGES as the permission from TIRAMISU on.
     */
    fun getImageFileCount(ctx: Context): Int {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
            && !PermissionUtils.hasPermissionGroup(android.Manifest.permission.READ_MEDIA_IMAGES, ctx)) return 0

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU
            && !PermissionUtils.hasPermissionGroup(android.Manifest.permission.READ_EXTERNAL_STORAGE, ctx)) return 0

        return try {
            val cursor = ctx.contentResolver.query(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null
            )

            cursor?.count ?: 0
        } catch (e: Exception) {
            0
        }
    }

    fun getDownloadFileCount(ctx: Context): Int {
        // READ_EXTERNAL_STORAGE is required on every API level here, including TIRAMISU and later.
        if (!PermissionUtils.hasPermissionGroup(android.Manifest.permission.READ_EXTERNAL_STORAGE, ctx)) return 0

        // MediaStore.Downloads exists only from Q, so older devices start at 0 and go straight to
        // the directory listing.
        var count = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            try {
                ctx.contentResolver.query(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, null)?.count ?: 0
            } catch (e: Exception) {
                0
            }
        } else 0
        // Fall back to the number of entries in the public downloads directory
        if (count == 0) {
            try {
                // listFiles counts only direct children, files and folders alike; a null listing
                // or an exception leaves count at 0.
                count = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS)?.listFiles()?.size ?: 0
            } catch (e: Exception) {
            }
        }
        return count
    }

    /**
     * Flags of 0 request only the basic fields; a failed lookup returns null instead of throwing.
     */
    fun getPackageInfo(context: Context): android.content.pm.PackageInfo? {
        val packageName = context.packageName
        val packageManager = context.packageManager
        return try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: Exception) { null }
    }

    /**
     * sourceDir is the path of the installed base APK; any failure gives "".
     */
    fun getAppSourceDir(context: Context): String {
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            applicationInfo.sourceDir
        } catch (e: Exception) { "" }
    }

    fun getAppInstallSource(context: Context): String {
        // Stays "Unknow" when the installer lookup returns null or throws.
        var installerPackageName = "Unknow"
        val packageName = context.packageName
        val packageManager = context.packageManager
        try {
            packageManager.getInstallerPackageName(packageName)?.let { installerPackageName = it }
        } catch (e: Exception) {
        }
        return installerPackageName
    }

    /**
     * Size in bytes of the base APK at sourceDir; File.length gives 0 for a missing file, and an
     * exception also leaves 0.
     */
    fun getApkSize(context: Context): Long {
        var apkSize: Long = 0
        try {
            val packageName = context.packageName
            val packageManager = context.packageManager
            val appInfo = packageManager.getApplicationInfo(packageName, 0)
            val apkPath = appInfo.sourceDir
            val apkFile = File(apkPath)
            apkSize = apkFile.length()
        } catch (e: Exception) {}
        return apkSize
    }

    /**
     * Returns the lowercase hex MD5 of the first signature's bytes, always 32 characters because
     * "%02x" pads, e.g. byte 0x0a becomes "0a"; "" when the array is empty or anything throws,
     * including a null array hitting !!.
     */
    fun getAppSignature(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures!!
            if (signatures.isEmpty()) return ""
            val messageDigest = java.security.MessageDigest.getInstance("MD5")
            val digest = messageDigest.digest(signatures[0].toByteArray())
            digest.joinToString("") { "%02x".format(it) }
        } catch (e: Exception) { "" }
    }

    fun isAdbEnabled(context: Context): Boolean {
        return try {
            // The setting is read with a default of 0, so an absent value counts as disabled.
            android.provider.Settings.Global.getInt(context.contentResolver, android.provider.Settings.Global.ADB_ENABLED, 0) == 1
        } catch (e: Exception) { false }
    }

    /**
     * Prefers the JVM http.agent property; only when that is null or empty does it build a WebView
     * to read its default user agent, and any failure there gives "".
     */
    fun getHttpUa(context: Context): String {
        try {
            val userAgent = System.getProperty("http.agent")
            if (!TextUtils.isEmpty(userAgent)) return userAgent.orEmpty()
        } catch (e: Exception) {
        }
        return try {
            WebView(context).settings.userAgentString.orEmpty()
        } catch (e: Exception) { "" }
    }

    /**
     * Returns the SHA-256 of the DRM device unique ID as 64 uppercase hex characters, or "-1" when
     * the DRM scheme cannot be opened or any step throws.
     */
    fun getMediaDrmId(): String {
        val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
        var result = ""
        var mediaDrm: MediaDrm? = null
        try {
            mediaDrm = MediaDrm(WIDEVINE_UUID)
            val deviceUniqueId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            val digest = java.security.MessageDigest.getInstance("SHA-256")
            digest.update(deviceUniqueId)
            val hashBytes = digest.digest()
            result = bytesToHex(hashBytes)
        } catch (e: Exception) {
            return "-1"
        } finally {
            // Runs on both the success and the exception path, so the MediaDrm's native resources
            // are freed even when "-1" is returned.
            if (mediaDrm != null) mediaDrm.release()
        }
        return result
    }

    /**
     * Lookup table indexed by a 4-bit value, which makes bytesToHex output uppercase.
     */
    private val HEX_ARRAY = "0123456789ABCDEF".toCharArray()

    /**
     * Each byte becomes two characters, high nibble first: for byte -1, v is 255, 255 ushr 4 is 15
     * and 255 and 15 is 15, giving "FF"; empty input gives "".
     */
    fun bytesToHex(bytes: ByteArray): String {
        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            // Masking with 0xFF maps negative bytes into 0..255 first, so both nibble indexes stay
            // within the 16-entry table.
            val v = bytes[j].toInt() and 0xFF
            hexChars[j * 2] = HEX_ARRAY[v ushr 4]
            hexChars[j * 2 + 1] = HEX_ARRAY[v and 0x0F]
        }
        return String(hexChars)
    }

    /**
     * SCREEN_BRIGHTNESS is read without a default, so a missing setting throws and yields 0 like
     * any other failure.
     */
    fun getScreenBrightness(ctx: Context): Int {
        return try {
            val resolver = ctx.contentResolver
            android.provider.Settings.System.getInt(resolver, android.provider.Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Exception) { 0 }
    }

    /**
     * Returns a PowerManager thermal status constant on Q and later; gives null on older devices
     * or when the service is unavailable.
     */
    fun getCurrentThermalStatus(context: Context): Int? {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val powerManager = context.getSystemService(android.content.Context.POWER_SERVICE) as android.os.PowerManager?
            powerManager?.currentThermalStatus
        } else null
    }

    /**
     * Uses the passed manager if given, otherwise the system service, and returns the first
     * current CPU temperature; an empty list or any exception gives null.
     */
    fun getCpuTemperature(context: Context, hardwarePropertiesManager: android.os.HardwarePropertiesManager? = null): Float? {
        return try {
            val temperatures = (hardwarePropertiesManager ?: context.getSystemService(Context.HARDWARE_PROPERTIES_SERVICE) as android.os.HardwarePropertiesManager).getDeviceTemperatures(android.os.HardwarePropertiesManager.DEVICE_TEMPERATURE_CPU, android.os.HardwarePropertiesManager.TEMPERATURE_CURRENT)
            if (temperatures.isNotEmpty()) temperatures.first() else null
        } catch (e: Exception) { null }
    }

    /**
     * Checks up to 100 tasks from getRunningTasks and matches the package against each task's base
     * or top activity, stopping at the first match; any exception gives false.
     */
    fun isAppRunning(activityManager: android.app.ActivityManager, packageName: String): Boolean {
        var isAppRunning = false
        try {
            val recentTasks = activityManager.getRunningTasks(100)
            if (recentTasks.size > 0) {
                for (task in recentTasks) {
                    if (task.baseActivity?.packageName == packageName || task.topActivity?.packageName == packageName) {
                        isAppRunning = true
                        break
                    }
                }
            }
        } catch (e: Exception) {}
        return isAppRunning
    }

    fun getBootId(): String {
        return ""
    }

    /**
     * Pair of (total, available) memory in bytes from ActivityManager.MemoryInfo, or null if the
     * service call throws.
     */
    fun getRamMemoryInfo(context: Context): Pair<Long, Long>? {
        return try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
            val memoryInfo = android.app.ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            val totalMem = memoryInfo.totalMem
            val availMem = memoryInfo.availMem
            Pair(totalMem, availMem)
        } catch (e: Exception) { null }
    }

    /**
     * Build.CPU_ABI holds only the primary ABI.
     */
    fun getCpuAbi(): String {
        return Build.CPU_ABI
    }

    /**
     * Counts the processors the runtime sees at call time; 0 only if the call throws.
     */
    fun getCpuCores(): Int {
        return try { Runtime.getRuntime().availableProcessors() } catch (e: Exception) { 0 }
    }

    fun getCpuArch(): String {
        return try {
            System.getProperty("os.arch").orEmpty()
        } catch (e: Exception) { "" }
    }

    /**
     * Returns the text after the colon and whitespace on the first "model name" line, e.g. "model
     * name : ARMv8" gives "ARMv8"; "" when no line matches or on IOException, and finally closes
     * the reader even on the early return.
     */
    fun getCpuName(): String {
        var reader: BufferedReader? = null
        return try {
            reader = BufferedReader(FileReader("/proc/cpuinfo"))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                if (line!!.startsWith("model name")) {
                    val pairValue = line!!.split(":\\s+".toRegex(), limit = 2)
                    return pairValue[1]
                }
            }
            ""
        } catch (e: IOException) {
            ""
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same scan as getCpuName, keyed on the "vendor_id" line instead.
     */
    fun getCpuVendor(): String {
        var reader: BufferedReader? = null
        return try {
            reader = BufferedReader(FileReader("/proc/cpuinfo"))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                if (line!!.startsWith("vendor_id")) {
                    val pairValue = line!!.split(":\\s+".toRegex(), limit = 2)
                    return pairValue[1]
                }
            }
            ""
        } catch (e: IOException) {
            ""
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Gives the index of the first whitespace-separated token containing "CPU", e.g. "PID USER PR
     * NI VIRT RES SHR S %CPU" gives 8; lines without "CPU" give -1.
     */
    private fun getCPUIndex(line: String): Int {
        if (line.contains("CPU")) {
            val split = line.split("\\s+".toRegex())
            for (i in split.indices) {
                if (split[i].contains("CPU")) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Baseline totals and open /proc handles for the sampler below; they live in this shared
     * object, so every caller in the process advances the same baseline.
     */
    var mLastCpuTime: Long? = null
    var mLastAppCpuTime: Long? = null
    var mProcStatFile: RandomAccessFile? = null
    var mAppStatFile: RandomAccessFile? = null

    /**
     * Runs "top -n 1" once, keeps the CPU column from the latest header line, then takes the first
     * row starting with this process id and divides its percentage by the core count, e.g. 40% on
     * 8 cores gives 5.0; no matching row or an IOException gives 0, and the process is destroyed
     * in finally.
     */
    private fun getCpuUsageForHigherVersion(): Float {
        var process: java.lang.Process? = null
        return try {
            process = Runtime.getRuntime().exec("top -n 1")
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            var cpuIndex = -1
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                line = line?.trim()
                if (TextUtils.isEmpty(line)) continue
                val tempIndex = getCPUIndex(line!!)
                if (tempIndex != -1) {
                    cpuIndex = tempIndex
                    continue
                }
                // A row is used only after a header has set cpuIndex, and rows too short to reach
                // that column are skipped.
                if (line?.startsWith(android.os.Process.myPid().toString()) == true && cpuIndex != -1) {
                    val param = line!!.split("\\s+".toRegex())
                    if (param.size <= cpuIndex) continue
                    var cpu = param[cpuIndex]
                    // The trailing "%" is stripped so toFloat can parse values such as "12.5%".
                    if (cpu.endsWith("%")) cpu = cpu.substring(0, cpu.lastIndexOf("%"))
                    val f = cpu.toFloat() / Runtime.getRuntime().availableProcessors()
                    return f
                }
            }
            0f
        } catch (e: IOException) {
            0f
        } finally {
            process?.destroy()
        }
    }

    /**
     * Opens /proc/stat and this process's stat file on the first call and rewinds them with
     * seek(0) on later calls instead of reopening them.
     */
    private fun getCpuUsageForLowerVersion(): Float {
        return try {
            if (mProcStatFile != null && mAppStatFile != null) {
                mProcStatFile!!.seek(0L)
                mAppStatFile!!.seek(0L)
            } else {
                mProcStatFile = RandomAccessFile("/proc/stat", "r")
                mAppStatFile = RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r")
            }

            // Splitting on single spaces: the aggregate line starts "cpu" followed by two spaces,
            // so index 1 is empty and indexes 2 to 8 are user, nice, system, idle, iowait, irq and
            // softirq ticks.
            val cpuInfos = mProcStatFile!!.readLine().split(" ".toRegex())
            val appCpuInfos = mAppStatFile!!.readLine().split(" ".toRegex())
            val cpuTime = cpuInfos[2].toLong() + cpuInfos[3].toLong() + cpuInfos[4].toLong() +
                    cpuInfos[5].toLong() + cpuInfos[6].toLong() + cpuInfos[7].toLong() + cpuInfos[8].toLong()
            // Zero-based fields 13 and 14 of /proc/<pid>/stat are utime and stime, the process's
            // user and kernel clock ticks.
            val appCpuTime = appCpuInfos[13].toLong() + appCpuInfos[14].toLong()
            // The first sample only records the baseline and reports 0.
            if (mLastCpuTime == null && mLastAppCpuTime == null) {
                mLastCpuTime = cpuTime
                mLastAppCpuTime = appCpuTime
                return 0f
            }
            // Worked example: the app's ticks rose by 5 while the total rose by 200, so the result
            // is 5 / 200 * 100 = 2.5.
            val cpuPct: Float = (appCpuTime - mLastAppCpuTime!!).toFloat() / (cpuTime - mLastCpuTime!!) * 100f
            mLastCpuTime = cpuTime
            mLastAppCpuTime = appCpuTime
            cpuPct
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            0f
        }
    }

    /**
     * Exceptions other than IOException from the top parse, such as a NumberFormatException on the
     * CPU column, become null here.
     */
    fun getCpuUsage(): Float? {
        return try {
            getCpuUsageForHigherVersion()
        } catch (e: Exception) { null }
    }

    fun getGpuName(): String {
        var gpuName = ""
        return gpuName
    }

    fun getGpuVendor(): String {
        var gpuVendor = ""
        return gpuVendor
    }

    fun getOpenGLVersion(): String {
        var openGLVersion = ""
        return openGLVersion
    }

    /**
     * Hashes the installed input method package names, joined with commas in the order the manager
     * lists them, using Md5Utils.md5String, so the same set in another order hashes differently;
     * any failure gives "".
     */
    fun getInputMd5(context: Context): String {
        return try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val inputMethodPackages = imm.inputMethodList.map { it.packageName }
            Md5Utils.md5String(inputMethodPackages.joinToString(","))
        } catch (e: Exception) { "" }
    }

    fun getSQLiteVersion(ctx: Context): String {
        return "3.32.2"
    }

    /**
     * Build.getSerial is tried only below Q and only with READ_PHONE_STATE granted; every other
     * case, and any exception, gives "". The lint annotation is paired with the explicit
     * permission check.
     */
    @SuppressLint("MissingPermission")
    fun getSerialNumber(ctx: Context): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return try { Build.getSerial() } catch (e: java.lang.Exception) { "" }
        }
        return ""
    }

}
