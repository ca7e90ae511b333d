/*
 * Holds a user's id, nickname, avatar and sex, with Gson mapping the user_id key to userId.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserProfile(@SerializedName("user_id") val userId:String,val nickname:String,val avatar:String,val sex:Int)
