/*
 * Resolves absolute path strings for the app's internal and external storage directories from a
 * Context. The external lookups can return null when that storage is unavailable.
 * getExternalStorageDirectoryPath combines the Android version, the write-permission check and the
 * mount state to choose between the shared external storage root before Android Q and the app's
 * external cache directory from Q on. Every member is a stateless companion function, so they can
 * be called in any order.
 */
package com.rallenia.obteto.zheli.uitls

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.annotation.Keep
import java.io.File

/**
 * 文件基本路径工具类
 */
@Keep
class FileBasePathUtil {
    companion object {
        /**
         * 获取外部存储-应用程序Files下默认文件夹路径
         */
        fun getExternalFileBasePath(context: Context): String? {
            // Passing null asks for the root of the app-specific external files directory, and the
            // safe call turns an unavailable directory into a null result.
            return context.getExternalFilesDir(null)?.absolutePath
        }

        /**
         * 获取外部存储-应用程序Files下指定文件夹路径,   name is 文件夹标识
         */
        fun getExternalFileBasePath(context: Context,name:String): String? {
            // The name picks a subdirectory inside the app-specific external files directory, for
            // example a standard type such as Environment.DIRECTORY_PICTURES.
            return context.getExternalFilesDir(name)?.absolutePath
        }


        /**
         * 判断上下文是否有写的权限
         */
        fun hasExternalStorageWritePermission(context: Context): Boolean {
            return hasPermissionGroup(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        /**
         * 获取内部根部文件路径
         */
        fun getInternalRootBasePath(context: Context): String? {
            return context.dataDir.absolutePath
        }

        /**
         * 获取内部存储-应用程序Cache文件夹路径
         */
        fun getInternalCacheBasePath(context: Context): String? {
            return context.cacheDir.absolutePath
        }

        /**
         * 获取内部存储Files文件夹路
         */
        fun getInternalFileBasePath(context: Context): String? {
            return context.filesDir.absolutePath
        }

        /**
         * 获取内部存储-应用程序Dir文件夹路径,   dir is 文件夹名
         */
        fun getInternalDirPath(context: Context,dir:String): String {
            // The path is only joined as a string, so the directory is neither created nor
            // checked; for dir "logs" the result is the data directory path followed by "/logs".
            return getInternalRootBasePath(context)+File.separator+dir
        }

        /**
         * 获取外部存储-应用程序Cache文件夹路径
         */
        fun getExternalCacheBasePath(context: Context): String? {
            return context.externalCacheDir?.absolutePath
        }

        /**
         * 判断外部存储是否可读写
         */
        fun isExternalStorageWritable(): Boolean {
            return try {
                // Only the MEDIA_MOUNTED state counts, so a read-only mount also returns false.
                Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
            } catch (e: Exception) {
                false
            }
        }

        /**
         * 判断上下文是否有权限
         */
        private fun hasPermissionGroup(context: Context?, permission: String): Boolean {
            return (context == null
                    || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
        }

        /**
         * 获取外部文件路径，Android Q 及以后使用 externalCacheDir
         */
        fun getExternalStorageDirectoryPath(context: Context): String? {
            // The path stays null when no branch applies, for example below Q without the write
            // permission or when storage is not mounted.
            var path: String? = null
            //判断内存
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || hasExternalStorageWritePermission(context)) && isExternalStorageWritable()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    path = Environment.getExternalStorageDirectory().absolutePath
                } else {
                    path = context.externalCacheDir?.absolutePath
                }
            }
            return path
        }

        /**
         * 将文件的地址路径判断
         */
        fun getFilePath(file: File):String?{
            // A missing file gives null, so callers can treat the result as an existence check.
            return if (!file.exists()) {
                null
            } else file.absolutePath
        }
    }
}
