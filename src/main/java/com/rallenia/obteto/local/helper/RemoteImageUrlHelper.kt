package com.rallenia.obteto.local.helper

import android.net.Uri

/**
 * URL 查询参数处理工具
 * 自定义参数要在合并完成(去重)后再加入，这样可以确保自定义的值生效
 */

object RemoteImageUrlHelper {
	/**
	 * 需要删除的时间戳及统计参数
	 */
	private val deleteParams = arrayOf(
		"timestamp", "auth_id", "auth_key", "vid", "vt", "cv",
	)

	/**
	 * 合并URL自定义参数, 存在就替换, 不存在就添加
	 * 不移动非重复参数的索引位置
	 * @param url 完整的URL
	 * @param newParams URL自定义参数, 注意: 这里的值不允许为空
	 * @return 使用自定义参数修改后的URL
	 */
	fun mergeUrlParams(url: String, newParams: Map<String, Any>): String {
		// Parsing keeps scheme, authority, path and fragment, and the query is rebuilt from them.
		// Any user info or port stays inside the authority.
		val uri = Uri.parse(url)

		// 处理 URL 参数
		// 获取新参数名的集合
		val mergeParams = newParams.keys

		// 从原 URL 中提取需要保留的参数
		// 保持非重复参数的顺序不变
		val retainedParams = uri.queryParameterNames
			.filter { it !in mergeParams }  // 排除新参数中的重复项
			.map { it to uri.getQueryParameter(it) }

		// 构建新 URL (保持原结构)
		val builder = Uri.Builder()
			.scheme(uri.scheme)
			.authority(uri.authority)
			.path(uri.path)
			.fragment(uri.fragment)

		// 添加保留的参数
		for ((key, value) in retainedParams) {
			// Kept keys are appended first in their original order. Only the value
			// Uri.getQueryParameter returns for each key is kept, so a key that repeats keeps one
			// value.
			builder.appendQueryParameter(key, value.toString())
		}
		// 添加新参数
		for ((key, value) in newParams) {
			// New params come last, so a replaced key moves to the end. For example, "?a=1&b=2"
			// merged with {a=3} gives "?b=2&a=3".
			builder.appendQueryParameter(key, value.toString())
		}
		return builder.build().toString()
	}

	/**
	 * Deletes every "name=value" pair by regex instead of parsing. The name is used as a regex
	 * pattern.
	 */
	fun removeParams(url: String, name: String): String {
		// Handles the pair right after "?" and keeps the "?". For example, "x?t=1&y=2" with name t
		// becomes "x?y=2".
		val newUrl = url.replace("\\?$name=[^&]*&?".toRegex(), "?")
		// Handles later pairs together with their leading "&". For example, "x?y=2&t=1" with name
		// t becomes "x?y=2".
		return newUrl.replace("(&|(?<=\\?))$name=[^&]*".toRegex(), "")
	}

	/**
	 * 移除 deleteParams 中列出的参数, 其余参数保持原顺序
	 */
	fun removeTimestampParam(urlString: String): String {
		val forwardUrl = urlString
		val uri = Uri.parse(forwardUrl)

		// 原始参数顺序
		val originalParamsOrder = uri.queryParameterNames
		// 过滤掉需要删除的参数
		val filteredParams = originalParamsOrder
			.filter { it !in deleteParams }
			.map { it to uri.getQueryParameter(it) }

		// 构建新URL
		val builder = Uri.Builder()
			.scheme(uri.scheme)
			.authority(uri.authority)
			.path(uri.path)
			.fragment(uri.fragment)
		// 添加保留的参数
		for ((key, value) in filteredParams) {
			builder.appendQueryParameter(key, value.toString())
		}
		return builder.build().toString()
	}
	/**
	 * 替换URL参数,使用参数名去匹配
	 */
	fun replaceOrAddParams(
		url: String,
		name: String,
		newParams: String,
	):String{
		// Works like mergeUrlParams for one key. The new value always goes last.
		val uri = Uri.parse(url)

		// 处理 URL 参数
		// 保持非重复参数的顺序不变
		val retainedParams = uri.queryParameterNames
			.filter { it != name }  // 排除与参数名相同的项
			.map { it to uri.getQueryParameter(it) }

		// 构建新 URL (保持原结构)
		val builder = Uri.Builder()
			.scheme(uri.scheme)
			.authority(uri.authority)
			.path(uri.path)
			.fragment(uri.fragment)

		// 添加保留的参数
		for ((key, value) in retainedParams) {
			builder.appendQueryParameter(key, value.toString())
		}
		// 添加新参数
		builder.appendQueryParameter(name, newParams.replace("$name=",""))
		return builder.build().toString()
	}
}
