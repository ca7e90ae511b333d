/*
 * Post data read by Gson, where three fields take their JSON keys from SerializedName and the rest
 * match by name.
 */
package com.rallenia.obteto.local.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getString

@Keep
class GuidePostBean(
	@SerializedName("post_thought")
	val postThought: String,
	@SerializedName("post_guide")
	val postGuide: String,
	@SerializedName("post_from")
	val postFrom: Int,
	val requestAt: Long,
	var displayDone: Boolean = false
) {
	
	/**
	 * When postFrom is 2 the thought is returned bare; otherwise it gets a localized tip prefix
	 * and a trailing dashed separator.
	 */
	fun buildThoughtDesc(): String {
		return if (postFrom == 2) postThought.orEmpty() else
			"${getString(R.string.cupid_today_share_post_tips)}: $postThought\n--------------------\n"
	}
}
