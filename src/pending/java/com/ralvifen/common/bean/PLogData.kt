/*
 * Serializable record of plog image paths, source image paths and optional music, turned into JSON
 * through the shared Gson instance. autoId defaults to the creation time in milliseconds.
 */
package com.ralvifen.common.bean

import androidx.annotation.Keep
import com.ralvifen.common.material.MusicInfo
import com.ralvifen.common.utils.GsonUtils
import java.io.Serializable

@Keep
data class PLogData(
    val autoId: Long = System.currentTimeMillis(),
    val plog_images:ArrayList<String>,
    val source_images:ArrayList<String>,
    val music: MusicInfo? = null
):Serializable{

    fun toJson(): String {
        return GsonUtils.gson.toJson(this)
    }

}
