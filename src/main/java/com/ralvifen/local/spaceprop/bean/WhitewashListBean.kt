/*
 * Gson maps a list of whitewash options here, with the chosen subject and subject type, both
 * defaulting to zero.
 */
package com.ralvifen.local.spaceprop.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class WhitewashListBean {
    @SerializedName("list")
    var list: List<WhitewashItemBean>? = null

    @SerializedName("choice_subject")
    var choiceSubject = 0

    @SerializedName("choice_subject_type")
    var choiceSubjectType = 0

}
