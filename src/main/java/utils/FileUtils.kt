/*
 * Stateless file, media and storage helpers. They cover recursive size measurement and deletion,
 * Base64 conversion between files and strings, MD5 hashing, video duration lookup, free-space and
 * cache-directory queries, and saving bitmaps as PNG. getFolderSize and deleteFileDir both walk
 * directory trees depth first by recursing into each child, and deleteFile is the public entry to
 * the recursive delete. saveBitmap relies on getDiskCachePath to pick its base directory. Several
 * methods catch exceptions and report failure as false, null or zero, while saveBitmap lets
 * IOException reach the caller.
 */
package utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.util.Base64

import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.LogUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale

import okhttp3.internal.and

object FileUtils {
    /**
     * 获取文件夹大小
     * @param folderPath
     * @return
     */
    fun getFolderSize(folderPath: String): Long {
        // A missing path yields 0 through the File overload.
        return getFolderSize(File(folderPath))
    }

    /**
     * 获取文件夹大小
     * @param file
     * @return
     */
    fun getFolderSize(file: File?): Long {
        // Sums file lengths in bytes by recursing into every child. For example, a folder holding
        // files of 100 and 200 bytes plus a subfolder with one 50-byte file returns 350. Null or
        // missing input returns 0.
        var size: Long = 0
        if (file != null && file.exists()) {
            if (file.isDirectory) {
                // listFiles returns null when the directory cannot be listed, and that folder then
                // contributes 0 to its parent's total.
                val fileList = file.listFiles() ?: return 0
                for (aFileList in fileList) {
                    // 如果下面还有文件
                    size = size + getFolderSize(aFileList)
                }
            } else {
                size = file.length()
            }
        }
        return size
    }

    /**
     * 删除文件
     */
    private fun deleteFileDir(mFile: File) {
        // Deletes children before the directory itself, because File.delete removes a directory
        // only when it is empty. For a plain file, listFiles returns null, so only the final
        // delete runs. The results of delete are ignored, so a failed deletion is silent.
        val files = mFile.listFiles()
        if (null != files) {
            for (file in files) {
                if (file.isFile) {
                    file.delete()
                } else if (file.isDirectory) {
                    deleteFileDir(file)
                }
            }
        }
        mFile.delete()
    }

    /**
     * base64转换成文件
     * @param base64Str Base64且不带header的字符串
     * @param path      合成图片文件路径
     * @return 生成本地图片是否成功
     */
    fun base64ToFile(
        base64Str: String?, path: String?
    ): Boolean {
        var result = false
        // Base64.decode throws IllegalArgumentException on malformed input. Only IO exceptions are
        // caught below, so that error reaches the caller instead of producing false.
        val bytes = Base64.decode(base64Str, Base64.DEFAULT)
        val len = bytes.size
        for (i in 0 until len) {
            if (bytes[i] < 0) {
                bytes[i] = (bytes[i] + 256).toByte()
            }
        }
        try {
            val fileOutputStream = FileOutputStream(path)
            fileOutputStream.write(bytes)
            fileOutputStream.flush()
            fileOutputStream.close()
            // result becomes true only after write, flush and close all complete. A missing parent
            // directory raises FileNotFoundException and leaves it false.
            result = true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    fun deleteFile(path: String) {
        val deltaFile = File(path)
        // Works for both files and directories, because deleteFileDir deletes a plain file
        // directly. A missing path only logs a localized message at verbose level.
        if (deltaFile.exists()) {
            deleteFileDir(deltaFile)
        } else {
            LogUtils.v("FileUtils", YacBaseApplication.context.getString(R.string.file_does_not_exist))
        }
    }

    fun fileToBase64(path: String?): String? {
        // A null or empty path returns null without touching the file system, and any failure
        // while opening or reading also ends in null.
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var base64: String? = null
        var `is`: FileInputStream? = null
        try {
            `is` = FileInputStream(path)
            val bytes = ByteArray(`is`.available())
            `is`.read(bytes)
            // Base64.DEFAULT wraps output every 76 characters, so the returned string contains
            // newlines.
            base64 = Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (`is` != null) {
                try {
                    `is`.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return base64
    }

    fun fileToBase64WithCompress(path: String, compressSize: Int): String? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var base64: String? = null
        try {
            // The bitmap from BitmapUtils is always re-encoded as JPEG at quality 100 whatever the
            // source format, so transparency is lost. Any exception yields null.
            val resizeBitmap = BitmapUtils.compressBitmapFromFile(path, compressSize)
            val baos = ByteArrayOutputStream()
            resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return base64
    }

    /**
     * 获取可用内存
     */
    val availableInternalMemorySize: Long
        get() {
            // Free space of the data partition in bytes, recomputed on each read as available
            // blocks times block size. For example, 1,000,000 free blocks of 4096 bytes give
            // 4,096,000,000.
            val internalDirectory = Environment.getDataDirectory()
            val stat = StatFs(internalDirectory.path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.availableBlocksLong
            return totalBlocks * blockSize
        }

    /**
     * 获取磁盘的缓存地址
     * @param context
     * @return 地址
     */
    fun getDiskCachePath(context: Context): String? {
        var cachePath: String?
        try {
            val state = Environment.MEDIA_MOUNTED
            val media = Environment.getExternalStorageState()
            // The external cache is chosen when external storage is mounted or is not removable.
            // externalCacheDir can be null, and then the method returns null rather than falling
            // back. Any exception selects the internal cacheDir.
            if (state == media || !Environment.isExternalStorageRemovable()) {
                cachePath = context.externalCacheDir?.path
            } else {
                cachePath = context.cacheDir.path
            }
        } catch (e: Exception) {
            cachePath = context.cacheDir.path
        }
        return cachePath
    }

    /**
     * 获取文件的大小
     * @param filePath
     * @return 文件的大小 kb
     */
    fun getFileSize(filePath: String): Long {
        val file = File(filePath)
        var fileSize: Long = 0
        if (file.exists()) {
            val size = file.length()
            // Shifting right by 10 divides by 1024 and truncates, so 1500 bytes reports 1 and
            // anything under 1024 bytes reports 0. A missing file also reports 0.
            fileSize = size shr 10
        }
        return fileSize
    }

    fun getMD5(imagePath: String): String? {
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(File(imagePath))
            val keyBuffer = StringBuffer()
            val messagedigest = MessageDigest.getInstance("MD5")
            val buffer = ByteArray(1024)
            var len: Int
            // Feeds the digest in 1024-byte chunks, so a large file is never held in memory at
            // once.
            while (fis.read(buffer).also { len = it } != -1) {
                messagedigest.update(buffer, 0, len)
            }
            val output = messagedigest.digest()
            for (b in output) {
                // Adding 256 forces a three-digit hex string, and substring(1) drops the leading 1
                // to leave two zero-padded digits. Byte 0x0A becomes 266, hex 10a, then 0a; byte
                // -1 becomes 511, hex 1ff, then ff. The 16 digest bytes give 32 characters.
                val mde5 = Integer.toHexString((b and 255) + 256)
                keyBuffer.append(mde5.substring(1))
            }
            return keyBuffer.toString().lowercase(Locale.getDefault())
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun getModelId(
        id: String
    ): String {
        // Only ids 1, 2 and 3 are mapped, and any other string returns "0".
        when (id) {
            "1" -> return "004"
            "2" -> return "006"
            "3" -> return "008"
        }
        return "0"
    }

    /**
     * 获取视频文件的时长
     * @param videoPath
     * @return 视频时长秒
     */
    fun getVideoDuration(videoPath: String): Int {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val duration = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )
            // The duration metadata is in milliseconds, and integer division truncates to whole
            // seconds, so 2999 ms gives 2. Missing metadata gives 0, and a non-numeric value
            // throws NumberFormatException, which is caught below and also gives 0.
            return (duration?.toInt() ?: 0) / 1000
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // release runs in finally on every path, so the retriever's native resources are
                // freed even after a failure.
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return 0
    }

    /**
     * 保存bitmap到制定路径
     * @param context
     * @param bitmap
     * @param path
     * @param name
     * @return 完整的文件地址
     */
    @Throws(IOException::class)
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        path: String,
        name: String
    ): String {
        val diskCachePath = getDiskCachePath(context)
        // The file lands at cacheBase/path/name.png, and an existing file with that name is
        // overwritten. If mkdirs fails, the stream constructor throws FileNotFoundException, an
        // IOException, to the caller.
        val filePathDir = diskCachePath + File.separator + path
        val dir = File(filePathDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val filePath = filePathDir + File.separator + name + ".png"
        val saveFile = File(filePath)
        val saveImgOut = FileOutputStream(saveFile)
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, saveImgOut)
        saveImgOut.flush()
        saveImgOut.close()
        val absolutePath = saveFile.absolutePath
        return absolutePath
    }
}
