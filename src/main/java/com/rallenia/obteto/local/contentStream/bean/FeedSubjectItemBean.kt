/*
 * Feed row model that holds subject card strings and a card type.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class FeedSubjectItemBean(
    @SerializedName("card_type")
    val cardType: Int = 0,
    @SerializedName("subject_card")
    val subjectCard: ArrayList<String> = ArrayList()
) : MultiItemEntity {
    /**
     * Constant 102 whatever cardType holds; the list adapter picks the row layout by itemType.
     */
    override val itemType: Int
        get() = 102
}
