package com.rallenia.obteto.local.model

import androidx.annotation.Keep

@Keep
data class Member(
    var userid: String,
    var nickname: String,
    var profile: String,
    var is_member: Int,
)
