/*
 * One question with its answer options, parsed from question_text, question_id and the options
 * array into AskItemBean entries. As a data class it gets value equality and copy over these three
 * properties.
 */
package com.rallenia.obteto.local.profile.wall.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserAskLabelBean(
    @SerializedName("question_text") var questionText: String = "",
    @SerializedName("question_id") var questionId: String = "",
    @SerializedName("options") var items: List<AskItemBean> = emptyList(),
) : MultiItemEntity, Parcelable {

    override val itemType: Int get() {
        return 0
    }
}
