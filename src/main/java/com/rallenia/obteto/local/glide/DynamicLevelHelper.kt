/*
 * Builds image request URLs sized to a target width and steps an existing URL's size level up or
 * down. generateRequestUrl drops the source parameter, picks a level through judgeLevel unless the
 * URL asked for the original, adds user and app parameters, and merges them in through
 * RemoteImageUrlHelper. The two step methods find the URL's type value in the ordered level list
 * and move one place along it.
 */
package com.rallenia.obteto.local.glide

import android.net.Uri
import android.text.TextUtils
import com.rallenia.obteto.common.net.HttpConfig
import com.rallenia.obteto.local.glide.DynamicLevelHelper.ObtetoImageLevel.LEVEL_HIGH
import com.rallenia.obteto.local.glide.DynamicLevelHelper.ObtetoImageLevel.LEVEL_LOW
import com.rallenia.obteto.local.glide.DynamicLevelHelper.ObtetoImageLevel.LEVEL_MEDIUM
import com.rallenia.obteto.local.helper.RemoteImageUrlHelper
import common.risk.RiskManager
import utils.EncryptUtils
import utils.UserInfoServiceManager

object DynamicLevelHelper {
	
	/**
	 * 按照原图大小进行请求图片
	 */
	private const val PARAMS_SOURCE_ORIGIN = "source=origin"
	/**
	 * Must stay ordered from narrowest to widest: judgeLevel returns the first wide-enough level,
	 * and the step methods rely on neighbouring indices.
	 */
	private val imageLevelConfig = arrayListOf(LEVEL_LOW, LEVEL_MEDIUM, LEVEL_HIGH)
	
	fun generateRequestUrl(originUrl: String, width: Int): String {
		if (TextUtils.isEmpty(originUrl)) {
			return ""
		}
		
		// Read before the source parameter is removed, because that removal erases it; when
		// present, no type parameter is added.
		val specOriginSource = originUrl.contains(PARAMS_SOURCE_ORIGIN)
		val removeSourceUrl = RemoteImageUrlHelper.removeParams(originUrl, "source")
		val minorParams = HashMap<String, String>()
			.apply {
				if (!specOriginSource) {
					put("type", judgeLevel(if (specOriginSource) Int.MAX_VALUE else width).value)
				}
				
				// Signed-in users get an MD5 of the prefixed user id as vid; everyone else gets
				// the risk id as vt.
				val userId = UserInfoServiceManager.getUserId()
				if (!TextUtils.isEmpty(userId)) {
					val vid = EncryptUtils.generateMD5("bonCdnV_$userId")
					put("vid", vid ?: "")
				} else {
					put("vt", RiskManager.getRiskSuqid())
				}
				put("platform", "1")
				put("cv", HttpConfig.APP_VERSION)
			}
		return RemoteImageUrlHelper.mergeUrlParams(removeSourceUrl, minorParams)
	}
	
	/**
	 * Example: width 500 skips LOW (360) and returns MEDIUM (720); width 360 returns LOW; zero or
	 * negative widths return HIGH.
	 */
	fun judgeLevel(width: Int): ObtetoImageLevel {
		if (width <= 0) {
			return LEVEL_HIGH
		}
		for (level in imageLevelConfig) {
			if (level.levelWidth >= width) {
				return level
			}
		}
		return LEVEL_HIGH
	}
	
	// Keeps all query parameters of major and adds those of minor that major lacks
	fun mergeUrlParams(major: String, minor: String): String {
		val majorUri = Uri.parse(major)
		val minorUri = Uri.parse(minor)
		val majorParams = majorUri.queryParameterNames.associateWith { majorUri.getQueryParameter(it) }
		val minorParams = minorUri.queryParameterNames
			.filter { !majorParams.containsKey(it) }
			.associateWith { minorUri.getQueryParameter(it) }
		// Rebuilding from parts leaves out the old query, so each key is appended once; for
		// repeated keys only the first value read by getQueryParameter survives.
		val builder = Uri.Builder()
			.scheme(majorUri.scheme)
			.authority(majorUri.authority)
			.path(majorUri.path)
			.fragment(majorUri.fragment)
		for ((key, value) in majorParams + minorParams) {
			builder.appendQueryParameter(key, value)
		}
		return builder.build().toString()
	}
	
	fun onImageLevelDown(url: String): String {
		// The whole type value is compared because "type=webp" is also a prefix of the sized types;
		// on a LOW URL the index becomes -1 and the URL is returned unchanged.
		val type = Uri.parse(url).getQueryParameter("type")
		val index = imageLevelConfig.indexOfLast { type == it.value } - 1
		if (index >= 0 && index < imageLevelConfig.size) {
			return RemoteImageUrlHelper.replaceOrAddParams(url, "type", imageLevelConfig[index].type)
		}
		return url
	}
	
	fun onImageLevelUp(url: String): String {
		val type = Uri.parse(url).getQueryParameter("type")
		// With no type or an unknown one, indexOfLast gives -1, so LOW's type is added; MEDIUM
		// becomes HIGH, and on HIGH the index is 3 and the URL is unchanged.
		val index = imageLevelConfig.indexOfLast { type == it.value } + 1
		if (index >= 0 && index < imageLevelConfig.size) {
			return RemoteImageUrlHelper.replaceOrAddParams(url, "type", imageLevelConfig[index].type)
		}
		return url
	}
	
	/**
	 * type is the full query pair passed to replaceOrAddParams, while value is the bare parameter
	 * value compared against parsed URLs and put into new requests.
	 */
	enum class ObtetoImageLevel(val levelWidth: Int, val type: String, val value: String) {
		LEVEL_LOW(360, "type=webp_360x0", "webp_360x0"),
		LEVEL_MEDIUM(720, "type=webp_720x0", "webp_720x0"),
		LEVEL_HIGH(Int.MAX_VALUE, "type=webp", "webp")
	}
}
