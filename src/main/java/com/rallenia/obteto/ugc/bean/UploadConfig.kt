/*
 * Immutable upload settings that pair a file path with a business type, plus optional overrides.
 */
package com.rallenia.obteto.ugc.bean

data class UploadConfig @JvmOverloads constructor(
  val filePath: String,
  val bizType: String,
  val withSize: Boolean = false,
  val rename: String? = null,
  val expire: Int? = null,
  val quality: String = "middle"
)
