/*
 * Glide model loader that turns a string image URL into a width-sized request URL through
 * DynamicLevelHelper. buildLoadData pairs an ObtetoImageCacheKey for that URL with an
 * HttpUrlUpdateFetcher. It uses Glide's timeout option, or 10000 ms when that option is unset.
 */
package com.rallenia.obteto.local.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import java.io.InputStream

class GlideIdLoader(concreteLoader: ModelLoader<GlideUrl, InputStream>?) : BaseGlideUrlLoader<String>(concreteLoader) {
	
	override fun buildLoadData(model: String, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
		val timeout = options.get(HttpGlideUrlLoader.TIMEOUT)
		val url = getUrl(model, width, height, options)
		// The key comes from the generated URL rather than the raw model, so different widths can
		// give different keys.
		return ModelLoader.LoadData(ObtetoImageCacheKey(url), HttpUrlUpdateFetcher(GlideUrl(url), timeout ?: 10000))
	}
	
	override fun getUrl(
		model: String?,
		width: Int,
		height: Int,
		options: Options?,
	): String {
		val url = DynamicLevelHelper.generateRequestUrl(model ?: "", width)
		StringBuilder().append("request:").append(url)
		return url
	}
	
	override fun handles(url: String): Boolean {
		return url.startsWith("https") || url.startsWith("http")
	}
}
