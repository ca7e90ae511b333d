/*
 * Top-level shortcut that lazily resolves to the same VideoTrimManager.instance.
 */
package com.ralvifen.common.video

val videoTrimManager by lazy { VideoTrimManager.instance }
