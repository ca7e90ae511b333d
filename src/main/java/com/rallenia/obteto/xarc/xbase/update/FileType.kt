/*
 * Maps each file kind to its suffix text, with NONE carrying no suffix.
 */
package com.rallenia.obteto.xarc.xbase.update

/**
 * 文件后缀
 */
enum class FileType(
    var value: String
) {
    ZIP("zip"),
    APK("apk"),
    NONE("");
}
