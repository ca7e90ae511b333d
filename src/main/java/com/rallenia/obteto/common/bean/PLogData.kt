/*
 * Serializable record of plog and source image string lists plus optional music, whose autoId
 * defaults to the clock time at construction.
 */
package com.rallenia.obteto.common.bean

import androidx.annotation.Keep
import com.rallenia.obteto.common.material.MusicInfo
import com.rallenia.obteto.common.utils.GsonUtils
import java.io.Serializable
import java.util.ArrayList

/**
 * @param autoId: defaults to [System.currentTimeMillis]
 */
@Keep
data class PLogData(
    val autoId: Long = System.currentTimeMillis(),
    val plog_images: ArrayList<String>,
    val source_images: ArrayList<String>,
    val music: MusicInfo? = null,
) : Serializable {
    /**
     * Serializes every field, music included, through GsonUtils.gson.
     */
    fun toJson(): String {
        return GsonUtils.gson.toJson(this)
    }
}
