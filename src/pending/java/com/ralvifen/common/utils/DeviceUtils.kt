/*
 * Gathers facts about the running app and the device, such as package metadata, CPU and memory
 * readings, media file counts, device identifiers and system settings. Each public function stands
 * alone: it reads one source (a system service, a /proc file, a MediaStore query or a shell
 * command) and returns the reading. Most of them return a fallback (empty string, 0, "-1" or null)
 * when that source throws or when an SDK or permission check rules the source out. The only shared
 * state is the four mutable fields used by the /proc/stat CPU-usage path. Those fields keep files
 * open and hold the previous sample between calls, so the result depends on when the previous call
 * was made.
 */
package com.ralvifen.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.MediaDrm
import android.os.Build
import android.os.Environment
import android.os.HardwarePropertiesManager
import android.os.PowerManager
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.security.MessageDigest
import java.util.UUID
import unnamed.ColorUtils
import unnamed.HashUtils
import unnamed.PermissionHelper

object DeviceUtils {

    private val HEX_ARRAY = "0123456789ABCDEF".toCharArray()

    /**
     * Two hex digits per byte, uppercase, high nibble first. Masking with 0xFF turns a negative
     * byte into 0..255, so -1 becomes 255 and gives "FF". For 0xAB, v=171: 171 ushr 4 = 10 gives
     * 'A', and 171 and 15 = 11 gives 'B'.
     */
    fun bytesToHex(bytes: ByteArray): String {

        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            val v = bytes[j].toInt() and 0xFF
            hexChars[j * 2] = HEX_ARRAY[v ushr 4]
            hexChars[j * 2 + 1] = HEX_ARRAY[v and 0x0F]
        }
        return String(hexChars)

    }

    /**
     * Size in bytes of the base APK that sourceDir points to; 0 when the lookup throws.
     */
    fun getApkSize(context: Context): Long {
        return try {
            val packageName = context.packageName
            val applicationInfo = context.packageManager.getApplicationInfo(packageName, 0)
            val sourceDir = applicationInfo.sourceDir
            File(sourceDir).length()
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Returns the installer package name reported by PackageManager, or the literal "Unknow" when
     * it is null or the call throws.
     */
    fun getAppInstallSource(context: Context): String {
        val packageName = context.packageName
        val packageManager = context.packageManager
        return try {
            packageManager.getInstallerPackageName(packageName) ?: "Unknow"
        } catch (e: Exception) {
            "Unknow"
        }
    }


    /**
     * MD5 of the first signing certificate, written as lowercase hex, so always 32 characters on
     * success. This is lowercase, unlike bytesToHex. Returns an empty string when there are no
     * signatures or on any exception.
     */
    fun getAppSignature(context: Context): String {
        try {
            val packageName = context.packageName
            val packageInfo =
                context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures
            if (signatures.isEmpty()) {
                return ""
            }
            val signatureBytes = signatures[0].toByteArray()

            val messageDigest = MessageDigest.getInstance("MD5")
            val digest = messageDigest.digest(signatureBytes)
            return digest.joinToString("") { String.format("%02x", it) }
        } catch (e: Exception) {
            return ""
        }
    }


    fun getAppSourceDir(context: Context): String {
        return try {
            val packageName = context.packageName
            val applicationInfo = context.packageManager.getApplicationInfo(packageName, 0)
            applicationInfo.sourceDir
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns 0 on API 33 and above without querying, and also returns 0 when
     * READ_EXTERNAL_STORAGE is not granted.
     */
    fun getAudioFileCount(ctx: Context): Int {
        if (Build.VERSION.SDK_INT >= 33) {
            return 0
        }
        val hasPermission = PermissionHelper.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, ctx)

        if (!hasPermission) {
            return 0
        }
        try {
            val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

            // The count is the number of rows in the external audio collection; a null cursor
            // leaves it at 0.
            val cursor = ctx.contentResolver.query(uri, null, null, null, null)

            var imageCount = 0

            cursor?.let {
                imageCount = it.count
            }
            return imageCount
        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * Reads the kernel's per-boot identifier through a shell command; any exception gives an empty
     * string.
     */
    fun getBootId(): String {
        return try {
            AndroidRuntimeUtils.exec("cat /proc/sys/kernel/random/boot_id")
        } catch (e: Exception) {
            ""
        }
    }

    fun getCpuAbi(): String {
        return Build.CPU_ABI
    }

    fun getCpuArch(): String {
        return try {
            System.getProperty("os.arch") ?: ""
        } catch (e: Exception) {
            return ""
        }
    }

    fun getCpuCores(): Int {
        return try {
            Runtime.getRuntime().availableProcessors()
        } catch (e: Exception) {
            0
        }
    }

    private fun closeQuietly(reader: BufferedReader?) {
        try {
            reader?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Scans /proc/cpuinfo for the first line starting with "model name". The value is the text
     * after the first colon-plus-whitespace; the limit of 2 keeps any later colons in the value.
     */
    fun getCpuName(): String {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/cpuinfo"))
            var line = reader.readLine()
            while (line != null && !line.startsWith("model name")) {
                line = reader.readLine()
            }

            if (line == null) {
                return ""
            }
            val parts = line.split(":\\s+".toRegex(), 2)
            return parts[1]
        } catch (e: IOException) {
            return ""
        } finally {
            // Runs on every path, including the early return, so the reader is always released.
            closeQuietly(reader)
        }
    }

    /**
     * A manager passed in replaces the system service lookup. Returns the first current CPU
     * temperature, or null when none is reported or the service call throws.
     */
    fun getCpuTemperature(
        context: Context,
        hardwarePropertiesManager: HardwarePropertiesManager? = null
    ): Float? {
        try {
            val deviceTemperatures = (hardwarePropertiesManager ?: context.getSystemService(
                Context.HARDWARE_PROPERTIES_SERVICE
            ) as HardwarePropertiesManager).getDeviceTemperatures(
                HardwarePropertiesManager.DEVICE_TEMPERATURE_CPU,
                HardwarePropertiesManager.TEMPERATURE_CURRENT
            )
            return if (deviceTemperatures.isNotEmpty()) {
                deviceTemperatures[0]
            } else {
                null
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * From API 26 (O) usage comes from parsing `top`; below that it comes from /proc/stat deltas.
     * Any exception gives null.
     */
    fun getCpuUsage(): Float? {
        try {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getCpuUsageForHigherVersion()
            } else {
                getCpuUsageForLowerVersion()
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * The four fields persist across calls to getCpuUsageForLowerVersion: the two open stat files
     * are rewound and reused, and the last totals form the baseline for the next delta.
     */
    var mProcStatFile: RandomAccessFile? = null

    var mAppStatFile: RandomAccessFile? = null

    var mLastCpuTime: Long? = null

    var mLastAppCpuTime: Long? = null

    /**
     * The first call only records a baseline and returns 0. Each later call returns the app's
     * share of all CPU time since the previous call, as a percentage.
     */
    private fun getCpuUsageForLowerVersion(): Float {
        var ret = 0f
        try {
            if (mProcStatFile == null || mAppStatFile == null) {
                mProcStatFile = RandomAccessFile("/proc/stat", "r")
                mAppStatFile = RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r")
            } else {
                mProcStatFile!!.seek(0L)
                mAppStatFile!!.seek(0L)
            }
            val cpuInfoLine: String = mProcStatFile!!.readLine()
            val appStatLine: String = mAppStatFile!!.readLine()
            // The first /proc/stat line is "cpu" followed by two spaces, so splitting on a single
            // space leaves an empty token at index 1. The counters therefore start at index 2.
            val cpuInfos = cpuInfoLine.split(" ".toRegex()).toTypedArray()
            val appStatInfos = appStatLine.split(" ".toRegex()).toTypedArray()

            // Sums the first seven counters (user, nice, system, idle, iowait, irq, softirq) as
            // total elapsed CPU time.
            var cpuTime = (cpuInfos[2].toLong() + cpuInfos[3].toLong() + cpuInfos[4].toLong()
                    + cpuInfos[5].toLong() + cpuInfos[6].toLong() + cpuInfos[7].toLong()
                    + cpuInfos[8].toLong())
            // Indices 13 and 14 of /proc/<pid>/stat are this process's utime and stime.
            val appTime = appStatInfos[13].toLong() + appStatInfos[14].toLong()

            if (mLastCpuTime == null && mLastAppCpuTime == null) {
                mLastCpuTime = cpuTime
                mLastAppCpuTime = appTime
                return ret
            }
            // Example: the app advanced 50 ticks while the total advanced 1000, giving 50/1000*100
            // = 5.0.
            ret = (appTime - mLastAppCpuTime!!).toFloat() / (cpuTime - mLastCpuTime!!) * 100f
            mLastCpuTime = cpuTime
            mLastAppCpuTime = appTime
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }


    /**
     * Runs a single iteration of `top`. The finally block destroys the process whether or not
     * parsing finished.
     */
    private fun getCpuUsageForHigherVersion(): Float {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec("top -n 1")
            readTopUsage(process)
        } catch (e: IOException) {
            0f
        } finally {
            if (process != null) process.destroy()
        }
    }

    private fun readTopUsage(process: Process): Float {
        val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
        var line: String?
        var cpuUsage = 0f
        var cpuInfoIndex = -1

        // Header lines set the CPU column index; the first later row starting with this process id
        // supplies the value. Without a header seen first, no row is used and the result stays 0.
        while (bufferedReader.readLine().also { line = it } != null) {
            val tl: String = line?.trim { it <= ' ' }.toString()
            if (TextUtils.isEmpty(tl)) {
                continue
            }
            val newcpuInfoIndex = getCPUIndex(tl)
            if (newcpuInfoIndex != -1) {
                cpuInfoIndex = newcpuInfoIndex
                continue
            }
            if (tl.startsWith("" + android.os.Process.myPid()) && cpuInfoIndex != -1) {
                val param = tl.split("\\s+".toRegex()).toTypedArray()
                if (param.size <= cpuInfoIndex) {
                    continue
                }
                var cpu = param[cpuInfoIndex]
                if (cpu.endsWith("%")) {
                    cpu = cpu.substring(0, cpu.lastIndexOf("%"))
                }
                // Divides by core count, so "12%" on 4 cores gives 3.0.
                val rate = cpu.toFloat() / Runtime.getRuntime().availableProcessors()
                cpuUsage = rate
                break
            }
        }
        return cpuUsage
    }

    /**
     * Index of the first whitespace-separated token containing "CPU". For example, "PID USER PR NI
     * VIRT RES SHR S %CPU" gives 8. Returns -1 for lines that are not headers.
     */
    private fun getCPUIndex(tl: String): Int {
        if (tl.contains("CPU")) {
            val titles = tl.split("\\s+".toRegex()).toTypedArray()
            for (i in titles.indices) {
                if (titles[i].contains("CPU")) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Same scan as getCpuName but for the "vendor_id" line.
     */
    fun getCpuVendor(): String {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/cpuinfo"))
            var line = reader.readLine()
            while (line != null && !line.startsWith("vendor_id")) {
                line = reader.readLine()
            }

            if (line == null) {
                return ""
            }

            val parts = line.split(":\\s+".toRegex(), 2)

            return parts[1]
        } catch (e: IOException) {
            return ""
        } finally {
            closeQuietly(reader)
        }
    }

    /**
     * The thermal status is only available from API 29; below that, or with no PowerManager, the
     * result is null.
     */
    fun getCurrentThermalStatus(context: Context): Int? {
        if (Build.VERSION.SDK_INT >= 29) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
            return powerManager?.currentThermalStatus ?: null
        }
        return null
    }

    fun getDownloadFileCount(ctx: Context): Int {
        val hasPermission =
            PermissionHelper.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, ctx)
        if (!hasPermission) {
            return 0
        }
        var imageCount = 0
        // On API 29 (Q) and above, the Downloads collection is queried first; failures are
        // swallowed and leave the count at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                val cursor: Cursor? = ctx.contentResolver.query(uri, null, null, null, null)
                if (cursor != null) {
                    imageCount = cursor.count
                }

            } catch (e: Exception) {
            }
        }
        // Falls back to the Downloads directory when the query is unavailable or returns no rows,
        // counting the directory's entries.
        if (imageCount == 0) {
            try {
                var files =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                imageCount = files?.listFiles()?.size ?: 0

            } catch (e: Exception) {
            }
        }
        return imageCount
    }

    fun getGpuName(): String {
        return ""
    }

    fun getGpuVendor(): String {
        return ""
    }

    /**
     * Prefers the JVM "http.agent" property. When it is empty or reading it throws, a new
     * WebView's default user agent is used, and an empty string is returned if that fails too.
     */
    fun getHttpUa(context: Context): String {
        try {
            val http_ua = System.getProperty("http.agent")
            if (!TextUtils.isEmpty(http_ua)) {
                return http_ua
            }
        } catch (e: java.lang.Exception) {
        }
        return try {
            WebView(context).settings.userAgentString
        } catch (e: java.lang.Exception) {
            ""
        }
    }

    /**
     * On API 33 and above, READ_MEDIA_IMAGES is required and READ_EXTERNAL_STORAGE is ignored.
     * Below 33, only READ_EXTERNAL_STORAGE decides.
     */
    fun getImageFileCount(ctx: Context): Int {

        //Android 13
        if (Build.VERSION.SDK_INT >= 33) {
            val hasPermission = PermissionHelper.hasPermission(Manifest.permission.READ_MEDIA_IMAGES, ctx)

            if(!hasPermission){
                return 0
            }
        }
        val hasPermission =
            PermissionHelper.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, ctx)
        if (!hasPermission && Build.VERSION.SDK_INT < 33) {
            return 0
        }

        try {
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val cursor: Cursor? = ctx.contentResolver.query(uri, null, null, null, null)
            var imageCount = 0
            cursor?.let {
                imageCount = it.count
            }
            return imageCount
        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * Joins the package names of every input method in inputMethodList with commas, in list order,
     * then hashes that string with HashUtils. A change in the set or the order of input methods
     * changes the result; any exception gives an empty string.
     */
    fun getInputMd5(context: Context): String {
        return try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val enabledInputMethodList = imm.inputMethodList
            val enabledInputMethodList2 = ArrayList<String?>()
            for (inputMethodInfo in enabledInputMethodList) {
                enabledInputMethodList2.add(inputMethodInfo?.packageName)
            }
            HashUtils.hash(enabledInputMethodList2.joinToString(separator = ","))
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * SHA-256 of the DRM device unique ID property, as 64 uppercase hex characters from
     * bytesToHex. Any failure gives "-1".
     */
    fun getMediaDrmId(): String {
        val WidevineId = UUID(-1301668207276963122L, -6645017420763422227L)
        var mediaDrm: MediaDrm? = null
        return try {
            mediaDrm = MediaDrm(WidevineId)
            val widevineIdBytes: ByteArray =
                mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(widevineIdBytes)
            val temp = messageDigest.digest()
            bytesToHex(temp)
        } catch (exception: Exception) {
            "-1"
        } finally {
            // Releases the MediaDrm even on failure, using close() from API 28 (P) and release()
            // before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mediaDrm?.close()
            } else {
                mediaDrm?.release()
            }
        }
    }

    fun getOpenGLVersion(): String {
        return ""
    }

    /**
     * PackageInfo of this app with no extra flags, or null if the lookup throws.
     */
    fun getPackageInfo(context: Context): PackageInfo? {
        val packageName = context.packageName
        val packageManager = context.packageManager
        return try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns (total, available) system memory in bytes from ActivityManager.MemoryInfo, or null
     * on any exception.
     */
    fun getRamMemoryInfo(context: Context): Pair<Long, Long>? {
        return try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            val totalMem = memoryInfo.totalMem
            val availMem = memoryInfo.availMem
            Pair(totalMem, availMem)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the raw SCREEN_BRIGHTNESS setting; 0 when it is missing or unreadable.
     */
    fun getScreenBrightness(ctx: Context): Int {
        return try {
            Settings.System.getInt(ctx.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Exception) {
            0
        }
    }

    @SuppressLint("MissingPermission")
    fun getSerialNumber(ctx: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ""
        }
        if (ColorUtils.checkPermission(ctx, Manifest.permission.READ_PHONE_STATE) != 0) {
            return ""
        }
        return try {
            Build.getSerial()
        } catch (e: Exception) {
            ""
        }
    }

    fun getSQLiteVersion(ctx: Context): String {
        return "3.32.2"
    }

    /**
     * Same permission rules as getImageFileCount, but with READ_MEDIA_VIDEO, counting rows in the
     * external video collection.
     */
    fun getVideoFileCount(ctx: Context): Int {

        //Android 13
        if (Build.VERSION.SDK_INT >= 33) {
            val hasPermission = PermissionHelper.hasPermission(Manifest.permission.READ_MEDIA_VIDEO, ctx)
            if(!hasPermission){
                return 0
            }
        }
        val hasPermission = PermissionHelper.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, ctx)
        if(!hasPermission && Build.VERSION.SDK_INT < 33){
            return 0
        }
        try {
            val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
           val cursor: Cursor? = ctx.contentResolver.query(uri, null, null, null, null)
            var imageCount = 0

            cursor?.let {
                imageCount = it.count
            }
            return imageCount
        } catch (e: Exception) {
            return 0
        }

    }

    /**
     * True only when the ADB_ENABLED global setting equals 1. A missing setting defaults to 0, so
     * it gives false, and so does any exception.
     */
    fun isAdbEnabled(context: Context): Boolean {
        return try {
            if (Settings.Global.getInt(
                    context.contentResolver,
                    Settings.Global.ADB_ENABLED,
                    0
                ) == 1
            ) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Looks at up to 100 running tasks and matches the package against each task's base or top
     * activity. On recent Android versions getRunningTasks only reports the caller's own tasks.
     * Exceptions give false.
     */
    fun isAppRunning(activityManager: ActivityManager, packageName: String): Boolean {
        try {
            val runningTasks = activityManager.getRunningTasks(100)
            if (runningTasks.size > 0) {
                for (info in runningTasks) {
                    if (info.baseActivity?.packageName == packageName || info.topActivity?.packageName == packageName) {
                        return true;
                    }
                }
            }
        } catch (e: Exception) {
        }
        return false
    }
}
