/*
 * An image source that can be reopened as a stream and reports a path.
 */
package com.ralvifen.common.blade.provider

import java.io.FileNotFoundException
import java.io.InputStream

interface SourceTypeProvider {
    @Throws(FileNotFoundException::class)
    fun open(): InputStream

    fun getPath(): String
}
