/*
 * Chooses which card image the caller shows and fetches remote cards in the background.
 * getCardPath returns the path of a previously downloaded card file when it exists and is
 * non-empty, or else a random asset index paired with true to say a download is needed. random
 * picks a URL, flags it as shown in the JSON object, and starts an IO coroutine. That coroutine
 * runs downloadCard, which sets the shared localFile only after the PNG is written successfully.
 */
package com.rallenia.obteto.main.anim

import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.api.PhotoPacketAPI
import com.rallenia.obteto.common.base.BaseContext
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object PacketCardManager {

    const val LOG_TAG = "CardManager"
    private const val KEY_JSON_DATA = "PacketCardJsonData"
    private const val FLAG_HAS_SHOWN = 1
    private const val FLAG_HAS_NOT_SHOWN = 0
    private const val QUALITY = 90

    @Volatile
    private var isLoading = false

    private var localFile: File? = null
    private val assetsCardNames: IntArray by lazy {
        intArrayOf(0, 1, 2, 3, 4, 5, 6)
    }

    private val api: PhotoPacketAPI by lazy { PhotoPacketAPI() }
    /**
     * Computed once per process. Calendar.MONTH is zero-based, hence the +1, and the parts are not
     * zero-padded, so month 1 day 12 and month 11 day 2 both end in "112".
     */
    private val dayCardFileName: String by lazy {
        "${Calendar.getInstance().get(Calendar.YEAR)}${Calendar.getInstance().get(Calendar.MONTH) + 1}${Calendar.getInstance()
            .get(Calendar.DAY_OF_MONTH)}"
    }

    @WorkerThread
    private fun downloadCard(url: String, file: File) {
        // Blocks the worker thread for up to 5000 ms; on timeout, get throws TimeoutException,
        // which leaves the coroutine without touching localFile.
        val bitmap = Glide.with(BaseContext.getContext()).asBitmap().load(url).submit()
                .get(5000, TimeUnit.MILLISECONDS)
        if (!bitmap.isRecycled) {
            FileOutputStream(file).use { os ->
                if (bitmap.compress(Bitmap.CompressFormat.PNG, QUALITY, os)) {
                    // getCardPath only sees the file once compress reports success.
                    localFile = file
                }
            }
        }
    }

    private fun resetFlag(cardObject: JSONObject) {
    }

    private fun random(array: Array<String>, cardObject: JSONObject, file: File) {
        if (array.isEmpty()) return
        val url = array.random()
        // The URL is flagged as shown before its download starts, so a failed download still
        // counts as shown.
        cardObject.put(url, FLAG_HAS_SHOWN)
        GlobalScope.launch(Dispatchers.IO) { downloadCard(url, file) }
    }

    /**
     * With no usable local file this returns, say, ("4", true).
     */
    fun getCardPath(): Pair<String, Boolean> {
        var localPath = localFile?.let {
            if (it.exists() && it.length() > 0) it else null
        }?.path
        val path = localPath ?: assetsCardNames.random().toString()
        val needJob = localPath.isNullOrEmpty()
        return Pair(path, needJob)
    }

}
