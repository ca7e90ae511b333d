/*
 * Contract for a source that reports a path and opens a readable stream.
 */
package com.rallenia.obteto.common.blade.provider

import java.io.FileNotFoundException
import java.io.InputStream

interface SourceTypeProvider {

    val path: String

    @Throws(FileNotFoundException::class)
    fun open(): InputStream
}
