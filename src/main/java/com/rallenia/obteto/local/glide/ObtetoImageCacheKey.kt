/*
 * Glide cache key for a remote image URL. Equality, hash and the disk-cache digest all use
 * keySource, which is the URL after RemoteImageUrlHelper.removeTimestampParam. source keeps the
 * full URL as given.
 */
package com.rallenia.obteto.local.glide

import com.bumptech.glide.load.Key
import com.rallenia.obteto.local.helper.RemoteImageUrlHelper
import java.security.MessageDigest

class ObtetoImageCacheKey(source: String) : Key {
	
	var keySource: String = RemoteImageUrlHelper.removeTimestampParam(source)
	var source: String
	
	override fun updateDiskCacheKey(messageDigest: MessageDigest) {
		messageDigest.update(keySource.toByteArray(Key.CHARSET))
	}
	
	override fun equals(other: Any?): Boolean {
		if (other is ObtetoImageCacheKey) {
			return this.keySource == other.keySource
		}
		return false
	}
	
	override fun hashCode(): Int {
		return keySource.hashCode()
	}
	
	/**
	 * This changes equals and hashCode, so a key already held in a hash-based collection should
	 * not be refreshed.
	 */
	fun refreshSource(source: String) {
		this.source = source
		keySource = RemoteImageUrlHelper.removeTimestampParam(source)
	}
	
	init {
		this.source = source
	}
	
	override fun toString(): String {
		return "ObtetoImageCacheKey{" +
			"keySource=" + keySource +
			", source=" + source +
			'}'
	}
}
