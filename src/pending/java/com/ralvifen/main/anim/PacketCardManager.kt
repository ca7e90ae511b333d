/*
 * Chooses the card image for the unpack animation: a PNG saved from a download earlier in this
 * process, or else a random bundled asset index. random launches downloadCard in the caller's
 * coroutine scope. downloadCard loads the URL through Glide with a 5-second limit and writes it as
 * PNG to the given file. Only after a successful compress does it record the file in
 * lastSavedFile, which getCardPath reads.
 */
package com.ralvifen.main.anim

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.ralvifen.common.api.PhotoPacketAPI
import com.ralvifen.common.base.BaseContext
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object PacketCardManager {

    private val api by lazy { PhotoPacketAPI() }
    private val dayCardFileName by lazy {
        "${Calendar.getInstance().get(Calendar.YEAR)}${Calendar.getInstance().get(Calendar.MONTH) + 1}${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}"
    }
    private val assetsCardNames: IntArray by lazy {
        // Seven indexes, 0 to 6, which UnpackAnimHelper turns into images/<n>.png asset names.
        intArrayOf(0, 1, 2, 3, 4, 5, 6)
    }

    /**
     * Held only in memory. It stays null until a download in this process compresses successfully.
     */
    private var lastSavedFile: File? = null

    /**
     * 返回卡片的地址和对应的类型,false为网络加载卡片 true为本地assets加载卡片
     */
    fun getCardPath(): Pair<String, Boolean> {
        // A saved file counts only if it still exists and is non-empty. A deleted or zero-length
        // file falls back to an asset.
        val savedPath = lastSavedFile?.run {
            if (exists() && length() > 0) {
                path
            } else {
                null
            }
        }
        // For example, with no usable file, random() may pick 3, giving ("3", true).
        val cardPath = savedPath ?: assetsCardNames.random().toString()

        return Pair(cardPath, savedPath.isNullOrEmpty())
    }

    fun CoroutineScope.random(url: String, todayCardFile: File) {
        launch {
            downloadCard(url, todayCardFile)
        }
    }

    /**
     * get blocks the calling thread for up to 5000 ms and throws if the load fails or times out.
     * In either case lastSavedFile keeps its previous value.
     */
    private fun downloadCard(url: String, file: File) {
        val bitmap =
            Glide.with(BaseContext.getContext()).asBitmap().load(url).submit()
                .get(5000L, TimeUnit.MILLISECONDS)
        if (!bitmap.isRecycled) {
            val fileOutput = FileOutputStream(file)
            // PNG is lossless, so the quality value 90 has no effect on the output.
            if (bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    90,
                    fileOutput
                )
            ) {
                lastSavedFile = file
            }
        }
    }
}
