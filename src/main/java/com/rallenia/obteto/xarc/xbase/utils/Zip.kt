/*
 * Extracts a ZIP archive into a directory entry by entry and refuses any entry that would land
 * outside that directory. UnZip is an inner class, so it is created from a Zip instance. That
 * instance also supplies the app's external files path through ext().
 */
package com.rallenia.obteto.xarc.xbase.utils

import android.content.Context

import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import kotlin.io.copyTo

class Zip(val context: Context) {
    /**
     * Prefixes the receiver with the external files path; for example, "a.zip".ext() gives that
     * path plus "/a.zip".
     */
    fun String.ext() = "$external/$this"
    private val external = context.getExternalFilesDir(null).toString()

    /**
     * ZIP解压
     *
     */
    inner class UnZip(private val srcZip: File) {

        @Throws(IOException::class)
        fun to(desDir: String): File? {
            val destDir = File(desDir)

            // Create the destination directory if it doesn't exist
            if (!destDir.exists()) {
                // mkdir creates only the last level, so desDir's parent must already exist.
                destDir.mkdir()
            }

            // Create the ZipInputStream
            ZipInputStream(srcZip.inputStream()).use { zipIn ->

                // Extract all the files from the zip file
                var entry: ZipEntry? = zipIn.nextEntry
                destDir.mkdir()
                // Entries must resolve inside the destination directory
                val destPath = destDir.canonicalPath
                while (entry != null) {
                    val file = File("$destDir/${entry?.name}")
                    // The canonical path resolves ".." segments, so an entry named "../x" falls
                    // outside destPath and is rejected.
                    val name = file.canonicalPath?.takeIf{
                        it == destPath || it.startsWith(destPath + File.separator)
                    }?.also {
                        if (entry?.isDirectory == true) {
                            file.mkdirs()
                        } else {
                            file.parentFile?.mkdirs()
                            file.outputStream().use { out -> zipIn.buffered().copyTo(out) }
                        }
                    }
                    // The first rejected entry stops extraction, keeping files already written and
                    // skipping the rest.
                    if (name == null) break
                    entry = zipIn.nextEntry
                }
                zipIn.closeEntry()
            }

            return destDir
        }
    }
}
