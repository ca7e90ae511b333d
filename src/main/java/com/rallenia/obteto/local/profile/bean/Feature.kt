/*
 * Gson-mapped show-off entry with its image, voice emotion color string and creation time, usable
 * as a multi-type adapter item.
 */
package com.rallenia.obteto.local.profile.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

@Keep
data class Feature(
    @SerializedName("show_off_id")
    val showOffId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("voice_emotion_color")
    val voiceEmotionColor: String,
    @SerializedName("show_off_image")
    val showOffImage: String,
    @SerializedName("create_at")
    val createAt: Long,
) : MultiItemEntity {
    /**
     * Returns 1, unlike ProfileShowoffBean's 0, so the two differ in any adapter that mixes them.
     */
    override val itemType: Int get() {
        return 1
    }

}
