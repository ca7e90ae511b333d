/*
 * Watches the internal and external MediaStore image tables and reports new images whose path
 * looks like a screenshot. Both observers receive change callbacks on a private HandlerThread.
 * There the newest row is queried, its DATE_TAKEN is checked to be within 10 seconds of now, and
 * its path is matched against keywords; the listener is then called on the main thread. register
 * and unregister are guarded by isRegister, so repeated calls have no extra effect, and
 * canObserverScreenShot is consulted on every change before any query runs.
 */
package com.rallenia.obteto.local.utils

import android.content.ContentResolver
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.provider.MediaStore
import java.util.Locale
import kotlin.math.abs

class ScreenShotObserver(
    private val contentResolver: ContentResolver,
    private val onScreenShotListener: OnScreenShotListener
) {

    private var isRegister = false
    /**
     * Started in init; its looper backs the handler that both observers use, which keeps the
     * queries and the sleeps in handleMediaRowData off the main thread.
     */
    private val handlerThread = HandlerThread("ScreenShotObserver")
    /**
     * Used only to post onScreenShot back to the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val handler: Handler
    private val internalObserver: ContentObserver
    private val externalObserver: ContentObserver

    init {
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        internalObserver = MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler)
        externalObserver = MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler)
    }

    fun register() {
        if(isRegister){
            return
        }
        isRegister = true
        // The true flag also delivers changes for descendant URIs, such as individual image rows.
        contentResolver.registerContentObserver(
            MediaStore.Images.Media.INTERNAL_CONTENT_URI,
            true,
            internalObserver
        )
        contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            externalObserver
        )
    }

    fun release(){
        unregister()
    }

    fun unregister() {
        if(!isRegister){
            return
        }
        isRegister = false
        contentResolver.unregisterContentObserver(internalObserver)
        contentResolver.unregisterContentObserver(externalObserver)
    }

    companion object {
        /**
         * Matched as substrings against the lower-cased path, so any folder or file name
         * containing one of them counts.
         */
        private val KeyWordsForPath = arrayOf(
            "screenshot",
            "screen_shot",
            "screen-shot",
            "screen shot",
            "screencapture",
            "screen_capture",
            "screen-capture",
            "screen capture",
            "screencap",
            "screen_cap",
            "screen-cap",
            "screen cap"
        )
        /**
         * DATA is the file path and DATE_TAKEN is in milliseconds since the epoch, matching
         * System.currentTimeMillis in isTimeValid.
         */
        private val MediaProjections = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN)
    }

    inner class MediaContentObserver(val contentUri: Uri, handler: Handler) :
        ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            handleChange()
        }

        private fun handleChange() {
            if(!onScreenShotListener.canObserverScreenShot()){
                return
            }
            var cursor: Cursor? = null
            try {
                // The Bundle query overload and these QUERY_ARG keys exist from API 26; only the
                // newest row by DATE_ADDED is returned.
                val queryArgs = Bundle().apply {
                    // 设置排序方式为日期降序
                    putStringArray(
                        android.content.ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        arrayOf(MediaStore.Images.Media.DATE_ADDED)
                    )
                    putInt(
                        android.content.ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        android.content.ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                    )
                    // 限制返回结果数量为 1，只获取最新的图片
                    putInt(android.content.ContentResolver.QUERY_ARG_LIMIT, 1)
                }

                cursor = contentResolver.query(
                    contentUri,
                    MediaProjections,
                    queryArgs, // 传入 Bundle
                    null
                )

                if (cursor != null && cursor.moveToFirst()) {
                    // 获取列索引
                    val columnData = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    val columnDate = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)

                    val data = cursor.getString(columnData)
                    val dateTaken = cursor.getLong(columnDate)

                    if (isTimeValid(dateTaken)) {
                        handleMediaRowData(data, dateTaken)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.let {
                    if(!it.isClosed){
                        it.close()
                    }
                }
            }
        }

        private fun handleMediaRowData(data: String, dateTaken: Long) {
            // 检查路径是否包含截屏关键字
            var index = 0L
            // Polls up to six times with 100 ms sleeps: index reaches 600 before the break, so a
            // non-matching path blocks this handler thread for about 600 ms before giving up.
            while (!checkScreenShot(data)) {
                // 超过500ms了，不再等待了
                if (index > 500) {
                    break
                }
                index += 100
                try {
                    Thread.sleep(100)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (checkScreenShot(data)) {
                mainHandler.post {
                    onScreenShotListener.onScreenShot(data)
                }
            }
        }

        private fun isTimeValid(dateTaken: Long): Boolean {
            // Accepts images taken less than 10 000 ms before or after now, so a change caused by
            // an older image is ignored.
            return abs(System.currentTimeMillis() - dateTaken) < 10000
        }

        private fun checkScreenShot(data: String): Boolean {
            for (keyWords in KeyWordsForPath) {
                if (data.lowercase(Locale.ROOT).contains(keyWords)) {
                    return true
                }
            }
            return false
        }
    }
}
