/*
 * Holds the upload part size, 5,242,880 bytes, and the shared log tag.
 */
@file:JvmName("FileUploaderTaskKt")

package com.rallenia.obteto.ugc.upload

internal const val PART_SIZE = 5 * 1024 * (1024);
internal const val TAG = "FileUploaderTask"
