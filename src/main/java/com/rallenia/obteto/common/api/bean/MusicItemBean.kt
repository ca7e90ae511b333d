/*
 * Holds one track's name, play URL, id and cover URL from JSON. The animation and colour resource
 * ids are assigned later in memory. Being @Transient and declared in the body, they are skipped by
 * serialization and left out of data-class equals and hashCode.
 */
package com.rallenia.obteto.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MusicItemBean(
    /**
     * 音乐名
     */
    @SerializedName("music_name")
    val musicName: String? = null,
    /**
     * 音乐播放链接
     */
    @SerializedName("music_url")
    val url: String? = null,
    @SerializedName("music_id")
    val id: String? = null,
    @SerializedName("music_cover_url")
    val cover: String? = null
) : Serializable {

    /**
     * 音符飞舞动效ID
     */
    @Transient
    var animResId: Int? = null

    /**
     * 音符飞舞色值
     */
    @Transient
    var colorResId: Int? = null

    /**
     * Returns true only after both resource ids are assigned; if either is still null, the caller
     * has to set them first.
     */
    fun hasInitResData(): Boolean {
        return animResId != null && colorResId != null
    }
}
