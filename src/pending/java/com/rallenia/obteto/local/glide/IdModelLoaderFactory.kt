/*
 * Glide calls this factory to create the string-to-stream loader. It fetches the registered
 * GlideUrl-to-InputStream loader from the multi-factory and passes it into a new GlideIdLoader.
 */
package com.rallenia.obteto.local.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

class IdModelLoaderFactory : ModelLoaderFactory<String, InputStream> {
	
	override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
		val gLoader = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
		return GlideIdLoader(gLoader)
	}
	
	/**
	 * Nothing is created here that needs releasing.
	 */
	override fun teardown() {}
}
