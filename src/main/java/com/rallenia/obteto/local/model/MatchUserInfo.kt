package com.rallenia.obteto.local.model

import android.text.TextUtils

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.contentStream.bean.OnlineStatus

@Keep
class MatchUserInfo {
	@SerializedName("user_id")
	var userId: String? = null

	@SerializedName("nick_name")
	var nickname: String? = null

	@SerializedName("profile")
	var profile: String? = null

	@SerializedName("user_tags")
	var userTags: List<String>? = null

	@SerializedName("user_images")
	var userImages: List<String>? = null

	@SerializedName("user_visions")
	var userVisions: List<UserVisions>? = null

	var gender: Int = 0

	@SerializedName("match_result")
	var matchResult: String? = null

	@SerializedName("online_status")
	var onlineStatus: OnlineStatus? = null

	fun hasValidTagsAndImages(): Boolean {
		return (!userTags.isNullOrEmpty()
				|| !userImages.isNullOrEmpty()
				|| (!userVisions.isNullOrEmpty())
				|| gender == 1 || gender == 2
				|| !TextUtils.isEmpty(matchResult))
	}
}
